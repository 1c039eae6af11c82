// Stand-in for the Unity engine's activity, with no engine.
package com.unity3d.player;

public class UnityPlayerActivity extends android.app.Activity {
}
