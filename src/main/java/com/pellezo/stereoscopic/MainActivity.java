/*
 * Hosts the Unity player and bridges Cardboard hardware events into Unity messages. Magnet-trigger
 * and NFC insert or remove callbacks each send a named message to the game object set through
 * setGameObjectName, then vibrate briefly. Sensor events are forwarded to a BeeSensorProcessor,
 * whose rotation, sensor flags and compatibility check are exposed through public getters
 * alongside StatsWatcher readings. The processor is resumed and paused with the activity, while
 * the magnet sensor runs from onCreate until onDestroy.
 */
package com.pellezo.stereoscopic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;

import com.pellezo.stereoscopic.processor.BeeSensorProcessor;
import com.pellezo.stereoscopic.stats.StatsWatcher;
import com.google.vrtoolkit.cardboard.CardboardDeviceParams;
import com.google.vrtoolkit.cardboard.sensors.MagnetSensor;
import com.google.vrtoolkit.cardboard.sensors.NfcSensor;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

@SuppressLint("InlinedApi")
public class MainActivity extends UnityPlayerActivity implements SensorEventListener, MagnetSensor.OnCardboardTriggerListener, NfcSensor.OnCardboardNfcListener {
	
    private BeeSensorProcessor rotationSensor;
    private StatsWatcher statsWatcher;
    private NfcSensor nfc;
    private MagnetSensor magSensor;
    private Vibrator vibrator;

    /**
     * Starts empty, so trigger and NFC messages sent before setGameObjectName is called target an
     * empty object name.
     */
    private String goName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
        nfc = NfcSensor.getInstance(this);
        nfc.addOnCardboardNfcListener(this);
        magSensor = new MagnetSensor(this);
        // Started here and stopped only in onDestroy, so magnet triggers keep arriving while the
        // activity is paused.
        magSensor.start();
        magSensor.setOnCardboardTriggerListener(this);
        rotationSensor = new BeeSensorProcessor(this, this);
        statsWatcher = new StatsWatcher(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Immersive fullscreen flags are reapplied on every resume, since the system can clear
        // them while the activity is in the background.
        findViewById(android.R.id.content).setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_FULLSCREEN |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        );
        rotationSensor.resume();
    }
    @Override
    public void onPause() {
        super.onPause();
        // Pairs with resume in onResume, so rotation processing only runs while the activity is in
        // the foreground.
        rotationSensor.pause();
    }
    @Override
    protected void onDestroy() {
        magSensor.stop();
        super.onDestroy();
    }
    public float[] getRotation() {
        return rotationSensor.getRotation();
    }
    public boolean getSensorStatus() {
        return rotationSensor.isSensorEnabled();
    }
    public boolean isAccelerometerEnabled() {
        return rotationSensor.isAccelerometerEnabled();
    }
    public boolean isGyroscopeEnabled() {
        return rotationSensor.isGyroscopeEnabled();
    }
    public boolean isVersionCompatible() {
        return rotationSensor.isVersionCompatible();
    }
    public float[] getStats() {
        return statsWatcher.getReadings();
    }
    public void startApplication(String pkg) {
        // The package manager returns null when the package is not installed or has no launcher
        // activity; that case falls through to opening the market page for the package.
        Intent LaunchIntent = getPackageManager().getLaunchIntentForPackage(pkg);
        if (LaunchIntent != null) {
            LaunchIntent.setAction(Intent.ACTION_MAIN);
            LaunchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            // Launches the target app in its own new task rather than stacking it on top of this
            // activity's task.
            LaunchIntent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(LaunchIntent);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("market://details?id=" + pkg));
            startActivity(intent);
        }
    }
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // do nothing
    }
    @Override
    public void onSensorChanged(SensorEvent event) {
        // Every sensor event goes to the processor; accuracy changes are ignored above.
        rotationSensor.update(event);
    }
    
    public void setGameObjectName(String name) {
    	goName = name;
    }
    
	@Override
	public void onCardboardTrigger() {
		// The three Cardboard callbacks share one pattern: an empty-payload message to goName
		// followed by a 50 ms vibration.
		UnityPlayer.UnitySendMessage(goName, "onMagnetTrigger", "");
        vibrator.vibrate(50);
	}
	@Override
	public void onInsertedIntoCardboard(CardboardDeviceParams params) {
		UnityPlayer.UnitySendMessage(goName, "onNFCInsert", "");
        vibrator.vibrate(50);
	}
	@Override
	public void onRemovedFromCardboard() {
		UnityPlayer.UnitySendMessage(goName, "onNFCRemove", "");
        vibrator.vibrate(50);
	}	
}
