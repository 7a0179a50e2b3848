/*
 * Checks the exit confirmation that back opens on Home or on the language selector. Back starts
 * DialogExit2 instead of finishing the screen. Its cancel button leads through SplashScr with an
 * exit extra, and the splash sends the phone home after two seconds of looper time. Accept opens
 * the store page, and later just closes the dialog.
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
import android.view.KeyEvent;

import com.obtanex.learnfrench.activities.DialogExit2;
import com.obtanex.learnfrench.activities.HomeActivity;
import com.obtanex.learnfrench.activities.SelectorActivity;
import com.obtanex.learnfrench.activities.SplashScr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {

    @Test
    public void backOnHomeAndYesLeaveForThePhonesHomeScreen() {
        HomeActivity home = AppScreens.openHome();
        pressBack(home);
        assertFalse(home.isFinishing());
        DialogExit2 dialog = AppScreens.openNext(DialogExit2.class);

        // The exit dialog reuses the rate dialog's button ids; cancel is the button that leaves.
        dialog.findViewById(R.id.ratemyapp_dialog_cancel_button).performClick();
        assertTrue(dialog.isFinishing());
        Intent exit = AppScreens.nextStarted();
        assertTrue(exit.getBooleanExtra("exit", false));
        SplashScr splash = AppScreens.open(exit, SplashScr.class);
        // Nothing starts at once, because the splash waits before sending the user to the
        // launcher.
        assertNull(AppScreens.nextStarted());

        // Advancing the main looper's clock lets the splash's delayed work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent phoneHome = AppScreens.nextStarted();
        assertEquals(Intent.ACTION_MAIN, phoneHome.getAction());
        assertTrue(phoneHome.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backOnTheSelectorThenLaterOrRate() {
        SelectorActivity selector = Robolectric.buildActivity(SelectorActivity.class).setup().get();
        pressBack(selector);
        assertFalse(selector.isFinishing());
        DialogExit2 dialog = AppScreens.openNext(DialogExit2.class);

        dialog.findViewById(R.id.ratemyapp_dialog_accept_button).performClick();
        // Accept opens the store page for this package but leaves the dialog open.
        assertEquals("market://details?id=com.obtanex.learnfrench", AppScreens.nextStarted().getDataString());
        assertFalse(dialog.isFinishing());

        dialog.findViewById(R.id.ratemyapp_dialog_later_button).performClick();
        assertTrue(dialog.isFinishing());
        // Later closes the dialog without starting any screen.
        assertNull(AppScreens.nextStarted());
    }

    /** The back key as the phone sends it: down, then up. */
    private static void pressBack(Activity screen) {
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
