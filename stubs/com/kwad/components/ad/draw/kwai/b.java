// Stand-in for a class of the ad SDK that b_2 belongs to (the SDK is not rebuilt): the draw ad's
// context, which its presenters share; a() releases it.
package com.kwad.components.ad.draw.kwai;

import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.view.AdBaseFrameLayout;

public class b {
    public KsDrawAd.AdInteractionListener a;
    public AdBaseFrameLayout b;
    public AdTemplate c;
    public com.kwad.components.core.c.a.b d;
    public com.kwad.components.ad.draw.b.a_2 e;
    public com.kwad.components.ad.draw.a.a.a_2 f;
    public com.kwad.components.ad.f.b g;

    public void a() {
        a = null;
        b = null;
        c = null;
        d = null;
        e = null;
        f = null;
        g = null;
    }
}
