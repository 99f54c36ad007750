/*
 * Signs in as a user would and prints what happened instead of asserting results. It reuses launch
 * and save from MobileRechargeActivityTest, so it waits for sign-in the same way and asserts only
 * that the button is enabled again.
 */
package com.veltaria.mmoney;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app under Robolectric, its host here, and signs in as a user would:
 * mvn test -Dtest=StartApp -Dxmpp.user=USER -Dxmpp.password=PASS
 * Its name keeps it out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Activity screen = MobileRechargeActivityTest.launch(context);
		System.out.println("Opened " + screen.getClass().getSimpleName());
		// Missing properties default to empty, which ends in the blank user name toast, and the
		// remember box keeps whatever the screen restored.
		MobileRechargeActivityTest.save(screen, System.getProperty("xmpp.user", ""),
				System.getProperty("xmpp.password", ""),
				((CheckBox) screen.findViewById(R.id.chkbxremember)).isChecked());
		System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
		Intent next = shadowOf(screen).getNextStartedActivity();
		System.out.println(next == null ? "Screen stays: " + screen.getClass().getSimpleName()
				: "Screen opened: " + next.getComponent().getShortClassName());
		// Closes any session left open, since no @After does it here.
		if (AppUtils.connection != null) AppUtils.connection.disconnect();
	}
}
