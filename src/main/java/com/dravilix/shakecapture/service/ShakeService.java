/*
 * Creates an AccelerometerManager with itself as the listener when the service is created, and
 * stops it on destroy, so sensing lasts as long as the service does. Each reported shake launches
 * the image-capture activity. onBind returns null, so the service works only when started.
 */
package com.dravilix.shakecapture.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.provider.MediaStore;

import com.dravilix.shakecapture.accelerometer.AccelerometerListener;
import com.dravilix.shakecapture.accelerometer.AccelerometerManager;

/**
 * Listens to the accelerometer while it runs and opens the camera to capture on a shake.
 */
public class ShakeService extends Service implements AccelerometerListener {

	private AccelerometerManager accelerometer;

	@Override
	public void onCreate() {
		super.onCreate();
		accelerometer = new AccelerometerManager(this, this);
		accelerometer.startListening();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onAccelerationChanged(float x, float y, float z) {
	}

	@Override
	public void onShake(float force) {
		Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// A service has no task of its own, so starting an activity from it needs the new-task
		// flag.
		camera.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(camera);
	}

	@Override
	public void onDestroy() {
		accelerometer.stopListening();
		super.onDestroy();
	}
}
