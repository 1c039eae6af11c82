// Stand-in for the Cardboard SDK's NFC reader: it never calls its listener.
package com.google.vrtoolkit.cardboard.sensors;

public class NfcSensor {
	private static NfcSensor instance = new NfcSensor();

	public interface OnCardboardNfcListener {
		void onInsertedIntoCardboard(com.google.vrtoolkit.cardboard.CardboardDeviceParams params);
		void onRemovedFromCardboard();
	}
	public static NfcSensor getInstance(android.content.Context context) {
		return instance;
	}
	public void addOnCardboardNfcListener(OnCardboardNfcListener listener) {
	}
}
