/*
 * Keeps the connection handed over after sign-in in a static field that all instances share.
 */
package com.veltaria.mmoney;

import android.app.Activity;

import org.jivesoftware.smack.XMPPConnection;

/**
 * Screen opened after sign-in. MobileRechargeActivity hands it the logged-in connection, or null
 * when connect or login failed.
 */
public class HomeScreenActivity extends Activity {

	/**
	 * Static, so setConnection can run before any instance of this screen exists.
	 */
	private static XMPPConnection connection;

	public static void setConnection(XMPPConnection connection) {
		HomeScreenActivity.connection = connection;
	}
}
