/*
 * Registers itself for the default accelerometer at game rate between startListening and
 * stopListening. It passes every reading to the listener. A reading counts as a shake when its
 * vector magnitude, divided by standard gravity, exceeds 2.5. Shakes are rate-limited by a
 * per-instance deadline set from the readings' own timestamps, so at most one shake per second of
 * sensor time reaches the listener.
 */
package com.dravilix.shakecapture.accelerometer;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Feeds an AccelerometerListener from the accelerometer: every reading, and a shake whenever the
 * acceleration, in units of gravity, goes over the threshold.
 */
public class AccelerometerManager implements SensorEventListener {

	/** Acceleration, in units of gravity, over which a reading counts as a shake. */
	public static final float SHAKE_THRESHOLD = 2.5f;

	/** Least time between two reported shakes, in nanoseconds as readings are stamped. */
	public static final long SHAKE_INTERVAL_NANOS = 1000000000L;

	private final SensorManager sensorManager;

	private final AccelerometerListener listener;

	/**
	 * This is the earliest sensor timestamp at which another shake may be reported. It starts at
	 * zero, so a first strong reading with a non-negative timestamp counts.
	 */
	private long nextShakeTime;

	public AccelerometerManager(Context context, AccelerometerListener listener) {
		this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		this.listener = listener;
	}

	public void startListening() {
		Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
	}

	public void stopListening() {
		sensorManager.unregisterListener(this);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float x = event.values[0];
		float y = event.values[1];
		float z = event.values[2];
		listener.onAccelerationChanged(x, y, z);

		// Example: a reading of (3g, 0, 0) has magnitude 3g and force 3, which is over the
		// threshold; a device at rest reads about 1.
		float force = (float) Math.sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH;
		if (force > SHAKE_THRESHOLD && event.timestamp >= nextShakeTime) {
			// The deadline moves only when a shake is reported, so strong readings inside the
			// interval don't push it further out.
			nextShakeTime = event.timestamp + SHAKE_INTERVAL_NANOS;
			listener.onShake(force);
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
