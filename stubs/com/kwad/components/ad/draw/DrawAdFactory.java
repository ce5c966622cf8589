// Stand-in for the part of the ad SDK (not rebuilt) that makes the draw-ad view b_2 for an ad,
// filling the fields that b_2's c_() uses.
package com.kwad.components.ad.draw;

import android.content.Context;

import com.kwad.sdk.core.response.model.AdTemplate;

public final class DrawAdFactory {
    public static b_2 a(Context context, AdTemplate ad) {
        b_2 view = new b_2(context);
        view.b_4 = ad;
        view.c = com.kwad.sdk.core.response.a.d.j(ad);
        view.e = new com.kwad.components.core.widget.kwai.b();
        view.d_4 = new com.kwad.components.ad.draw.b.a_2(ad, view.a, view.e);
        return view;
    }
}
