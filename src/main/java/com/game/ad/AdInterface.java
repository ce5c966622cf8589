/*
 * Forwards ad requests from static callers to the AdSdk singleton. Each method logs the request,
 * then posts the AdSdk call to the UI thread of GameActivity.mActivity, so the SDK and view work
 * runs on the main thread whichever thread calls in. GameActivity.mActivity must be set before any
 * call.
 */
package com.game.ad;

import android.util.Log;

import com.game.app.GameActivity;

public class AdInterface {
    private static final String TAG = "AdInterface";

    public static void ShowInterstitial(String msg){
        Log.i(TAG, "ShowInterstitial");
        GameActivity.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // This still passes through AdSdk's remote switch check, so nothing shows while
                // mInterstitialSwitch is false.
                AdSdk.getInstance().showInterstitialAd("game_jn");
            }
        });
    }

    public static void ShowRewardedVideo(String msg){
        Log.i(TAG, "ShowRewardedVideo " + msg);
        GameActivity.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdSdk.getInstance().showRewardVideoAd();
            }
        });
    }

    public static void showBanner(){
        Log.i(TAG, "showBanner");
        GameActivity.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Showing also cancels and re-arms the 30-second banner refresh timer.
                AdSdk.getInstance().showBannerAd();
            }
        });
    }

    public static void hideBanner(){
        Log.i(TAG, "hideBanner");
        GameActivity.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Hiding stops the refresh timer, so a pending refresh cannot bring the banner
                // back.
                AdSdk.getInstance().hideBannerAd();
            }
        });
    }
}
