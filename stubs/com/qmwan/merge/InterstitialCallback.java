// Stand-in for the merge ad SDK's callback (the SDK is not rebuilt).
package com.qmwan.merge;

public interface InterstitialCallback {
    void onAdShow(double price);

    void onAdClicked();

    void onAdClosed();

    void onFail(String msg);
}
