/*
 * Robolectric tests that build the draw-ad view with DrawAdFactory, add it to the activity's
 * content and remove it again. Its private context h and presenter tree i are read by reflection,
 * and everything else through public fields. The tests expect attaching to fill the shared context
 * and start the video helper, and a tap to report a click and pause only for materialJumpType 3.
 * They also expect detaching to release what attaching set up.
 */
package com.kwad.components.ad.draw;

import static com.game.app.Launch.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.game.ad.AdSdk;
import com.game.app.Launch;
import com.kwad.sdk.R;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.mvp.Presenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The draw-ad view as its SDK makes, attaches, taps and detaches it. */
@RunWith(RobolectricTestRunner.class)
public class DrawViewTest {
    private ViewGroup content;

    @Before
    public void setUp() throws Exception {
        Activity activity = Launch.launcher().get();
        content = activity.findViewById(android.R.id.content);
    }

    @After
    public void tearDown() {
        AdSdk.getInstance().onDestroy();
    }

    /**
     * The names must match the declared fields exactly, or getDeclaredField throws
     * NoSuchFieldException.
     */
    private static Object field(b_2 view, String name) throws Exception {
        java.lang.reflect.Field field = b_2.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(view);
    }

    /**
     * Adding the view to the content is what attaches it, so the checks that follow see it
     * attached.
     */
    private b_2 attached(AdTemplate ad) {
        b_2 view = DrawAdFactory.a(content.getContext(), ad);
        content.addView(view);
        return view;
    }

    /**
     * A fresh ComplianceInfo is needed because a plain AdTemplate has none, as the no-compliance
     * case below relies on.
     */
    private static AdTemplate adWithJumpType(int materialJumpType) {
        AdTemplate ad = new AdTemplate();
        ad.adInfo.downloadSafeInfo.complianceInfo = new AdInfo.ComplianceInfo();
        ad.adInfo.downloadSafeInfo.complianceInfo.materialJumpType = materialJumpType;
        return ad;
    }

    @Test
    public void attachTapsAndDetach() throws Exception {
        AdTemplate ad = adWithJumpType(3);
        // 1500 is the saved position the video should start at, checked below as c.position.
        ad.savedPosition = 1500;
        KsDrawAd.AdInteractionListener listener = new KsDrawAd.AdInteractionListener() {};
        b_2 view = DrawAdFactory.a(content.getContext(), ad);
        view.setAdInteractionListener(listener);
        assertTrue(view.a.ad);
        content.addView(view);

        // After attach, the shared context holds the listener, the root container, the ad and the
        // video helper, and the first child presenter shares that context and root.
        com.kwad.components.ad.draw.kwai.b context =
                (com.kwad.components.ad.draw.kwai.b) field(view, "h");
        View root = view.findViewById(R.id.ksad_root_container);
        assertSame(listener, context.a);
        assertSame(root, context.b);
        assertSame(ad, context.c);
        assertSame(view.d_4, context.e);
        Presenter presenter = (Presenter) field(view, "i");
        assertSame(context, presenter.children.get(0).context);
        assertSame(root, presenter.children.get(0).rootView);
        // Attach is expected to start the visibility watcher, prepare the player for the ad at
        // 1500, add one video listener, and register the helper's resume runnable with the
        // watcher.
        assertTrue(view.e.watching);
        assertSame(ad, view.d_4.c.a());
        assertEquals(1500, view.d_4.c.position);
        assertEquals(1, view.d_4.listeners.size());
        assertTrue(view.d_4.b_3.listeners.contains(view.d_4.f_3));

        View button = view.findViewById(R.id.ksad_video_control_button);
        // With jump type 3, a tap logs the click, pauses the video, sets e and shows the control
        // button; pressing the button resumes play and hides it.
        view.a.performClick();
        assertTrue(logged("AdClick", "click " + ad + " type 3"));
        assertFalse(view.d_4.c.playing);
        assertTrue(view.d_4.e);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        assertTrue(view.d_4.c.playing);
        assertEquals(View.GONE, button.getVisibility());

        // Detach must undo attach: the watcher stops, listeners are removed from the helper and
        // the watcher, the player's ad and the context are cleared, and the first presenter loses
        // its context.
        content.removeView(view);
        assertFalse(view.e.watching);
        assertTrue(view.d_4.listeners.isEmpty());
        assertTrue(view.d_4.b_3.listeners.isEmpty());
        assertNull(view.d_4.c.a());
        assertNull(context.c);
        assertNull(presenter.children.get(0).context);
    }

    @Test
    public void onlyJumpType3PausesOnTap() {
        AdTemplate noCompliance = new AdTemplate();
        // Jump type 1 and an ad with no ComplianceInfo both keep playing after a tap, while the
        // click report still carries type 3; only the pause depends on the jump type.
        for (AdTemplate ad : new AdTemplate[] {adWithJumpType(1), noCompliance}) {
            b_2 view = attached(ad);
            view.a.performClick();
            assertTrue(logged("AdClick", "click " + ad + " type 3"));
            assertTrue(view.d_4.c.playing);
        }
    }

    @Test
    public void optionalPresentersFollowTheAdsData() throws Exception {
        // A plain ad leaves d and g null and builds 6 presenters. With download, web card, end
        // card and playable all set, d and g are filled and the tree has 9.
        b_2 plain = attached(new AdTemplate());
        com.kwad.components.ad.draw.kwai.b context =
                (com.kwad.components.ad.draw.kwai.b) field(plain, "h");
        assertNull(context.d);
        assertNull(context.g);
        assertEquals(6, ((Presenter) field(plain, "i")).children.size());

        AdTemplate ad = new AdTemplate();
        ad.adInfo.downloadAd = ad.adInfo.webCard = ad.adInfo.endCard = ad.adInfo.playable = true;
        b_2 full = attached(ad);
        context = (com.kwad.components.ad.draw.kwai.b) field(full, "h");
        assertNotNull(context.d);
        assertNotNull(context.g);
        assertEquals(9, ((Presenter) field(full, "i")).children.size());
    }
}
