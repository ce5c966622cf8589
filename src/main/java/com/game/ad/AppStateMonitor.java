/*
 * Turns Android's per-activity start and stop callbacks into app-wide foreground and background
 * events for a single listener. track builds one monitor and registers it on the Application. The
 * monitor's counter rises in onActivityStarted and falls in onActivityStopped, and the listener
 * hears only the transitions from 0 to 1 and from 1 to 0. The other lifecycle callbacks are left
 * empty because they do not change the count.
 */
package com.game.ad;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts the app's started activities: the first to start brings the app to the foreground, the
 * last to stop sends it to the background.
 */
public class AppStateMonitor implements Application.ActivityLifecycleCallbacks {
    public interface AppStateChangeListener {
        void appTurnIntoForeground();

        void appTurnIntoBackGround();
    }

    private final AppStateChangeListener mListener;
    /**
     * Activities between onStart and onStop. When one activity opens another, the new one starts
     * before the old one stops, so the count stays above zero and no background event fires.
     */
    private int mStarted;

    private AppStateMonitor(AppStateChangeListener listener) {
        mListener = listener;
    }

    /**
     * Each call registers a separate monitor with its own count, so calling it twice makes the
     * listener hear every transition twice.
     */
    public static void track(Application application, AppStateChangeListener listener) {
        application.registerActivityLifecycleCallbacks(new AppStateMonitor(listener));
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment tests the old value: a count of 0 reports foreground and leaves 1, while
        // a count of 1 reports nothing and leaves 2.
        if (mStarted++ == 0) {
            mListener.appTurnIntoForeground();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Pre-decrement tests the new value, so only the stop that takes the count from 1 to 0
        // reports background.
        if (--mStarted == 0) {
            mListener.appTurnIntoBackGround();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}
}
