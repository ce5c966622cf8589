// Stand-in for the merge ad SDK's entry point: the ad network, vivo sign-in and the channel-config
// server are not rebuilt. Each call is logged; each callback handed in is kept in a static field,
// so that a run or a test plays the service and the user through it. Nothing is ready or held
// unless a test's own call sets it. initUM hands on to umeng analytics.
package com.qmwan.merge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.ViewGroup;

import com.umeng.commonsdk.UMConfigure;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class SdkManager {
    private static final String TAG = "SdkManager";

    public static boolean interstitialReady;
    public static final Map<String, String> extraParams = new HashMap<>();
    public static ViewGroup banner;

    public static InterstitialCallback interstitialCallback;
    public static RewardVideoCallback rewardVideoCallback;
    public static MessageCallback messageCallback;
    public static MessageCallback messageButtonCallback;
    public static MessageCallback messageIconCallback;
    public static LoginCallback loginCallback;
    public static ChannelConfigCallBack channelConfigCallBack;

    private static void log(String call) {
        Log.d(TAG, call);
    }

    public static void init(Activity activity, String appId, String channel, boolean debug) {
        log("init " + appId + " " + channel);
    }

    public static void initUM(Context context, String appKey, String channel) {
        log("initUM " + appKey + " " + channel);
        UMConfigure.preInit(context, appKey, channel);
        UMConfigure.init(context, appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    public static void applicationInit(Application application, JSONObject param) {
        log("applicationInit " + param);
    }

    public static void channelLogin(Activity activity, LoginCallback callback) {
        log("channelLogin");
        loginCallback = callback;
    }

    public static void getGameSwitch(ChannelConfigCallBack callback, boolean debug) {
        log("getGameSwitch");
        channelConfigCallBack = callback;
    }

    public static void exitGame(Activity activity) {
        log("exitGame");
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial(String sceneId, InterstitialCallback callback) {
        log("showInterstitial " + sceneId);
        interstitialCallback = callback;
    }

    public static void showRewardVideo(String sceneId, RewardVideoCallback callback) {
        log("showRewardVideo " + sceneId);
        rewardVideoCallback = callback;
    }

    public static void showSplash(String sceneId) {
        log("showSplash " + sceneId);
    }

    public static void showBanner(String sceneId, ViewGroup container) {
        log("showBanner " + sceneId);
        banner = container;
    }

    public static void hideBanner() {
        log("hideBanner");
        banner = null;
    }

    public static void showMessageAdWithDPOnBottom(String sceneId, MessageCallback callback) {
        log("showMessageAdWithDPOnBottom " + sceneId);
        messageCallback = callback;
    }

    public static void showMessageButton(String sceneId, MessageCallback callback, int x, int y) {
        log("showMessageButton " + sceneId);
        messageButtonCallback = callback;
    }

    public static void showMessageIcon(String sceneId, MessageCallback callback, int x, int y) {
        log("showMessageIcon " + sceneId);
        messageIconCallback = callback;
    }

    public static void hideMessageAd() {
        log("hideMessageAd");
    }

    public static String getExtraParams(String key) {
        return extraParams.get(key);
    }

    public static void showFloatWindow(Activity activity) {
        log("showFloatWindow");
    }

    public static void hideFloatWindow(Activity activity) {
        log("hideFloatWindow");
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode,
                                        Intent data) {
        log("onActivityResult " + requestCode + " " + resultCode);
    }
}
