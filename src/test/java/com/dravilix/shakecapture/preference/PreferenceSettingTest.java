package com.dravilix.shakecapture.preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Checks that PreferenceSetting defaults to disabled with delay position 0, and that values set
 * through it read back. It then confirms where those values are stored: keys isServiceRunning and
 * delayPosition in the private file named ShakeCapture.
 */
@RunWith(RobolectricTestRunner.class)
public class PreferenceSettingTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void settingsAreKeptInTheFileNamedByAppName() {
		assertFalse(PreferenceSetting.isServiceEnable(context));
		assertEquals(0, PreferenceSetting.getDelayPosition(context));

		PreferenceSetting.setServiceEnable(context, true);
		PreferenceSetting.setDelayPosition(context, 3);

		assertTrue(PreferenceSetting.isServiceEnable(context));
		assertEquals(3, PreferenceSetting.getDelayPosition(context));
		// Reading the file directly, rather than through PreferenceSetting, pins the file name and
		// key names that stored settings depend on.
		SharedPreferences file = context.getSharedPreferences("ShakeCapture", Context.MODE_PRIVATE);
		assertTrue(file.getBoolean("isServiceRunning", false));
		assertEquals(3, file.getInt("delayPosition", 0));
	}
}
