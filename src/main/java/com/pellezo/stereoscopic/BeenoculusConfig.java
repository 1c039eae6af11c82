/*
 * Persists the sensor mode through ConfigHandler under the CONFIG_SENSOR_MODE key, and reads it
 * back with SENSOR_MODE_DEFAULT passed as the fallback value.
 */
package com.pellezo.stereoscopic;

import android.content.Context;

public class BeenoculusConfig {
	
	public static String SENSOR_MODE_DEFAULT = "default";
	public static String SENSOR_MODE_MAGNETOMETER_DISABLED = "mag-disabled";
	
	public static String CONFIG_SENSOR_MODE = "sensor-mode";
	

	
	private ConfigHandler configHandler;
	
	public BeenoculusConfig(Context context) {
		configHandler = new ConfigHandler(context);
	}
	
	public void setSensorMode(String mode) {
		configHandler.writeConfigAndCommit(CONFIG_SENSOR_MODE, mode);
	}
	
	public String getSensorMode() {
		return configHandler.readConfig(CONFIG_SENSOR_MODE, SENSOR_MODE_DEFAULT);
	}
	
}
