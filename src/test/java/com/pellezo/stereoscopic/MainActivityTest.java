/*
 * Robolectric tests of MainActivity on the phone that UnityHost prepares. They cover immersive
 * start-up and sensor reports, quaternion rotation and the sensor mode behind it, and battery
 * stats. They also cover launching an app or its store page, and magnet and NFC events reaching
 * Unity with a vibration.
 */
package com.pellezo.stereoscopic;

import static android.hardware.Sensor.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.shadows.*;

public class MainActivityTest extends UnityHost {
	/**
	 * Delivers the values as one event to every listener on the default sensor of that type.
	 */
	void send(int type, float... values) {
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensors.getDefaultSensor(type), values).build());
	}
	/**
	 * Only the first Unity log entry is checked, so the logs and the vibrator are reset before the
	 * next check.
	 */
	void assertUnityGot(String method) {
		assertEquals("UnitySendMessage(Screen, " + method + ", )", ShadowLog.getLogsForTag("Unity").get(0).msg);
		assertEquals(50, shadowOf(app.getSystemService(android.os.Vibrator.class)).getMilliseconds());
		ShadowLog.reset();
		ShadowVibrator.reset();
	}
	@Test
	public void startGoesImmersiveAndReportsTheDevice() {
		// 0x1006 combines the hide-navigation, fullscreen and immersive-sticky flags.
		assertEquals(0x1006, activity.findViewById(android.R.id.content).getSystemUiVisibility());
		assertTrue(activity.getSensorStatus() && activity.isAccelerometerEnabled() && activity.isVersionCompatible());
		shadowOf(sensors).removeSensor(sensors.getDefaultSensor(TYPE_GYROSCOPE));
		assertFalse(activity.isGyroscopeEnabled());
		controller.pause().stop().destroy();
		assertTrue(shadowOf(sensors).getListeners().isEmpty());
	}
	@Test
	public void rotationFollowsTheModesSensor() {
		assertArrayEquals(new float[] {0, 0, 0, 1}, activity.getRotation(), 0);
		send(TYPE_ROTATION_VECTOR, .6f, 0, 0, .8f);
		assertArrayEquals(new float[] {.6f, 0, 0, .8f}, activity.getRotation(), 1e-6f);
		// The new mode takes effect only on the next resume.
		new BeenoculusConfig(app).setSensorMode("mag-disabled");
		controller.pause().resume();
		assertTrue(shadowOf(sensors).hasListener(activity, sensors.getDefaultSensor(TYPE_GAME_ROTATION_VECTOR)));
	}
	@Test
	public void batteryStats() {
		assertArrayEquals(new float[] {80, 31.5f}, activity.getStats(), 0);
	}
	@Test
	public void launchOrStore() {
		activity.startApplication(app.getPackageName());
		// 0x18000000 is new-task plus reset-task-if-needed.
		assertEquals(0x18000000, shadowOf(activity).getNextStartedActivity().getFlags());
		activity.startApplication("absent");
		assertEquals("market://details?id=absent", shadowOf(activity).getNextStartedActivity().getDataString());
	}
	@Test
	public void magnetAndNfcReachUnity() {
		// Strengths 40 and then 45 rise by only 5, under the 30 uT trigger, and 100 then rises by
		// 55 and fires.
		send(TYPE_MAGNETIC_FIELD, 0, 40, 0);
		send(TYPE_MAGNETIC_FIELD, 0, 45, 0);
		assertTrue(ShadowLog.getLogsForTag("Unity").isEmpty());
		send(TYPE_MAGNETIC_FIELD, 0, 100, 0);
		assertUnityGot("onMagnetTrigger");
		// The NFC stub never calls back, so the callbacks are invoked directly.
		activity.onInsertedIntoCardboard(null);
		assertUnityGot("onNFCInsert");
		activity.onRemovedFromCardboard();
		assertUnityGot("onNFCRemove");
	}
}
