/*
 * Tracks device orientation as a quaternion from a rotation-vector sensor. resume picks the game
 * rotation vector, which leaves out the magnetometer, when the configured sensor mode asks for it,
 * and otherwise the standard rotation vector, then registers the caller's listener, which is
 * expected to hand events back to update. pause unregisters the listener and clears the chosen
 * sensor, so later events are ignored and isSensorEnabled reports false.
 */
package com.pellezo.stereoscopic.processor;

import android.content.Context;
import android.hardware.*;
import android.os.Build;

import com.pellezo.stereoscopic.BeenoculusConfig;
import com.pellezo.stereoscopic.RotationSensor;

public class BeeSensorProcessor implements RotationSensor {
	private BeenoculusConfig config;
	private SensorEventListener listener;
	private SensorManager sensorManager;
	private Sensor sensor;
	private float[] rotation = {0, 0, 0, 1};

	public BeeSensorProcessor(Context context, SensorEventListener listener) {
		config = new BeenoculusConfig(context);
		this.listener = listener;
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
	}
	public void update(SensorEvent event) {
		// Only events from the sensor chosen by resume count.
		if (event.sensor == sensor) {
			float[] q = new float[4]; // {w, x, y, z}
			SensorManager.getQuaternionFromVector(q, event.values);
			// The platform puts w first, so the order is changed to {x, y, z, w}: values .6, 0, 0,
			// .8 become rotation {.6, 0, 0, .8}.
			rotation = new float[] {q[1], q[2], q[3], q[0]};
		}
	}
	public void pause() {
		sensorManager.unregisterListener(listener);
		sensor = null;
	}
	public void resume() {
		sensor = sensorManager.getDefaultSensor(BeenoculusConfig.SENSOR_MODE_MAGNETOMETER_DISABLED.equals(config.getSensorMode())
				? Sensor.TYPE_GAME_ROTATION_VECTOR : Sensor.TYPE_ROTATION_VECTOR);
		sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_GAME);
	}
	public boolean isSensorEnabled() {
		return sensor != null;
	}
	public float[] getRotation() {
		return rotation;
	}
	public boolean isAccelerometerEnabled() {
		return sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null;
	}
	public boolean isGyroscopeEnabled() {
		return sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE) != null;
	}
	public boolean isVersionCompatible() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
	}
}
