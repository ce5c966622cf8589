// Stand-in for a class of the ad SDK that b_2 belongs to (the SDK is not rebuilt): the draw ad and
// the listener that its app hands in.
package com.kwad.sdk.api;

public interface KsDrawAd {
    interface AdInteractionListener {}
}
