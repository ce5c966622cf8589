// Stand-in for a class of the ad SDK that b_2 belongs to (the SDK is not rebuilt): reads flags of
// an AdInfo.
package com.kwad.sdk.core.response.a;

import com.kwad.sdk.core.response.model.AdInfo;

public class a_2 {
    public static boolean C(AdInfo info) {
        return info.downloadAd;
    }

    public static boolean D(AdInfo info) {
        return info.webCard;
    }
}
