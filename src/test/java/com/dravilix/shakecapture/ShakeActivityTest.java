package com.dravilix.shakecapture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;

import com.dravilix.shakecapture.preference.PreferenceSetting;
import com.dravilix.shakecapture.service.ShakeService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Starts ShakeActivity with an empty preference store, so the flag begins false and the button
 * offers to enable. Two clicks then check that each one flips the stored flag, sends the matching
 * start or stop intent for ShakeService, and relabels the button.
 */
@RunWith(RobolectricTestRunner.class)
public class ShakeActivityTest {

	@Test
	public void theControlTurnsShakeCaptureOnAndOff() {
		ShakeActivity activity = Robolectric.setupActivity(ShakeActivity.class);
		ShadowActivity shadow = shadowOf(activity);
		Button toggle = activity.findViewById(R.id.toggle_shake);
		assertEquals(activity.getString(R.string.enable_shake_to_capture), toggle.getText());

		toggle.performClick();
		assertTrue(PreferenceSetting.isServiceEnable(activity));
		// getNextStartedService removes the intent it returns, so each click's intent is checked
		// once and in order.
		assertEquals(ShakeService.class.getName(), shadow.getNextStartedService().getComponent().getClassName());
		assertEquals(activity.getString(R.string.disable_shake_to_capture), toggle.getText());

		toggle.performClick();
		assertFalse(PreferenceSetting.isServiceEnable(activity));
		assertEquals(ShakeService.class.getName(), shadow.getNextStoppedService().getComponent().getClassName());
		assertEquals(activity.getString(R.string.enable_shake_to_capture), toggle.getText());
	}
}
