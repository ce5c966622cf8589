// Stand-in for a class of the ad SDK that b_2 belongs to (the SDK is not rebuilt): a listener of
// the video helper, told a() on pause and b() on resume.
package com.kwad.components.core.video;

public interface g {
    void a();

    void b();

    void c();
}
