/*
 * Each call builds a new container, adds it to the activity and overwrites the static field that
 * other code reads, so a second call leaves two containers on screen.
 */
package com.sdk;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Adds the banner container over the Unity player, at the bottom of the activity. AdSdk shows the
 * banner in mBannerLayout.
 */
public class Customer {
    public static ViewGroup mBannerLayout;

    public static void addCustomerContent(Activity activity) {
        mBannerLayout = new FrameLayout(activity);
        // Hidden until a banner shows.
        mBannerLayout.setVisibility(View.GONE);
        // Full width and only as tall as its content; Gravity.BOTTOM pins it to the bottom of the
        // content frame, over views added before it.
        activity.addContentView(mBannerLayout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));
    }
}
