// Stand-in for the merge ad SDK's callback (the SDK is not rebuilt).
package com.qmwan.merge;

public interface MessageCallback {
    void onAdShow();

    void onAdClicked();

    void onAdClosed();

    void onAdReward();

    void onFail(String msg);
}
