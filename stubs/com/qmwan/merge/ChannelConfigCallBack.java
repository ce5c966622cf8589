// Stand-in for the merge ad SDK's callback (the SDK is not rebuilt).
package com.qmwan.merge;

import org.json.JSONObject;

public interface ChannelConfigCallBack {
    void onSuccess(JSONObject jsonObject);

    void onFail(String msg);
}
