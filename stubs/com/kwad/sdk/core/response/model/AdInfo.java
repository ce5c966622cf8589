// Stand-in for a class of the ad SDK that b_2 belongs to (the SDK is not rebuilt): the ad's data
// that the response helpers read. downloadSafeInfo is never null; its complianceInfo may be.
package com.kwad.sdk.core.response.model;

public class AdInfo {
    public final DownloadSafeInfo downloadSafeInfo = new DownloadSafeInfo();
    public boolean downloadAd;
    public boolean webCard;
    public boolean endCard;
    public boolean playable;

    public static class DownloadSafeInfo {
        public ComplianceInfo complianceInfo;
    }

    public static class ComplianceInfo {
        public int materialJumpType;
    }
}
