/*
 * Hosts the Unity player as the app's screen and ties an ad SDK singleton to its lifecycle. On
 * creation it loads a native library, passes itself to native code and to the customer helper,
 * then initializes the ad SDK. Pause, resume, destroy and activity results are forwarded to the
 * same singleton, and Back asks it to exit.
 */
package com.game.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import com.game.ad.AdSdk;
import com.sdk.Customer;
import com.unity3d.player.UnityPlayerActivity;

public class GameActivity extends UnityPlayerActivity {
    static {
        // The static block runs once when the class loads, so the library is present before
        // onCreate calls adNative.
        System.loadLibrary("unity-core");
    }

    static final int HANDLER_MSG_CALLJAVA = 1000;
    public static Activity mActivity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Other classes read this static field, such as TranslateCH for package data, and it is
        // null until onCreate runs.
        mActivity = this;
        adNative(mActivity);
        Customer.addCustomerContent(this);
        AdSdk.getInstance().init(this);
        AdSdk.getInstance().initAdSdk();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AdSdk.getInstance().exitGame();
            // Back is consumed here and never reaches the Unity player; every other key is
            // injected into it.
            return true;
        } else return mUnityPlayer.injectEvent(event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        AdSdk.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdSdk.getInstance().onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        AdSdk.getInstance().onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdSdk.getInstance().onDestroy();
    }

    private native void adNative(Activity act);
}
