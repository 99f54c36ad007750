#!/usr/bin/env bash
# Starts Prosody for xmpp.chat.example on 127.0.0.1:5222 unless it is running, then registers
# the account given as arguments: bash xmpp/start.sh USER PASS
set -euo pipefail
cd "$(dirname "$0")"
ctl="prosodyctl --config $PWD/prosody.cfg.lua"
mkdir -p run
export XMPP_RUN="$PWD/run"
if [ ! -f run/xmpp.chat.example.crt ]; then
  openssl req -x509 -newkey rsa:2048 -nodes -days 3650 -subj /CN=xmpp.chat.example \
    -keyout run/xmpp.chat.example.key -out run/xmpp.chat.example.crt 2>/dev/null
fi
$ctl status >/dev/null 2>&1 || $ctl start
if [ $# -ge 2 ]; then $ctl register "$1" xmpp.chat.example "$2"; fi
