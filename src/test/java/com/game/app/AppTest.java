/*
 * Robolectric tests of how the launched activity and AdSdk react to going to the background, to
 * key events and to lifecycle calls. Each test sets AdSdk's and SdkManager's static flags by hand
 * to pick a case. Results are checked in the log under the SdkManager and Unity tags.
 */
package com.game.app;

import static com.game.app.Launch.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;

import com.game.ad.AdSdk;
import com.qmwan.merge.SdkManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The app going to the background and back, keys, and the activity's lifecycle. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @After
    public void tearDown() {
        AdSdk.getInstance().onDestroy();
    }

    /** Sends the app to the background and back; true when the awaken interstitial was asked. */
    private static boolean awakenAfterBackground(ActivityController<?> app) {
        // The log is cleared first so that an awaken request from an earlier round is not counted.
        // The check after stop proves nothing is shown on the way out, so a true result can only
        // come from the return.
        ShadowLog.clear();
        app.pause().stop();
        assertTrue(ShadowLog.getLogsForTag("SdkManager").stream()
                .noneMatch(log -> log.msg.startsWith("showInterstitial")));
        app.restart().resume();
        return logged("SdkManager", "showInterstitial awaken");
    }

    @Test
    public void foregroundShowsAwakenAdUnlessFirstUnsetOrLastInterstitialClicked()
            throws Exception {
        ActivityController<? extends Activity> app = Launch.launcher();
        // Both flags must be on for any interstitial, so the two false results below come from the
        // click and from mFirst alone.
        AdSdk.mInterstitialSwitch = true;
        SdkManager.interstitialReady = true;

        assertTrue(awakenAfterBackground(app));
        // The click sets mJump, which makes the next return skip the awaken ad.
        SdkManager.interstitialCallback.onAdClicked();
        assertFalse(awakenAfterBackground(app));

        // With mFirst cleared after launch, no awaken ad is asked even though both flags are still
        // on.
        AdSdk.mFirst = false;
        assertFalse(awakenAfterBackground(app));
    }

    @Test
    public void backReachesExitGameOnceLoggedInAndOtherKeysReachUnity() throws Exception {
        Activity activity = Launch.launcher().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        // Back is consumed either way, but exitGame is asked only once mHasLogin is true, and back
        // never reaches Unity.
        assertTrue(activity.dispatchKeyEvent(back));
        assertFalse(logged("SdkManager", "exitGame"));
        AdSdk.mHasLogin = true;
        assertTrue(activity.dispatchKeyEvent(back));
        assertTrue(logged("SdkManager", "exitGame"));
        assertTrue(ShadowLog.getLogsForTag("Unity").isEmpty());

        // Any other key is passed on, which shows as exactly one Unity log entry.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SPACE));
        assertEquals(1, ShadowLog.getLogsForTag("Unity").size());
    }

    @Test
    public void lifecycleReachesSdkOnlyAfterInit() throws Exception {
        ActivityController<? extends Activity> app = Launch.launcher();
        GameActivity activity = (GameActivity) app.get();
        // With mInit false, pause, resume and activity results must reach SdkManager not at all.
        AdSdk.mInit = false;
        ShadowLog.clear();
        app.pause().resume();
        activity.onActivityResult(7, Activity.RESULT_OK, null);
        assertTrue(ShadowLog.getLogsForTag("SdkManager").isEmpty());

        AdSdk.mInit = true;
        app.pause();
        assertTrue(logged("SdkManager", "hideFloatWindow"));
        app.resume();
        assertTrue(logged("SdkManager", "showFloatWindow"));
        activity.onActivityResult(7, Activity.RESULT_OK, null);
        // -1 is the value of Activity.RESULT_OK, passed on unchanged.
        assertTrue(logged("SdkManager", "onActivityResult 7 -1"));
    }
}
