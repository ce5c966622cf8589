// Stand-in for a class of the ad SDK that b_2 belongs to (the SDK is not rebuilt): reads flags of
// an ad.
package com.kwad.sdk.core.response.a;

import com.kwad.sdk.core.response.model.AdTemplate;

public class b {
    public static boolean c(AdTemplate template) {
        return template.adInfo.endCard;
    }

    public static boolean m(AdTemplate template) {
        return template.adInfo.playable;
    }
}
