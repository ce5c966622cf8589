// Stand-in for a class of the ad SDK that b_2 belongs to (the SDK is not rebuilt): one of the draw
// ad's presenters.
package com.kwad.components.ad.draw.a.kwai;

import com.kwad.sdk.mvp.Presenter;

public class a_2 extends Presenter {
}
