// Stand-in for QuickSDK's Extend: its channel number is CHANNEL_TYPE.
package com.quicksdk;

public class Extend {
    public static final int CHANNEL_TYPE = 88;
    private static final Extend instance = new Extend();

    public static Extend getInstance() {
        return instance;
    }

    public int getChannelType() {
        return CHANNEL_TYPE;
    }
}
