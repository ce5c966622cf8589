/*
 * Keeps a static handle to the running Application and registers an app-state listener, so that
 * each return to the foreground asks the ad SDK for its awaken ad.
 */
package com.game.app;

import android.app.Application;
import android.content.Context;

import com.game.ad.AdSdk;
import com.game.ad.AppStateMonitor;

public class GameApp extends Application {
    private static GameApp mGameApp;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getGameApp returns null until this has run.
        mGameApp = this;
        AppStateMonitor.track(this, new AppStateMonitor.AppStateChangeListener() {
            @Override
            public void appTurnIntoForeground() {
                AdSdk.getInstance().showAwakenAd();
            }

            @Override
            public void appTurnIntoBackGround() {

            }
        });
    }

    public static GameApp getGameApp() {
        return mGameApp;
    }
}
