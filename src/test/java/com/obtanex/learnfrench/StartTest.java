/*
 * Starts the app from the launch intent the package manager gives, as the launcher would, and
 * follows it to the next screen. The launcher activity is built from that intent and its
 * main-looper tasks are run. Simulated time is then advanced past its timer before the started
 * intent is opened as SelectorActivity. The launcher's class name is checked last, so the printed
 * lines show how far the start got before any failure.
 */
package com.obtanex.learnfrench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.obtanex.learnfrench.activities.SelectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Starts the app as Android does (README: the start command): the manifest's launcher activity, its timers, the next screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherActivityGoesOnToTheLanguageSelector() throws Exception {
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(packageName);
        // asSubclass fails right away if the manifest's launcher class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Started: " + launcher.getSimpleName());

        AppScreens.idle(); // the ad stand-in reports its failed load
        // The failed interstitial load starts nothing by itself, so the splash screen is still
        // waiting for its timer.
        assertNull(AppScreens.nextStarted());
        // Advancing the clock by 1200 ms passes the splash timer, after which the splash is
        // finishing and has started the selector.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        assertTrue(splash.isFinishing());

        SelectorActivity selector = AppScreens.openNext(SelectorActivity.class);
        assertFalse(selector.isFinishing());
        System.out.println("Reached: " + selector.getClass().getSimpleName());
        assertEquals("SplashScr", launcher.getSimpleName());
    }
}
