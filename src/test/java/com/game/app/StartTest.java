/*
 * One launch through Launch.launcher, followed by checks on the application class, the activity's
 * window and view order, and what AdSdk set up during start.
 */
package com.game.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.Window;

import com.game.ad.AdSdk;
import com.qmwan.merge.SdkManager;
import com.sdk.Customer;
import com.umeng.commonsdk.UMConfigure;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app starts from its manifest, with Unity's player, the banner container and ads. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @After
    public void tearDown() {
        AdSdk.getInstance().onDestroy();
    }

    @Test
    public void launchStartsGameAndAdSdk() throws Exception {
        Activity activity = Launch.launcher().get();

        assertTrue(RuntimeEnvironment.getApplication() instanceof GameApp);
        assertSame(activity, GameActivity.mActivity);
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Unity's player is the first child and the banner container the second, so the container
        // draws over the player.
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        assertSame(Customer.mBannerLayout, content.getChildAt(1));

        assertTrue(AdSdk.mInit);
        assertSame(activity, AdSdk.mMainActivity);
        // The init call logs the app id together with the channel name.
        assertTrue(Launch.logged("SdkManager", "init YOUR_APP_ID VIVO"));
        assertEquals("YOUR_UM_APP_KEY", UMConfigure.sAppkey);
        // Launch already registers the message-icon callback, starts the icon refresh timer and
        // registers the channel config callback.
        assertNotNull(SdkManager.messageIconCallback);
        assertNotNull(AdSdk.iconAdTimer);
        assertNotNull(SdkManager.channelConfigCallBack);
    }
}
