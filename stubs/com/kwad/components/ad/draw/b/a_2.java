// Stand-in for a class of the ad SDK that b_2 belongs to (the SDK is not rebuilt): the draw ad's
// video helper. a() makes the player for its ad, a(long) starts it at a position, c() pauses and
// b() resumes, telling the listeners added with a(g).
package com.kwad.components.ad.draw.b;

import com.kwad.components.core.video.DetailVideoView;
import com.kwad.components.core.video.g;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public final AdTemplate a;
    public final com.kwad.components.core.widget.kwai.b b_3;
    public final com.kwad.components.core.video.a c = new com.kwad.components.core.video.a();
    public DetailVideoView d_3;
    public boolean e;
    // Resumes the video when its view shows again.
    public final Runnable f_3 = this::b;
    public final List<g> listeners = new ArrayList<>();

    public a_2(AdTemplate ad, DetailVideoView videoView,
               com.kwad.components.core.widget.kwai.b visibility) {
        a = ad;
        d_3 = videoView;
        b_3 = visibility;
    }

    public void a() {
        c.ad = a;
    }

    public void a(long position) {
        c.position = position;
        c.playing = true;
    }

    public void c() {
        c.playing = false;
        for (g listener : listeners) {
            listener.a();
        }
    }

    public void b() {
        c.playing = true;
        for (g listener : listeners) {
            listener.b();
        }
    }

    public void a(g listener) {
        listeners.add(listener);
    }

    public void b(g listener) {
        listeners.remove(listener);
    }
}
