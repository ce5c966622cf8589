// Stand-in for the merge ad SDK's callback (the SDK is not rebuilt).
package com.qmwan.merge;

public interface LoginCallback {
    void onSuccess(int code, String msg);

    void onFail(int code, String msg);
}
