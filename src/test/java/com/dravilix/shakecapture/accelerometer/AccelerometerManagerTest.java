package com.dravilix.shakecapture.accelerometer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/**
 * Implements the listener itself, recording every reading and every shake force in lists. It
 * drives a real AccelerometerManager through Robolectric's sensor-manager shadow using hand-built
 * events. One test checks that all readings arrive and only the strong one becomes a shake; the
 * other checks the one-second rate limit at its exact boundary.
 */
@RunWith(RobolectricTestRunner.class)
public class AccelerometerManagerTest implements AccelerometerListener {

	private final Context context = RuntimeEnvironment.getApplication();

	private final ShadowSensorManager sensors =
			shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));

	private final AccelerometerManager manager = new AccelerometerManager(context, this);

	private final List<float[]> readings = new ArrayList<>();

	private final List<Float> shakes = new ArrayList<>();

	@Override
	public void onAccelerationChanged(float x, float y, float z) {
		readings.add(new float[] {x, y, z});
	}

	@Override
	public void onShake(float force) {
		shakes.add(force);
	}

	private Sensor listen() {
		// The accelerometer is added to the shadow before startListening so the manager's
		// default-sensor lookup finds it.
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		sensors.addSensor(accelerometer);
		manager.startListening();
		return accelerometer;
	}

	private void send(Sensor sensor, long nanos, float x, float y, float z) {
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor)
				.setValues(new float[] {x, y, z}).setTimestamp(nanos).build());
	}

	@Test
	public void readingsReachTheListenerAndOnlyAStrongOneIsAShake() {
		Sensor sensor = listen();
		// The resting reading (0, 0, g) gives force 1, under 2.5, so only the second reading,
		// force 3, is a shake.
		send(sensor, 0, 0, 0, SensorManager.GRAVITY_EARTH);
		send(sensor, 1, 3 * SensorManager.GRAVITY_EARTH, 0, 0);

		assertEquals(2, readings.size());
		assertEquals(3 * SensorManager.GRAVITY_EARTH, readings.get(1)[0], 0.001f);
		assertEquals(1, shakes.size());
		assertEquals(3f, shakes.get(0), 0.001f);
	}

	@Test
	public void shakesWithinTheIntervalCountOnce() {
		Sensor sensor = listen();
		float strong = 3 * SensorManager.GRAVITY_EARTH;
		// At 1 ns the first shake sets the deadline to 1 + 10^9. The reading at exactly 10^9 falls
		// short of it and is dropped. The reading at 1 + 10^9 meets it and counts, giving two
		// shakes.
		send(sensor, 1, strong, 0, 0);
		send(sensor, AccelerometerManager.SHAKE_INTERVAL_NANOS, 0, strong, 0);
		send(sensor, 1 + AccelerometerManager.SHAKE_INTERVAL_NANOS, 0, 0, strong);

		assertEquals(2, shakes.size());
	}
}
