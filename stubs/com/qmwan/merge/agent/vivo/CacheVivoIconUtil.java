// Stand-in for the merge ad SDK's vivo icon ad (the SDK is not rebuilt): logs its call.
package com.qmwan.merge.agent.vivo;

import android.util.Log;

public class CacheVivoIconUtil {
    public static void hideVivoFloatIconAd() {
        Log.d("SdkManager", "hideVivoFloatIconAd");
    }
}
