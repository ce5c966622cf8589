// Stand-in for a class of the ad SDK that b_2 belongs to (the SDK is not rebuilt): the video
// player. a() answers the ad it plays, null until made and after g() releases it.
package com.kwad.components.core.video;

import com.kwad.sdk.core.response.model.AdTemplate;

public class a {
    public AdTemplate ad;
    public long position;
    public boolean playing;

    public AdTemplate a() {
        return ad;
    }

    public void g() {
        ad = null;
        playing = false;
    }
}
