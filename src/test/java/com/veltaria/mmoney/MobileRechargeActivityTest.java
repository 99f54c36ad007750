/*
 * Drives the launcher activity under Robolectric against a running XMPP server. Each test fills
 * the user name, password and remember box, taps save, then checks preferences, the static
 * AppUtils.connection, the latest toast and the next started activity. Sign-in runs on another
 * thread that posts back to the main looper, so await polls and idles that looper until the button
 * is enabled again. AppUtils.connection is static, so disconnect clears it after every test to
 * keep it from leaking into the next one. StartApp reuses launch and save.
 */
package com.veltaria.mmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The launcher screen against the Prosody server that the README's test command starts. */
@RunWith(RobolectricTestRunner.class)
public class MobileRechargeActivityTest {

	// Registered by the README's test command: bash xmpp/start.sh tester secret
	private static final String USER = "tester", PASS = "secret";

	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * blankUserNameOrPasswordIsRefusedAndNothingSaved asserts these stay empty, so it relies on
	 * each test starting with no stored values.
	 */
	private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

	@After
	public void disconnect() {
		if (AppUtils.connection != null) AppUtils.connection.disconnect();
		AppUtils.connection = null;
	}

	/** Opens the activity that the manifest names as the launcher. */
	static Activity launch(Context context) throws ClassNotFoundException {
		// Follows whichever activity the manifest names as launcher rather than a fixed class.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup() runs create, start and resume, so any refill from preferences has already
		// happened when this returns.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/**
	 * Does not wait: performClick only starts sign-in, and the returned button lets the caller
	 * poll its enabled state.
	 */
	private static View click(Activity screen, String user, String pass, boolean remember) {
		((EditText) screen.findViewById(R.id.gtalkuserid)).setText(user);
		((EditText) screen.findViewById(R.id.gtalkpassword)).setText(pass);
		((CheckBox) screen.findViewById(R.id.chkbxremember)).setChecked(remember);
		View button = screen.findViewById(R.id.btngtalksave);
		button.performClick();
		return button;
	}

	static void save(Activity screen, String user, String pass, boolean remember) throws InterruptedException {
		await(click(screen, user, pass, remember));
	}

	/** Runs what the sign-in thread posts until it enables the button again. */
	private static void await(View button) throws InterruptedException {
		// At most 300 rounds of 50 ms, about 15 seconds, before the assertion below fails.
		for (int i = 0; i < 300 && !button.isEnabled(); i++) {
			Thread.sleep(50);
			// Work posted to the main looper stays queued under Robolectric until it is idled
			// here.
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(button.isEnabled());
	}

	private static String text(Activity screen, int id) {
		return ((EditText) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void signInSavesPreferencesLogsInAndOpensHomeScreen() throws Exception {
		Activity screen = launch(context);
		// The tap returns before the server answers: nothing is shown yet.
		View button = click(screen, " " + USER + " ", PASS, true);
		assertNull(ShadowToast.getTextOfLatestToast());
		await(button);

		assertEquals(USER + "@xmpp.chat.example", prefs.getString(AppUtils.GTALK_USERID_PREFERENCE1, null));
		assertEquals(PASS, prefs.getString(AppUtils.GTALK_PASSWORD_PREFERENCE1, null));
		assertTrue(prefs.getBoolean(AppUtils.REMEMBER_PREFERENCE, false));
		assertTrue(AppUtils.connection.isSecureConnection() && AppUtils.connection.isAuthenticated());
		// The resource after the slash is assigned at login, so only the prefix is compared.
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Logged in as " + USER + "@xmpp.chat.example/"));
		assertEquals(HomeScreenActivity.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void wrongPasswordShowsFailureAndStays() throws Exception {
		Activity screen = launch(context);
		save(screen, USER, PASS + "x", false);

		assertEquals("Failed to log in as " + USER, ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(screen).getNextStartedActivity());
		assertFalse(screen.isFinishing());
	}

	@Test
	public void passwordIsStoredOnlyWhenRemembered() throws Exception {
		// A password and remember flag stored beforehand must be removed when saving with remember
		// off.
		prefs.edit().putString(AppUtils.GTALK_PASSWORD_PREFERENCE1, PASS)
				.putBoolean(AppUtils.REMEMBER_PREFERENCE, true).commit();
		Activity screen = launch(context);
		save(screen, USER, PASS, false);

		assertEquals(USER + "@xmpp.chat.example", prefs.getString(AppUtils.GTALK_USERID_PREFERENCE1, null));
		assertFalse(prefs.contains(AppUtils.GTALK_PASSWORD_PREFERENCE1));
	}

	@Test
	public void blankUserNameOrPasswordIsRefusedAndNothingSaved() throws Exception {
		Activity screen = launch(context);
		// A whitespace-only name and then a whitespace-only password must each stop before
		// anything is stored or a connection is made.
		save(screen, "  ", PASS, true);
		assertEquals("Please enter valid User Name.", ShadowToast.getTextOfLatestToast());
		save(screen, USER, " ", true);
		assertEquals("Please enter valid Password.", ShadowToast.getTextOfLatestToast());

		assertTrue(prefs.getAll().isEmpty());
		assertNull(AppUtils.connection);
	}

	@Test
	public void openingRefillsFieldsOnlyWhenRemembered() throws Exception {
		prefs.edit().putString(AppUtils.GTALK_USERID_PREFERENCE1, USER + "@xmpp.chat.example")
				.putString(AppUtils.GTALK_PASSWORD_PREFERENCE1, PASS)
				.putBoolean(AppUtils.REMEMBER_PREFERENCE, true).commit();
		Activity screen = launch(context);
		// The stored id is shown without its @xmpp.chat.example suffix.
		assertEquals(USER, text(screen, R.id.gtalkuserid));
		assertEquals(PASS, text(screen, R.id.gtalkpassword));
		assertTrue(((CheckBox) screen.findViewById(R.id.chkbxremember)).isChecked());

		// Same stored values with remember off: both fields and the box come up empty.
		prefs.edit().putBoolean(AppUtils.REMEMBER_PREFERENCE, false).commit();
		screen = launch(context);
		assertEquals("", text(screen, R.id.gtalkuserid));
		assertEquals("", text(screen, R.id.gtalkpassword));
		assertFalse(((CheckBox) screen.findViewById(R.id.chkbxremember)).isChecked());
	}

	@Test
	public void backFinishesTheScreen() throws Exception {
		Activity screen = launch(context);
		screen.onBackPressed();
		assertTrue(screen.isFinishing());
	}
}
