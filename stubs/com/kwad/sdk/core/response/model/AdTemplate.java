// Stand-in for a class of the ad SDK that b_2 belongs to (the SDK is not rebuilt): an ad as the
// server sends it, with its AdInfo and the video position saved for it.
package com.kwad.sdk.core.response.model;

public class AdTemplate {
    public AdInfo adInfo = new AdInfo();
    public long savedPosition;
}
