// Stand-in for a class of the ad SDK that b_2 belongs to (the SDK is not rebuilt): watches whether
// the ad's view shows, from b() until e(), for the listeners added with a(listener).
package com.kwad.components.core.widget.kwai;

import java.util.ArrayList;
import java.util.List;

public class b {
    public final List<Runnable> listeners = new ArrayList<>();
    public boolean watching;

    public void b() {
        watching = true;
    }

    public void e() {
        watching = false;
    }

    public void a(Runnable listener) {
        listeners.add(listener);
    }

    public void b(Runnable listener) {
        listeners.remove(listener);
    }
}
