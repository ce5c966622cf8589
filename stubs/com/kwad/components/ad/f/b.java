// Stand-in for a class of the ad SDK that b_2 belongs to (the SDK is not rebuilt): the playable
// part of a draw ad.
package com.kwad.components.ad.f;

public class b {
}
