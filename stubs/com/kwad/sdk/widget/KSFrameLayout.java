// Stand-in for a class of the ad SDK that b_2 belongs to (the SDK is not rebuilt): c_() runs when the
// view is attached to a window and b_() when it is detached.
package com.kwad.sdk.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class KSFrameLayout extends FrameLayout {
    public KSFrameLayout(Context context) {
        super(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        c_();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        b_();
    }

    public void b_() {}

    public void c_() {}
}
