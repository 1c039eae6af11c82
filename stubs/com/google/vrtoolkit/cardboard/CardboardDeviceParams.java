// Stand-in for the Cardboard SDK's viewer parameters, only passed along.
package com.google.vrtoolkit.cardboard;

public class CardboardDeviceParams {
}
