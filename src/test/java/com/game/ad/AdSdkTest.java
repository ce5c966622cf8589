/*
 * Robolectric tests that drive AdSdk in two ways: by invoking the callbacks it registered on
 * SdkManager, and through AdInterface calls made off the main thread. Results are read from
 * SdkManager's static fields, Customer's banner container and the captured log. setUp relaunches
 * the app through Launch.launcher, which resets the static flags, and then clears the log so that
 * only messages from the test itself count. tearDown calls onDestroy on the shared instance.
 * Because AdSdk is a singleton with static state, every test depends on this reset.
 */
package com.game.ad;

import static com.game.app.Launch.fromUnity;
import static com.game.app.Launch.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.game.app.Launch;
import com.qmwan.merge.SdkManager;
import com.sdk.Customer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** What Unity and the game ask of AdSdk and AdInterface. */
@RunWith(RobolectricTestRunner.class)
public class AdSdkTest {
    private ActivityController<? extends Activity> app;
    /**
     * The same singleton in every test; its flags are reset by Launch.launcher, not by making a
     * new instance.
     */
    private final AdSdk sdk = AdSdk.getInstance();

    @Before
    public void setUp() throws Exception {
        app = Launch.launcher();
        ShadowLog.clear();
    }

    @After
    public void tearDown() {
        AdSdk.getInstance().onDestroy();
    }

    /**
     * Wraps a switch array under the "biz" key that the channel config callback reads; for
     * example, switches("[]") gives {"biz":[]}.
     */
    private static JSONObject switches(String json) throws Exception {
        return new JSONObject("{\"biz\":" + json + "}");
    }

    /**
     * True only when the SDK's banner is Customer's container and that container is visible; a
     * banner placed elsewhere, or a hidden container, counts as not shown.
     */
    private static boolean bannerShown() {
        return SdkManager.banner == Customer.mBannerLayout
                && Customer.mBannerLayout.getVisibility() == View.VISIBLE;
    }

    @Test
    public void switchOpen1FalseLogsInAndShowsSplashAndBannerOnSuccess() throws Exception {
        // With open1 false, init runs with the app keys and login is asked for, and the banner
        // waits for a successful login.
        SdkManager.channelConfigCallBack.onSuccess(
                switches("[{\"switchCode\":\"open1\",\"switchStatus\":false}]"));

        assertTrue(logged("SdkManager",
                "applicationInit {\"appId\":\"YOUR_VIVO_APP_ID\",\"appKey\":\"YOUR_VIVO_APP_KEY2\"}"));
        assertTrue(AdSdk.mHasLogin);
        assertFalse(bannerShown());
        // A failed login must neither finish the activity nor show the banner; only the later
        // success brings the splash and the banner.
        SdkManager.loginCallback.onFail(-1, "cancelled");
        assertFalse(app.get().isFinishing());
        assertFalse(bannerShown());
        SdkManager.loginCallback.onSuccess(0, "ok");
        assertTrue(logged("SdkManager", "showSplash splash"));
        assertTrue(bannerShown());
    }

    @Test
    public void switchOpen1TrueShowsBannerWithoutLoginAndYxcpSetsInterstitialSwitch()
            throws Exception {
        // With open1 true, login is skipped and the banner shows at once; yxcp true turns the
        // interstitial switch on.
        SdkManager.channelConfigCallBack.onSuccess(switches(
                "[{\"switchCode\":\"open1\",\"switchStatus\":true},"
                        + "{\"switchCode\":\"yxcp\",\"switchStatus\":true}]"));

        assertTrue(bannerShown());
        assertNull(SdkManager.loginCallback);
        assertTrue(AdSdk.mInterstitialSwitch);
        // A later config with yxcp false turns the switch off again, so the switch follows each
        // config instead of staying on.
        SdkManager.channelConfigCallBack.onSuccess(
                switches("[{\"switchCode\":\"yxcp\",\"switchStatus\":false}]"));
        assertFalse(AdSdk.mInterstitialSwitch);
    }

    @Test
    public void failedFetchShowsBannerAndConfigWithoutBizChangesNothing() throws Exception {
        // A config without the biz key shows no banner and asks for no login.
        SdkManager.channelConfigCallBack.onSuccess(new JSONObject("{\"open1\":false}"));
        assertFalse(bannerShown());
        assertNull(SdkManager.loginCallback);

        // A failed fetch still shows the banner.
        SdkManager.channelConfigCallBack.onFail("timeout");
        assertTrue(bannerShown());
    }

