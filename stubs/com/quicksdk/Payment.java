// Stand-in for QuickSDK's Payment: there is no billing here, so every order is answered unpaid.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public class Payment {
    private static final Payment instance = new Payment();

    public static Payment getInstance() {
        return instance;
    }

    public void pay(Activity activity, OrderInfo order, GameRoleInfo role) {
        Log.d("QuickSDK", "pay " + order + " " + role);
        QuickSDK.getInstance().payNotifier.onFailed("unpaid", "no billing in the stand-in", "");
    }
}
