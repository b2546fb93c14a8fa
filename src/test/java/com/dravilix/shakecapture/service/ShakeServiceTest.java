package com.dravilix.shakecapture.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/**
 * Creates ShakeService under Robolectric with a shadow accelerometer and feeds it one reading of
 * 3g along y. It checks that the camera capture intent was started with the new-task flag. It then
 * destroys the service and checks that no sensor listener remains.
 */
@RunWith(RobolectricTestRunner.class)
public class ShakeServiceTest {

	@Test
	public void aShakeOpensTheCameraUntilDestroyed() {
		Context context = RuntimeEnvironment.getApplication();
		ShadowSensorManager sensors =
				shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		// The sensor is added before create, because the service starts listening in onCreate.
		sensors.addSensor(accelerometer);

		ServiceController<ShakeService> service = Robolectric.buildService(ShakeService.class).create();
		// A magnitude of 3g gives force 3, over the 2.5 threshold.
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
				.setValues(new float[] {0, 3 * SensorManager.GRAVITY_EARTH, 0}).build());

		Intent camera = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		assertTrue((camera.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

		service.destroy();
		// An empty listener list shows that onDestroy unregistered the manager.
		assertTrue(sensors.getListeners().isEmpty());
	}
}
