/*
 * Wraps the merged ad and channel SDK (SdkManager) and Umeng analytics behind a lazily created
 * singleton whose state lives in static fields. At startup, init stores the activity, then
 * initAdSdk starts the SDKs, shows the icon ad and requests a remote switch config. That config
 * decides whether the channel login runs or send2js is called directly, and whether interstitials
 * may show. Banner and icon ads refresh through one-shot 30-second Timers that the show methods
 * re-arm; stopping nulls the timer field so stale tasks do nothing. Lifecycle forwarding waits for
 * mInit, and rewarded-video results go back to Unity as messages.
 */
package com.game.ad;

import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;

import com.game.app.GameActivity;
import com.qmwan.merge.ChannelConfigCallBack;
import com.qmwan.merge.InterstitialCallback;
import com.qmwan.merge.LoginCallback;
import com.qmwan.merge.MessageCallback;
import com.qmwan.merge.RewardVideoCallback;
import com.qmwan.merge.SdkManager;
import com.qmwan.merge.agent.vivo.CacheVivoIconUtil;
import com.sdk.Customer;
import com.umeng.analytics.MobclickAgent;
import com.unity3d.player.UnityPlayer;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdSdk {
    private static final String TAG = "SdkManager_AdSdk";

    private static AdSdk mInstance = null;

    /**
     * Set by init. It is the context for SDK init, login, analytics and lifecycle calls, while
     * UI-thread posting uses GameActivity.mActivity instead.
     */
    public static GameActivity mMainActivity;

    public static boolean mFirst;     // 是否第一次进入
    public static boolean mInit;      // 广告是否已初始化
    public static boolean mHasLogin;  // 是否登录
    public static boolean mJump;      // 是否点击

    /**
     * Gates showInterstitialAd. It stays false until getGameSwitch reads a yxcp entry, so
     * interstitials are skipped before the config arrives or when the config has no such entry.
     */
    public static boolean mInterstitialSwitch;
    /**
     * Holds "1|" plus the config JSON once getGameSwitch succeeds. It is set before login is
     * called from there, so the login success path passes the same text to send2js.
     */
    public static String switchData = "";

    /**
     * The live banner refresh timer, or null when stopped; tasks compare against it to find out
     * whether they have been superseded.
     */
    public static Timer timer;
    public static TimerTask task;

    /**
     * Same scheme as timer and task, for the icon ad refresh.
     */
    public static Timer iconAdTimer;
    public static TimerTask iconAdTask;

    public static AdSdk getInstance() {
        if (mInstance == null) {
            mInstance = new AdSdk();
        }
        return mInstance;
    }

    public void init(GameActivity activity) {
        AdSdk.mMainActivity = activity;
    }

    /**
     * Sets mFirst and mInit before SDK init, so lifecycle forwarding starts from here.
     * showFeedIconAd also arms the icon refresh timer, and the reply to getGameSwitch drives the
     * login or banner path.
     */
    public void initAdSdk() {
        mFirst = true;
        mInit = true;
        SdkManager.init(mMainActivity, Constants.APP_ID, Constants.APP_CHANNEL, false);
        SdkManager.initUM(mMainActivity, Constants.UM_APP_KEY, Constants.UM_CHANNEL);
        showFeedIconAd("icon");
        getGameSwitch();
    }

    public void showInterstitialAd(String sceneId) {
        // While the switch is off this returns before logging. When no interstitial is ready it
        // also does nothing, and no retry is scheduled.
        if (!mInterstitialSwitch) {
            return;
        }
        Log.d(TAG, "showInterstitialAd");
        // Cleared before each attempt, so only a click on this interstitial (onAdClicked) marks
        // the next awaken for showAwakenAd to skip.
        mJump = false;
        if(SdkManager.isInterstitialReady()) {
            Log.d(TAG, "isInterstitialReady");
            SdkManager.showInterstitial(sceneId, new InterstitialCallback() {
                @Override
                public void onAdShow(double v) {
                    Log.d(TAG, "InterstitialAd: onAdShow " + v);
                }

                @Override
                public void onAdClicked() {
                    Log.d(TAG, "InterstitialAd: onAdClicked");
                    mJump = true;
                }

                @Override
                public void onAdClosed() {
                    Log.d(TAG, "InterstitialAd: onAdClosed");
                }

                @Override
                public void onFail(String msg) {
                    Log.d(TAG, "InterstitialAd: onFail " + msg);
                }
            });
        }
    }

    public void showInterstitialVideoAd() {
        Log.d(TAG, "showInterstitialVideoAd");
    }

    public void showRewardVideoAd() {
        Log.d(TAG, "showRewardVideoAd");
        // Unity hears only "success" from onReward or "fail" from onFail, both sent to
        // BuyProductId on the InApp object. Show, close, complete and video error only log.
        SdkManager.showRewardVideo("video", new RewardVideoCallback() {
            @Override
            public void onAdShow(double v) {
                Log.d(TAG, "RewardVideoAd: onAdShow");
            }

            @Override
            public void onAdClose() {
                Log.d(TAG, "RewardVideoAd: onAdClose");
            }

            @Override
            public void onVideoComplete() {
                Log.d(TAG, "RewardVideoAd: onVideoComplete");
            }

            @Override
            public void onVideoError(int code, String msg) {
                Log.d(TAG, "RewardVideoAd: onVideoError code:" + code + " code Msg:" + msg);
            }

            @Override
            public void onReward(String type, String amount, double price) {
                Log.d(TAG, "RewardVideoAd: onReward :" + type + " :" + amount + " :" + price);
                // Hands the Unity call to the UI thread rather than making it from the SDK
                // callback's thread.
                GameActivity.mActivity.runOnUiThread(new Runnable() {
                    public void run() {
                        UnityPlayer.UnitySendMessage("InApp", "BuyProductId", "success");
                    }
                });
            }

            @Override
            public void onAdClick() {
                Log.d(TAG, "RewardVideoAd: onAdClick");
            }

            @Override
            public void onFail(int code, String msg) {
                Log.d(TAG, "RewardVideoAd: onFail code:" + code + " code Msg:" + msg);
                GameActivity.mActivity.runOnUiThread(new Runnable() {
                    public void run() {
                        UnityPlayer.UnitySendMessage("InApp", "BuyProductId", "fail");
                    }
                });
            }
        });
    }

    public void showSplashAd() {
        Log.d(TAG, "splash");
        SdkManager.showSplash("splash");
    }

    /**
     * Runs only after mFirst has been set. The awaken right after a clicked interstitial is
     * skipped, and clears the click.
     */
    public void showAwakenAd() {
        if (mFirst) {
            if (!mJump) {
                Log.d(TAG, "awaken");
                getInstance().showInterstitialAd("awaken");
            } else {
                mJump = false;
            }
        }
    }

    public void showBannerAd() {
        // Restarts the 30-second cycle on every call. The old timer is cancelled first so only one
        // refresh timer is live, then the banner is shown and a new timer is armed. Because that
        // timer's task calls back here, the banner refreshes every 30 s until hideBannerAd or
        // onDestroy stops it.
        GameActivity.mActivity.runOnUiThread(new Runnable() {
            public void run() {
                getInstance().stopBannerAdTimer();
                getInstance().doShowBannerAd();
                getInstance().startBannerAdTimer();
            }
        });
    }

    public void doShowBannerAd() {
        // Changes view visibility, so this must run on the UI thread, and Customer.mBannerLayout
        // must already exist.
        Customer.mBannerLayout.setVisibility(View.VISIBLE);
        SdkManager.showBanner("banner", Customer.mBannerLayout);
    }

    public void hideBannerAd() {
        Customer.mBannerLayout.setVisibility(View.GONE);
        SdkManager.hideBanner();
        // Stopping the timer after hiding keeps a pending refresh from reshowing the banner.
        stopBannerAdTimer();
    }

    public void hideFeedAd() {
        SdkManager.hideMessageAd();
    }

    public void showFeedAd() {
        // Shows a native ad at the bottom for scene "msg". On failure it falls back to the banner,
        // which also starts the banner refresh cycle.
        SdkManager.showMessageAdWithDPOnBottom("msg", new MessageCallback() {
            @Override
            public void onAdShow() {
                Log.d(TAG, "FeedAd: onAdShow");
            }

            @Override
            public void onAdClicked() {
                Log.d(TAG, "FeedAd: onAdClick");
            }

            @Override
            public void onAdClosed() {
                Log.d(TAG, "FeedAd: onAdClosed");
            }

            @Override
            public void onAdReward() {
                Log.d(TAG, "FeedAd: onAdReward");
            }

            @Override
            public void onFail(String msg) {
                Log.d(TAG, "FeedAd: onFail Msg:" + msg);
                getInstance().showBannerAd();
            }
        });
    }

    public void showFeedAd(String sceneId) {
        // Same as the no-argument form, but the caller picks the scene id.
        SdkManager.showMessageAdWithDPOnBottom(sceneId, new MessageCallback() {
            @Override
            public void onAdShow() {
                Log.d(TAG, "FeedAd: onAdShow");
            }

            @Override
            public void onAdClicked() {
                Log.d(TAG, "FeedAd: onAdClick");
            }

            @Override
            public void onAdClosed() {
                Log.d(TAG, "FeedAd: onAdClosed");
            }

            @Override
            public void onAdReward() {
                Log.d(TAG, "FeedAd: onAdReward");
            }

            @Override
            public void onFail(String msg) {
                Log.d(TAG, "FeedAd: onFail Msg:" + msg);
                getInstance().showBannerAd();
            }
        });
    }

    public void showFeedButtonAd(String sceneId) {
        // Button-style native ad with the same banner fallback on failure; the trailing zeros go
        // to the SDK unchanged.
        SdkManager.showMessageButton(sceneId, new MessageCallback() {
            @Override
            public void onAdShow() {
                Log.d(TAG, "FeedAd: onAdShow");
            }

            @Override
            public void onAdClicked() {
                Log.d(TAG, "FeedAd: onAdClick");
            }

            @Override
            public void onAdClosed() {
                Log.d(TAG, "FeedAd: onAdClosed");
            }

            @Override
            public void onAdReward() {
                Log.d(TAG, "FeedAd: onAdReward");
            }

            @Override
            public void onFail(String msg) {
                Log.d(TAG, "FeedAd: onFail Msg:" + msg);
                getInstance().showBannerAd();
            }
        }, 0, 0);
    }

    /**
     * Synchronized on the singleton, so a refresh from the icon timer thread and hideFeedIconAd
     * cannot interleave. Stop, show and start run as one unit, and the new timer replaces the old
     * one.
     */
    public synchronized void showFeedIconAd(String sceneId) {
        getInstance().stopIconAdTimer();
        getInstance().doShowFeedIconAd(sceneId);
        getInstance().startIconAdTimer();
    }

    public void doShowFeedIconAd(String sceneId) {
        SdkManager.showMessageIcon(sceneId, new MessageCallback() {
            @Override
            public void onAdShow() {
                Log.d(TAG, "FeedAd: onAdShow");
            }

            @Override
            public void onAdClicked() {
                Log.d(TAG, "FeedAd: onAdClick");
            }

            @Override
            public void onAdClosed() {
                Log.d(TAG, "FeedAd: onAdClosed");
            }

            @Override
            public void onAdReward() {
                Log.d(TAG, "FeedAd: onAdReward");
            }

            @Override
            public void onFail(String msg) {
                Log.d(TAG, "FeedAd: onFail Msg:" + msg);
                // An icon failure starts the banner cycle, so a failing icon can leave both
                // refresh timers running.
                getInstance().showBannerAd();
            }
        }, 0, 0);
    }

    /**
     * Holds the same lock as showFeedIconAd. Once this nulls iconAdTimer, a task already waiting
     * on the lock sees the mismatch and does not reshow.
     */
    public synchronized void hideFeedIconAd() {
        CacheVivoIconUtil.hideVivoFloatIconAd();
        getInstance().stopIconAdTimer();
    }

    public String getExtraParams(String key) {
        return SdkManager.getExtraParams(key);
    }

    public void login() {
        JSONObject param = new JSONObject();
        try {
            // Only the VIVO app id and the second VIVO key go into the channel init parameters.
            param.put("appId", Constants.VIVO_APP_ID);
            param.put("appKey", Constants.VIVO_APP_KEY2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SdkManager.applicationInit(mMainActivity.getApplication(), param);
        Log.i(TAG, "全民互动vivo初始化成功");
        // Set before the login result is known, so exitGame forwards even after a failed login.
        mHasLogin = true;
        SdkManager.channelLogin(mMainActivity, new LoginCallback() {
            @Override
            public void onSuccess(int code, String msg) {
                Log.d(TAG, "login success code:" + code + " s:" + msg);
                // On success the splash is shown, and send2js shows the banner and sets mFirst.
                getInstance().showSplashAd();
                send2js(switchData);
            }

            @Override
            public void onFail(int code, String msg) {
                Log.d(TAG, "login fail:" + code + " s:" + msg);
                // Code -12 ends the process: it finishes the activity, clears the reference, then
                // calls System.exit(0). Other failure codes only log.
                if (code == -12) {
                    mMainActivity.finish();
                    mMainActivity = null;
                    System.exit(0);
                }
            }
        });
    }

    public void exitGame() {
        if (mHasLogin) {
            SdkManager.exitGame(mMainActivity);
        }
    }

    public void onEvent(String eventId, String label) {
        // Umeng event with a label; needs mMainActivity from init.
        MobclickAgent.onEvent(mMainActivity, eventId, label);
    }

    public void onEvent(String eventId) {
        MobclickAgent.onEvent(mMainActivity, eventId);
    }

    // 同意隐私
    public void onUserAgreed() {
        // Only below API 23 (M) does agreement start the SDKs here; on M and later this call does
        // nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            getInstance().initAdSdk();
        }
    }

    public void onUserAgreed2(final boolean b) {
        // Passing false sets mFirst and passing true leaves it as it is; this class only ever sets
        // mFirst to true.
        boolean isFirst = !b;
        if (isFirst) {
            mFirst = true;
        }
    }

    public void getGameSwitch() {
        // Reads the biz array of the config. An open1 entry with switchStatus false calls login;
        // with true it calls send2js directly. A yxcp entry sets mInterstitialSwitch. For example,
        // [{switchCode:"OPEN1",switchStatus:true},{switchCode:"yxcp",switchStatus:true}] matches
        // case-insensitively, so send2js runs and interstitials are enabled. Each match acts, so a
        // duplicate open1 would repeat login or send2js.
        SdkManager.getGameSwitch(new ChannelConfigCallBack() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    switchData = "1|" + jsonObject.toString();
                    JSONArray array = jsonObject.getJSONArray("biz");
                    for (int i = 0; i<array.length(); i++) {
                        JSONObject object = (JSONObject) array.get(i);
                        if (object.getString("switchCode").equalsIgnoreCase("open1")) {
                            if (!object.getBoolean("switchStatus")) {
                                login();
                            } else {
                                send2js(switchData);
                            }
                        }
                        if (object.getString("switchCode").equalsIgnoreCase("yxcp")) {
                            mInterstitialSwitch = object.getBoolean("switchStatus");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String msg) {
                // On failure the banner still shows through send2js. Login does not run and
                // interstitials stay off.
                send2js("0|" + msg);
            }
        }, false);
    }

    /**
     * Only logs payload. It shows the banner and sets mFirst.
     */
    public static void send2js(final String payload) {
        Log.d(TAG, "onGetGameSwitch:" + payload);
        getInstance().showBannerAd();
        mFirst = true;
    }

    public void onResume() {
        // mInit keeps the SDKs from seeing resume or pause before initAdSdk has run.
        if(!mInit)return;
        MobclickAgent.onResume(mMainActivity);
        SdkManager.showFloatWindow(mMainActivity);
    }

    public void onPause() {
        if(!mInit)return;
        MobclickAgent.onPause(mMainActivity);
        SdkManager.hideFloatWindow(mMainActivity);
    }

    /**
     * Synchronized so showFeedIconAd on the timer thread cannot re-arm the icon timer while it is
     * being stopped.
     */
    public synchronized void onDestroy() {
        stopBannerAdTimer();
        stopIconAdTimer();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded only after initAdSdk, like resume and pause.
        if(!mInit)return;
        SdkManager.onActivityResult(mMainActivity, requestCode, resultCode, data);
    }

    /**
     * One-shot after 30000 ms. The task posts to the UI thread, where showBannerAd runs unless the
     * timer was stopped meanwhile, and schedules the next run. Exceptions are caught so they don't
     * end the Timer thread.
     */
    public static void startBannerAdTimer() {
        timer = new Timer();
        // Captured so the task can tell whether it still belongs to the live timer: stop sets
        // timer to null and a restart replaces it.
        final Timer current = timer;
        task = new TimerTask() {
            @Override
            public void run() {
                try {
                    GameActivity.mActivity.runOnUiThread(new Runnable() {
                        public void run() {
                            if (timer == current) getInstance().showBannerAd();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // Runs only once; the repeat comes from showBannerAd arming a fresh timer.
        timer.schedule(task, 30 * 1000);
    }

    public static void stopBannerAdTimer() {
        if (timer != null) {
            // Cancelling drops the pending task. Nulling the field makes any run already posted to
            // the UI thread skip its show.
            timer.cancel();
        }
        timer = null;
    }

    /**
     * Same pattern as the banner timer, but the task calls showFeedIconAd directly on the Timer
     * thread.
     */
    public static void startIconAdTimer() {
        iconAdTimer = new Timer();
        final Timer current = iconAdTimer;
        iconAdTask = new TimerTask() {
            @Override
            public void run() {
                try {
                    // Runs on the Timer thread, not the UI thread.
                    // The lock and the check keep a hide that came meanwhile in force.
                    synchronized (getInstance()) {
                        if (iconAdTimer == current) getInstance().showFeedIconAd("icon");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // Runs only once. showFeedIconAd cancels this timer from inside its own task, which
        // java.util.Timer allows, and arms the next one, so icons refresh every 30 s until hidden
        // or destroyed.
        iconAdTimer.schedule(iconAdTask, 30 * 1000);
    }

    public static void stopIconAdTimer() {
        // Not synchronized itself; every caller in this class holds the singleton lock.
        if (iconAdTimer != null) {
            iconAdTimer.cancel();
        }
        iconAdTimer = null;
    }
}
