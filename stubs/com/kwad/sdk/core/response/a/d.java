// Stand-in for a class of the ad SDK that b_2 belongs to (the SDK is not rebuilt): reads the ad's
// AdInfo.
package com.kwad.sdk.core.response.a;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public class d {
    public static AdInfo j(AdTemplate template) {
        return template.adInfo;
    }
}
