// Stand-in for a class of the ad SDK that b_2 belongs to (the SDK is not rebuilt): a video
// listener that does nothing until overridden.
package com.kwad.components.core.video;

public class h implements g {
    @Override
    public void a() {}

    @Override
    public void b() {}

    @Override
    public void c() {}
}
