/*
 * Contract for rotation sources: fed SensorEvents, pausable, reporting enabled state and rotation.
 */
package com.pellezo.stereoscopic;

import android.hardware.SensorEvent;

public interface RotationSensor {
	public void update(SensorEvent event);
	public void pause();
	public void resume();
	public boolean isSensorEnabled();
	public float[] getRotation();
}
