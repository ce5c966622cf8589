/*
 * Shared test helpers. launcher resets static state and then builds and fully sets up the
 * manifest's launcher activity. fromUnity runs a call on a separate thread and then drains the
 * main looper. logged searches Robolectric's captured log. Tests call launcher first, so every
 * test starts from the same flags.
 */
package com.game.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.game.ad.AdSdk;
import com.qmwan.merge.SdkManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as Android does: Robolectric has made the manifest's Application, and the
 * launcher activity comes from the manifest's launch intent.
 */
public final class Launch {
    public static ActivityController<? extends Activity> launcher() throws Exception {
        // AdSdk and the SDK stand-in keep their state in static fields, which live on from one
        // test to the next.
        AdSdk.mInit = AdSdk.mHasLogin = AdSdk.mJump = AdSdk.mInterstitialSwitch = false;
        AdSdk.mFirst = false;
        SdkManager.interstitialReady = false;
        // Only the fields listed here are reset; other SdkManager fields keep the previous test's
        // values until something sets them again.
        SdkManager.extraParams.clear();
        SdkManager.banner = null;
        SdkManager.interstitialCallback = null;
        SdkManager.rewardVideoCallback = null;
        SdkManager.loginCallback = null;
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the manifest's launcher class is not an
        // Activity.
        Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        // Robolectric's setup() runs create, start, postCreate, resume and visible, so the
        // activity is returned resumed, with its lifecycle callbacks already fired.
        return Robolectric.buildActivity(activity, intent).setup();
    }

    /** Makes a call from another thread, as Unity does, then lets the UI thread run. */
    public static void fromUnity(Runnable call) throws InterruptedException {
        Thread unity = new Thread(call);
        unity.start();
        // join waits for the call to finish, so anything it posted to the main looper is queued
        // before idle runs it.
        unity.join();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static boolean logged(String tag, String msg) {
        // The whole message must match exactly; a message with extra text does not count.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(msg));
    }
}
