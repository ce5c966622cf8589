// Stand-in for a class of the ad SDK that b_2 belongs to (the SDK is not rebuilt): answers the
// video position saved for an ad.
package com.kwad.sdk.utils;

import com.kwad.sdk.core.response.model.AdTemplate;

public class k {
    public static long d(AdTemplate template) {
        return template.savedPosition;
    }
}
