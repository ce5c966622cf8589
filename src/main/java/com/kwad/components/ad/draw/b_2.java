/*
 * Builds a full-frame video ad view. The constructor inflates the layout and wires the video
 * surface and its control button to one click handler. c_ assembles a context object from the
 * template, ad info, listener and helper, then feeds it to a presenter chain chosen by checks on
 * those values. It also resumes the helper at a saved position and registers a listener that shows
 * or hides the control button. b_ tears this down. c_ dereferences e and d_4 directly, so both
 * must be set before it runs, while b_ checks each field for null.
 */
package com.kwad.components.ad.draw;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.kwad.components.core.video.DetailVideoView;
import com.kwad.components.core.video.g;
import com.kwad.components.core.video.h;
import com.kwad.components.core.widget.kwai.b;
import com.kwad.sdk.R;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.view.AdBaseFrameLayout;
import com.kwad.sdk.mvp.Presenter;
import com.kwad.sdk.utils.k;
import com.kwad.sdk.widget.KSFrameLayout;

public final class b_2 extends KSFrameLayout {
    AdTemplate b_4;
    AdInfo c;
    com.kwad.components.ad.draw.b.a_2 d_4;
    b e;
    private KsDrawAd.AdInteractionListener f;
    private com.kwad.components.ad.draw.kwai.b h;
    private Context j;
    private Presenter i;
    private boolean k_3;
    private AdBaseFrameLayout g;
    private ImageView l;
    DetailVideoView a;

    public b_2(Context context) {
        super(context);
        this.j = context;
        View.inflate(context, R.layout.ksad_draw_layout, this);
        this.g = findViewById(R.id.ksad_root_container);
        this.l = this.g.findViewById(R.id.ksad_video_control_button);
        this.a = this.g.findViewById(R.id.ksad_video_player);
        this.a.setAd(true);
        // m is a field initializer, which runs before this constructor body, so it is already
        // non-null here.
        this.a.setOnClickListener(this.m);
        this.l.setOnClickListener(this.m);
    }

    private View.OnClickListener m = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            // This reads h, which only c_ builds, so clicks are expected only after c_ has run.
            // The action is launched on every click with an empty callback, before any playback
            // change.
            com.kwad.components.core.c.a.a_2.a(new com.kwad.components.core.c.a.a_2.a_3(b_2.this.h.b.getContext())
                    .a(b_2.this.h.c).a(b_2.this.h.d).a(false).a(3)
                    .a(new com.kwad.components.core.c.a.a_2.b() {
                        @Override
                        public final void a() {

                        }
                    }));
            AdInfo info = com.kwad.sdk.core.response.a.d.j(b_2.this.h.c);
            // A missing complianceInfo maps to -1, so playback toggles only when materialJumpType
            // is exactly 3. For any other value, the click only launches the action above.
            if (3 == (info.downloadSafeInfo.complianceInfo == null ? -1 : info.downloadSafeInfo.complianceInfo.materialJumpType)) {
                // toggle playback
                d_4.e = !k_3;
                if (!k_3) {
                    d_4.c();
                } else {
                    d_4.b();
                }
                k_3 = !k_3;
            }
        }
    };
    /**
     * n shows the control button on a() and hides it on b() and c(). c_ registers it with d_4 and
     * b_ removes it.
     */
    private g n = new h() {
        @Override
        public final void a() {
            super.a();
            b_2.this.l.setVisibility(View.VISIBLE);
        }

        @Override
        public final void b() {
            super.b();
            b_2.this.l.setVisibility(View.GONE);
        }

        @Override
        public final void c() {
            super.c();
            b_2.this.l.setVisibility(View.GONE);
        }
    };

    @Override
    public final void b_() {
        super.b_();
        if (this.e != null) {
            this.e.e();
        }
        if (this.d_4 != null) {
            // This unregisters f_3 from b_3, the reverse of the b_3.a(f_3) call in c_, after
            // clearing d_3 and before c.g().
            com.kwad.components.ad.draw.b.a_2 helper = this.d_4;
            helper.d_3 = null;
            helper.b_3.b(helper.f_3);
            helper.c.g();
            this.d_4.b(this.n);
        }
        if (this.h != null) {
            this.h.a();
        }
        if (this.i != null) {
            this.i.p();
        }
    }

    @Override
    public final void c_() {
        super.c_();
        com.kwad.components.ad.draw.kwai.b drawContext = new com.kwad.components.ad.draw.kwai.b();
        drawContext.a = this.f;
        drawContext.b = this.g;
        drawContext.c = this.b_4;
        // The optional parts d and g are created only when these checks on c or b_4 pass;
        // otherwise they stay null in the context.
        if (com.kwad.sdk.core.response.a.a_2.C(this.c)) {
            drawContext.d = new com.kwad.components.core.c.a.b(this.b_4);
        }
        drawContext.e = this.d_4;
        drawContext.f = new com.kwad.components.ad.draw.a.a.a_2(this.b_4);
        if (com.kwad.sdk.core.response.a.b.m(this.b_4)) {
            drawContext.g = new com.kwad.components.ad.f.b();
        }
        this.h = drawContext;
        Presenter presenter = new Presenter();
        presenter.a(new com.kwad.components.ad.draw.a.kwai.a_2());
        presenter.a(new com.kwad.components.ad.draw.a.b_2());
        presenter.a(new com.kwad.components.ad.draw.a.d());
        presenter.a(new com.kwad.components.ad.draw.a.c());
        presenter.a(new com.kwad.components.ad.draw.a.a.b());
        // Presenters are added in a fixed order, and three of them depend on the template or info
        // checks.
        if (com.kwad.sdk.core.response.a.b.c(this.b_4)) {
            presenter.a(new com.kwad.components.ad.draw.a.a.c());
        }
        presenter.a(new com.kwad.components.ad.draw.a.b.a_2());
        if (com.kwad.sdk.core.response.a.b.m(this.b_4)) {
            presenter.a(new com.kwad.components.ad.draw.a.b.b());
        }
        if (com.kwad.sdk.core.response.a.a_2.D(this.c)) {
            presenter.a(new com.kwad.components.ad.draw.a.a_2());
        }
        this.i = presenter;
        // The presenter is bound to the root view g and then given h, which is fully populated by
        // this point.
        this.i.c(this.g);
        this.i.a(this.h);
        this.e.b();
        com.kwad.components.ad.draw.b.a_2 helper = this.d_4;
        // The position is read before helper.a() may run when c.a() returns null, and it is then
        // applied through helper.a(position).
        long position = k.d(helper.a);
        if (helper.c.a() == null) {
            helper.a();
        }
        helper.a(position);
        helper.b_3.a(helper.f_3);
        this.d_4.a(this.n);
    }

    public final void setAdInteractionListener(KsDrawAd.AdInteractionListener listener) {
        this.f = listener;
    }

}
