// Stand-in for a class of the ad SDK that b_2 belongs to (the SDK is not rebuilt): the root
// container of the draw-ad layout.
package com.kwad.sdk.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdBaseFrameLayout extends FrameLayout {
    public AdBaseFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
