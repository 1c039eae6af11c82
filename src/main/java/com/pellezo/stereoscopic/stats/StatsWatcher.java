/*
 * Keeps the latest battery charge as a percentage and temperature in degrees Celsius from the
 * battery-changed broadcasts it registers for on construction.
 */
package com.pellezo.stereoscopic.stats;

import android.content.*;
import android.os.BatteryManager;

public class StatsWatcher extends BroadcastReceiver {
	private float[] readings = new float[2];

	public StatsWatcher(Context context) {
		context.registerReceiver(this, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		// Level 40 of scale 50 gives 80, and temperature arrives in tenths of a degree, so 315
		// gives 31.5.
		readings = new float[] {intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100f / intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100),
				intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f};
	}
	public float[] getReadings() {
		return readings;
	}
}
