/*
 * Shows the QuickSDK splash on a white background and, once it stops, requests a fixed set of
 * runtime permissions through AndPermission. The granted and denied actions both call
 * nextActivity, which starts MainActivity and finishes this activity.
 */
package com.pellalix.channelagent.quicksdk;

import android.content.Intent;
import android.graphics.Color;

import com.pellalix.MainActivity;
import com.quicksdk.QuickSdkSplashActivity;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

public class SplashActivity extends QuickSdkSplashActivity {

    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }

    @Override
    public void onSplashStop() {
        // Permissions are requested only after the splash has stopped, and MainActivity is started
        // only from the permission result actions.
        requestPermission();
    }

    private void nextActivity() {
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        // Finishing removes the splash from the back stack, so going back from MainActivity does
        // not return here.
        finish();
    }

    // 无论授权与否都进入主界面
    private void requestPermission() {
        // The request runs asynchronously; nextActivity runs from whichever result action fires,
        // not from this call.
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.CAMERA",
                        "android.permission.READ_PHONE_STATE",
                        "android.permission.RECORD_AUDIO",
                        "android.permission.READ_SMS",
                        "android.permission.RECEIVE_SMS",
                        "android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.CALL_PHONE",
                        "android.permission.SEND_SMS",
                        "android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.READ_CALENDAR")
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        MainAgent.cLogd("权限：onGranted");
                        nextActivity();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        MainAgent.cLogd("权限：onDenied");
                        nextActivity();
                    }
                })
                .start();
    }
}
