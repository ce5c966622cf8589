// Stand-in for Unity's player view (the engine is not rebuilt): it logs the events and messages
// that the game would receive.
package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.view.InputEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    private static final String TAG = "Unity";

    public UnityPlayer(Context context) {
        super(context);
    }

    public boolean injectEvent(InputEvent event) {
        Log.d(TAG, "injectEvent " + event);
        return true;
    }

    /**
     * Only logs here; Unity delivers it to the named GameObject's method.
     */
    public static void UnitySendMessage(String object, String method, String arg) {
        Log.d(TAG, "UnitySendMessage " + object + " " + method + " " + arg);
    }
}
