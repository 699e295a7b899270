/*
 * Ends the app by finishing the activity that MainActivity.Get() returns, which must already
 * exist, and then killing this process.
 */
package com.pellalix.utility;

import android.os.Process;

import com.pellalix.MainActivity;

public class Helper {
    /** Closes MainActivity and ends the process. */
    public static void ExitApplication() {
        MainActivity.Get().finish();
        Process.killProcess(Process.myPid());
    }
}
