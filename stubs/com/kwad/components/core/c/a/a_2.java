// Stand-in for a class of the ad SDK that b_2 belongs to (the SDK is not rebuilt): reports an ad's
// click, as its builder a_3 describes it, and then calls the builder's callback.
package com.kwad.components.core.c.a;

import android.content.Context;
import android.util.Log;

import com.kwad.sdk.core.response.model.AdTemplate;

public class a_2 {
    public static void a(a_3 click) {
        Log.d("AdClick", "click " + click.ad + " type " + click.type);
        click.callback.a();
    }

    public interface b {
        void a();
    }

    public static class a_3 {
        final Context context;
        AdTemplate ad;
        com.kwad.components.core.c.a.b downloadHelper;
        boolean fromPlayer;
        int type;
        b callback;

        public a_3(Context context) {
            this.context = context;
        }

        public a_3 a(AdTemplate ad) {
            this.ad = ad;
            return this;
        }

        public a_3 a(com.kwad.components.core.c.a.b downloadHelper) {
            this.downloadHelper = downloadHelper;
            return this;
        }

        public a_3 a(boolean fromPlayer) {
            this.fromPlayer = fromPlayer;
            return this;
        }

        public a_3 a(int type) {
            this.type = type;
            return this;
        }

        public a_3 a(b callback) {
            this.callback = callback;
            return this;
        }
    }
}
