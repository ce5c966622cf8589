// Stand-in for a class of the ad SDK that b_2 belongs to (the SDK is not rebuilt): the view that
// the ad's video plays in.
package com.kwad.components.core.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DetailVideoView extends FrameLayout {
    public boolean ad;

    public DetailVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAd(boolean ad) {
        this.ad = ad;
    }
}
