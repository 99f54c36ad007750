package com.veltaria.mmoney;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.Presence;

public class MobileRechargeActivity extends Activity {
	private CheckBox chkbxremember;
	private EditText gtalkuserid,gtalkpassword;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gtalk);
		// The click handler disconnects an earlier connection on the main thread. This policy keeps
		// StrictMode from rejecting that network use.
		if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		gtalkuserid = findViewById(R.id.gtalkuserid);
		gtalkpassword  = findViewById(R.id.gtalkpassword );
		chkbxremember = findViewById(R.id.chkbxremember);

		Button btngtalksave = findViewById(R.id.btngtalksave);

		SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		String usernm=sharedPrefs.getString(AppUtils.GTALK_USERID_PREFERENCE1, "");
		String passwo=sharedPrefs.getString(AppUtils.GTALK_PASSWORD_PREFERENCE1,"");
		boolean remm=sharedPrefs.getBoolean(AppUtils.REMEMBER_PREFERENCE,false);
		chkbxremember.setChecked(remm);
		// The stored id carries the domain suffix added on save. It is stripped here so the field
		// shows the bare name. The checkbox decides whether these fields are refilled, and on save
		// whether the password is stored at all.
		if(remm)
		{
			usernm=usernm.replace("@xmpp.chat.example", "").trim();
			gtalkuserid.setText(usernm);
			gtalkpassword.setText(passwo);
		}else{
			gtalkuserid.setText("");
			gtalkpassword.setText("");
		}
		btngtalksave.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The button stays disabled until the sign-in that this tap starts has finished.
				v.setEnabled(false);
				// Any earlier connection is dropped before a new one is opened.
				if(AppUtils.connection!=null)
				{
					System.out.println("connection not null");
					if(AppUtils.connection.isConnected())
					{
						System.out.println("connection is connected");
						AppUtils.connection.disconnect();
					}
				}
				boolean remyn=chkbxremember.isChecked();
				String user=gtalkuserid.getText().toString().trim();
				String pass=gtalkpassword.getText().toString().trim();

				// Input is trimmed first, so whitespace-only entries count as empty.
				if(user.length()<=0)
				{
					Toast.makeText(MobileRechargeActivity.this, "Please enter valid User Name.", Toast.LENGTH_LONG).show();
					v.setEnabled(true);
				}
				else if(pass.length()<=0)
				{
					Toast.makeText(MobileRechargeActivity.this, "Please enter valid Password.", Toast.LENGTH_LONG).show();
					v.setEnabled(true);
				}else new Thread(() -> {
					// Preferences are committed before connecting, so the entered values persist
					// even if connect or login fails. This runs on its own thread, so a slow server
					// does not freeze the screen; what the screen shows is posted back to it.
					SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(MobileRechargeActivity.this);
					SharedPreferences.Editor editor = sharedPrefs.edit();
					editor.putString(AppUtils.GTALK_USERID_PREFERENCE1,user+"@xmpp.chat.example");
					// The password is stored only when remember is checked; else an earlier one is removed.
					if(remyn)
						editor.putString(AppUtils.GTALK_PASSWORD_PREFERENCE1,pass);
					else
						editor.remove(AppUtils.GTALK_PASSWORD_PREFERENCE1);
					editor.putBoolean(AppUtils.REMEMBER_PREFERENCE,remyn);
					editor.commit();
					String host = "xmpp.chat.example";
					String port = "5222";
					String service = "xmpp.chat.example";
					ConnectionConfiguration connConfig =
							new ConnectionConfiguration(host, Integer.parseInt(port), service);
					// Connecting fails with an XMPPException if the server does not offer TLS.
					connConfig.setSecurityMode(ConnectionConfiguration.SecurityMode.required);
					// Stored in the shared static so later screens use the same connection.
					AppUtils.connection = new XMPPConnection(connConfig);
					try {
						AppUtils.connection.connect();
						System.out.println("save btn [SettingsDialog] Connected to " + AppUtils.connection.getHost());
					} catch (XMPPException ex) {
						System.out.println("save btn catch [SettingsDialog] Failed to connect to " + AppUtils.connection.getHost());
						ex.printStackTrace();
						HomeScreenActivity.setConnection(null);
						// skip the login below when the connection could not be opened
						AppUtils.connection = null;
					}
					try {
						// Null here means connect failed above, so login is skipped.
						if(AppUtils.connection!=null){
							// Logs in with the bare name, not the suffixed id saved in
							// preferences.
							AppUtils.connection.login(user, pass);
							System.out.println("save btn Logged in as " + AppUtils.connection.getUser());
							runOnUiThread(() -> Toast.makeText(MobileRechargeActivity.this,
									"Logged in as " + AppUtils.connection.getUser(), Toast.LENGTH_SHORT).show());
							Presence presence = new Presence(Presence.Type.available);
							AppUtils.connection.sendPacket(presence);
							HomeScreenActivity.setConnection(AppUtils.connection);
							// The activity is finished before HomeScreenActivity starts, so Back
							// does not return to this screen.
							runOnUiThread(MobileRechargeActivity.this::finish);
							Intent homeScreenIntent = new Intent(MobileRechargeActivity.this,
									HomeScreenActivity.class);
							runOnUiThread(() -> MobileRechargeActivity.this.startActivity(homeScreenIntent));
						}

					} catch (XMPPException ex) {
						// AppUtils.connection is closed below, not set to null. Only
						// HomeScreenActivity is given null.
						runOnUiThread(() -> Toast.makeText(MobileRechargeActivity.this,
								"Failed to log in as " + user, Toast.LENGTH_SHORT).show());
						System.out.println("save btn catch [SettingsDialog] Failed to log in as " + user);
						ex.printStackTrace();
						HomeScreenActivity.setConnection(null);
						AppUtils.connection.disconnect();
					}
					runOnUiThread(() -> v.setEnabled(true));
				}).start();
			}
		});
	}

	@Override
	public void onBackPressed() {
		MobileRechargeActivity.this.finish();
		moveTaskToBack(true);
	}


}
