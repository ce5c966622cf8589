// Stand-in for a class of the ad SDK that b_2 belongs to (the SDK is not rebuilt): a helper of the
// draw ad, made for its ad.
package com.kwad.components.ad.draw.a.a;

import com.kwad.sdk.core.response.model.AdTemplate;

public class a_2 {
    public final AdTemplate ad;

    public a_2(AdTemplate ad) {
        this.ad = ad;
    }
}
