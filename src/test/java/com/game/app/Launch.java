package com.game.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.game.ad.AdSdk;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as Android does: Robolectric has made the manifest's Application, and the
 * launcher activity comes from the manifest's launch intent.
 */
public final class Launch {
    public static ActivityController<? extends Activity> launcher() throws Exception {
        // AdSdk keeps its state in static fields, which live on from one test to the next.
        AdSdk.mInit = AdSdk.mHasLogin = AdSdk.mJump = AdSdk.mInterstitialSwitch = false;
        AdSdk.mFirst = false;
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        return Robolectric.buildActivity(activity, intent).setup();
    }

    public static void stopTimers() {
        AdSdk.stopBannerAdTimer();
        AdSdk.stopIconAdTimer();
    }
}
