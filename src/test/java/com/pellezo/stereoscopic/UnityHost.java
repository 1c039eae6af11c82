/*
 * Shared Robolectric fixture. Before each test it gives the shadow sensor manager five sensors,
 * posts a sticky battery broadcast, launches MainActivity through create, start and resume, and
 * names the Unity game object Screen. Its own start test only prints the activity's readings.
 */
package com.pellezo.stereoscopic;

import static android.hardware.Sensor.*;

import android.content.*;
import android.hardware.SensorManager;
import java.util.Arrays;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

/** The start: a phone and Unity around MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class UnityHost {
	Context app = RuntimeEnvironment.getApplication();
	SensorManager sensors = app.getSystemService(SensorManager.class);
	ActivityController<MainActivity> controller;
	MainActivity activity;

	@Before
	public void launch() {
		// Sensors are added before launch so that resume finds them.
		for (int type : new int[] {TYPE_ROTATION_VECTOR, TYPE_GAME_ROTATION_VECTOR, TYPE_ACCELEROMETER, TYPE_GYROSCOPE, TYPE_MAGNETIC_FIELD}) {
			Shadows.shadowOf(sensors).addSensor(ShadowSensor.newInstance(type));
		}
		// The broadcast is sticky, so the receiver registered during launch still gets it; 40 of
		// 50 and 315 tenths give the 80 and 31.5 that batteryStats expects.
		app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 40).putExtra("scale", 50).putExtra("temperature", 315));
		controller = Robolectric.buildActivity(MainActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		activity = controller.create().start().resume().get();
		// Screen becomes the first argument of each UnitySendMessage, as assertUnityGot checks.
		activity.setGameObjectName("Screen");
	}
	@Test
	public void start() {
		System.out.println(Arrays.deepToString(new Object[] {activity.getRotation(), activity.getSensorStatus(),
				activity.isAccelerometerEnabled(), activity.isGyroscopeEnabled(), activity.isVersionCompatible(), activity.getStats()}));
	}
}
