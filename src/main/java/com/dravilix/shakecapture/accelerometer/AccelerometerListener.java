/*
 * Callback for acceleration readings on three axes and for detected shakes with their force.
 */
package com.dravilix.shakecapture.accelerometer;

public interface AccelerometerListener {
    void onAccelerationChanged(float x, float y, float z);
	void onShake(float force);
}
