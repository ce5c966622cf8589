// Stand-in for the merge ad SDK's callback (the SDK is not rebuilt).
package com.qmwan.merge;

public interface RewardVideoCallback {
    void onAdShow(double price);

    void onAdClose();

    void onVideoComplete();

    void onVideoError(int code, String msg);

    void onReward(String type, String amount, double price);

    void onAdClick();

    void onFail(int code, String msg);
}
