// Stand-in for the Cardboard SDK's magnet sensor: a pull is a sudden rise in the field's strength.
package com.google.vrtoolkit.cardboard.sensors;

import android.content.Context;
import android.hardware.*;

/**
 * Calls the listener when a reading's field magnitude tops the previous one by over 30 uT; the
 * first never triggers.
 */
public class MagnetSensor implements SensorEventListener {
	public static final float TRIGGER_RISE = 30; // uT
	private SensorManager sensorManager;
	private OnCardboardTriggerListener listener;
	private float strength = Float.NaN;

	public interface OnCardboardTriggerListener {
		void onCardboardTrigger();
	}
	public MagnetSensor(Context context) {
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
	}
	public void start() {
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_GAME);
	}
	public void stop() {
		sensorManager.unregisterListener(this);
	}
	public void setOnCardboardTriggerListener(OnCardboardTriggerListener listener) {
		this.listener = listener;
	}
	public void onSensorChanged(SensorEvent event) {
		float last = strength;
		strength = (float) Math.hypot(Math.hypot(event.values[0], event.values[1]), event.values[2]);
		if (strength - last > TRIGGER_RISE) {
			listener.onCardboardTrigger();
		}
	}
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
