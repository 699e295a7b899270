// Stand-in for QuickSDK's Application, which has no setup of its own here.
package com.quicksdk;

import android.app.Application;

public class QuickSdkApplication extends Application {
}