    @Test
    public void interstitialShowsOnlyWithSwitchOnAndAdReadyAndClickSkipsAwaken()
            throws Exception {
        // Three cases: ad ready with the switch off, switch on with no ad ready, and both on. Only
        // the last one reaches SdkManager.
        SdkManager.interstitialReady = true;
        fromUnity(() -> AdInterface.ShowInterstitial(""));
        assertNull(SdkManager.interstitialCallback);

        AdSdk.mInterstitialSwitch = true;
        SdkManager.interstitialReady = false;
        fromUnity(() -> AdInterface.ShowInterstitial(""));
        assertNull(SdkManager.interstitialCallback);

        SdkManager.interstitialReady = true;
        fromUnity(() -> AdInterface.ShowInterstitial(""));
        assertTrue(logged("SdkManager", "showInterstitial game_jn"));
        // The click sets mJump, and the log cleared before showAwakenAd then proves the awaken
        // interstitial was skipped.
        SdkManager.interstitialCallback.onAdClicked();
        assertTrue(AdSdk.mJump);
        ShadowLog.clear();
        sdk.showAwakenAd();
        assertFalse(logged("SdkManager", "showInterstitial awaken"));
    }

    @Test
    public void rewardedVideoTellsUnitySuccessOnRewardFailOnFailureNothingOnClose()
            throws Exception {
        fromUnity(() -> AdInterface.ShowRewardedVideo("gold"));
        assertTrue(logged("SdkManager", "showRewardVideo video"));

        // Closing without a reward tells Unity nothing, a reward sends success, and a failure
        // sends fail. The clear before the failure lets the size check prove exactly one message
        // was sent.
        SdkManager.rewardVideoCallback.onAdClose();
        assertTrue(ShadowLog.getLogsForTag("Unity").isEmpty());
        SdkManager.rewardVideoCallback.onReward("gold", "1", 0);
        assertTrue(logged("Unity", "UnitySendMessage InApp BuyProductId success"));
        ShadowLog.clear();
        SdkManager.rewardVideoCallback.onFail(1, "no fill");
        assertTrue(logged("Unity", "UnitySendMessage InApp BuyProductId fail"));
        assertEquals(1, ShadowLog.getLogsForTag("Unity").size());
    }

    @Test
    public void bannerShowsWithRefreshAndHideStopsIt() throws Exception {
        // showBanner also starts the refresh timer; hideBanner hides the container, drops the
        // banner and nulls the timer.
        fromUnity(AdInterface::showBanner);
        assertTrue(bannerShown());
        assertNotNull(AdSdk.timer);

        fromUnity(AdInterface::hideBanner);
        assertEquals(View.GONE, Customer.mBannerLayout.getVisibility());
        assertNull(SdkManager.banner);
        assertNull(AdSdk.timer);
    }

    @Test
    public void feedAdsFallBackToBannerOnFailure() throws Exception {
        // Every feed kind falls back to the banner when it fails. hideBannerAd between the steps
        // ensures each fallback is seen on its own.
        sdk.showFeedAd();
        assertTrue(logged("SdkManager", "showMessageAdWithDPOnBottom msg"));
        SdkManager.messageCallback.onFail("no fill");
        assertTrue(bannerShown());
        sdk.hideBannerAd();
        sdk.showFeedAd("msg_level");
        assertTrue(logged("SdkManager", "showMessageAdWithDPOnBottom msg_level"));
        SdkManager.messageCallback.onFail("no fill");
        assertTrue(bannerShown());
        sdk.hideBannerAd();
        sdk.showFeedButtonAd("btn_level");
        assertTrue(logged("SdkManager", "showMessageButton btn_level"));
        SdkManager.messageButtonCallback.onFail("no fill");
        assertTrue(bannerShown());

        sdk.hideFeedAd();
        assertTrue(logged("SdkManager", "hideMessageAd"));
    }

    @Test
    public void iconAdRefreshesFallsBackToBannerAndHideStopsRefresh() throws Exception {
        // The icon ad starts its own refresh timer, falls back to the banner on failure, and
        // hideFeedIconAd clears the timer.
        sdk.showFeedIconAd("icon_level");
        assertTrue(logged("SdkManager", "showMessageIcon icon_level"));
        assertNotNull(AdSdk.iconAdTimer);
        SdkManager.messageIconCallback.onFail("no fill");
        assertTrue(bannerShown());

        sdk.hideFeedIconAd();
        assertTrue(logged("SdkManager", "hideVivoFloatIconAd"));
        assertNull(AdSdk.iconAdTimer);
    }

    @Test
    public void privacyExtraParamsSplashAndInterstitialVideo() {
        // Per these checks, onUserAgreed leaves mInit false, and onUserAgreed2 sets mFirst only
        // when given false.
        AdSdk.mInit = false;
        sdk.onUserAgreed();
        assertFalse(AdSdk.mInit);
        AdSdk.mFirst = false;
        sdk.onUserAgreed2(true);
        assertFalse(AdSdk.mFirst);
        sdk.onUserAgreed2(false);
        assertTrue(AdSdk.mFirst);

        SdkManager.extraParams.put("channel", "vivo");
        assertEquals("vivo", sdk.getExtraParams("channel"));
        assertNull(sdk.getExtraParams("missing"));

        // After launch the switch is off and no ad is ready, so the interstitial video asks
        // nothing of SdkManager, while the splash is always asked for.
        sdk.showInterstitialVideoAd();
        assertTrue(ShadowLog.getLogsForTag("SdkManager").isEmpty());
        sdk.showSplashAd();
        assertTrue(logged("SdkManager", "showSplash splash"));
    }
}
