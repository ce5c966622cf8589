// Stand-in for a class of the ad SDK that b_2 belongs to (the SDK is not rebuilt): the download
// helper of an app ad.
package com.kwad.components.core.c.a;

import com.kwad.sdk.core.response.model.AdTemplate;

public class b {
    public final AdTemplate ad;

    public b(AdTemplate ad) {
        this.ad = ad;
    }
}
