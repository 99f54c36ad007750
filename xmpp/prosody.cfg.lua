-- Prosody config for the app's XMPP server, xmpp.chat.example on 127.0.0.1:5222 with TLS required.
-- xmpp/start.sh starts it; its data, certificate, log and pid files go to xmpp/run (ignored).
run_as_root = true
data_path = ENV_XMPP_RUN -- set by xmpp/start.sh to the absolute path of xmpp/run
certificates = "run"
pidfile = ENV_XMPP_RUN .. "/prosody.pid"
log = { info = ENV_XMPP_RUN .. "/prosody.log" }
interfaces = { "127.0.0.1" }
c2s_ports = { 5222 }
c2s_require_encryption = true
modules_enabled = { "roster", "saslauth", "tls", "disco" }
modules_disabled = { "s2s" }

VirtualHost "xmpp.chat.example"
	ssl = { key = "run/xmpp.chat.example.key", certificate = "run/xmpp.chat.example.crt" }
