/*
 * Saves and reads string settings in the app's private shared-preferences file named config,
 * committing each write synchronously before the method returns.
 */
package com.pellezo.stereoscopic;

import android.content.*;

public class ConfigHandler {
	private SharedPreferences preferences;

	public ConfigHandler(Context context) {
		preferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
	}
	public void writeConfigAndCommit(String key, String value) {
		preferences.edit().putString(key, value).commit();
	}
	public String readConfig(String key, String defaultValue) {
		return preferences.getString(key, defaultValue);
	}
}
