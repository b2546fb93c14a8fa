package com.dravilix.shakecapture.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dravilix.shakecapture.preference.PreferenceSetting;
import com.dravilix.shakecapture.service.ShakeService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Sends the boot-completed broadcast to the application and checks that ShakeService is started
 * only when the stored flag is enabled; with the default flag nothing starts.
 */
@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {

	private final Application application = RuntimeEnvironment.getApplication();

	private Intent startedAfterBoot() {
		application.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		// Broadcasts are delivered on the main looper, so it is idled before the started-service
		// record is read; otherwise the receiver would not yet have run.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(application).getNextStartedService();
	}

	@Test
	public void bootStartsShakeServiceWhenEnabled() {
		PreferenceSetting.setServiceEnable(application, true);
		assertEquals(ShakeService.class.getName(), startedAfterBoot().getComponent().getClassName());
	}

	@Test
	public void bootStartsNothingWhenDisabled() {
		assertNull(startedAfterBoot());
	}
}
