/*
 * Checks the launch path: the application is a GameApplication, and the splash finishes and starts
 * MainActivity. That activity's SDK init then reaches a recorder registered beforehand. Every
 * permission the package requests is granted first, so the splash's permission step passes without
 * a prompt.
 */
package com.pellalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.pellalix.channelagent.quicksdk.GameApplication;
import com.pellalix.channelagent.quicksdk.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Starts the app as a launcher would: the splash, its permission request, then MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashEndsInMainActivityWhoseSdkInitReachesTheGame() throws Exception {
        // Registered first, because the init result goes to whichever listener is set when
        // MainActivity starts.
        GameRecorder game = new GameRecorder();
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof GameApplication);
        // Grants exactly the permissions that the package requests, read from its own PackageInfo.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(
                app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // AndPermission checks the grants again on a background thread.
        for (int i = 0; i < 500 && !splash.isFinishing(); i++) {
            // Polls for up to 500 rounds of 10 ms, about five seconds, and idles the main looper
            // each round so the result posted back from the background check can finish the
            // splash.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The splash's hand-off is the Intent it started; the test checks that Intent's target and
        // then launches MainActivity from the same Intent.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        Robolectric.buildActivity(MainActivity.class, next).setup();
        // The recorder sees only the init result: nothing on the launch path signs an account in.
        assertEquals(List.of("init 0"), game.events);
    }
}
