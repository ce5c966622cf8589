/*
 * Fixed ids and channel names read by AdSdk: APP_ID and APP_CHANNEL for SdkManager.init, the UM_
 * pair for Umeng, and VIVO_APP_ID with VIVO_APP_KEY2 for the channel init in login.
 */
package com.game.ad;

public final class Constants {
    public static final String APP_CHANNEL = "VIVO";
    public static final String APP_ID = "YOUR_APP_ID";

    public static final String UM_APP_KEY = "YOUR_UM_APP_KEY";
    public static final String UM_CHANNEL = "vivo";

    public static final String VIVO_APP_ID = "YOUR_VIVO_APP_ID";
    public static final String VIVO_CP_ID = "YOUR_VIVO_CP_ID";
    public static final String VIVO_APP_KEY = "YOUR_VIVO_APP_KEY";
    public static final String VIVO_APP_KEY2 = "YOUR_VIVO_APP_KEY2";
}
