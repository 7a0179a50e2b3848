package com.obtanex.learnfrench;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.obtanex.learnfrench.activities.HomeActivity;
import com.obtanex.learnfrench.activities.SelectorActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

/** Follows the app from screen to screen as Android would: the next started intent is the next screen. */
final class AppScreens {

    /**
     * Takes the oldest started intent not yet taken, or null when there is none.
     */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static <T extends Activity> T open(Intent intent, Class<T> screen) {
        // Fails unless the intent targets the expected screen, so a wrong navigation shows up
        // here.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Runs the main thread's pending work so the screen is settled before any check.
        idle();
        return activity;
    }

    static <T extends Activity> T openNext(Class<T> screen) {
        return open(nextStarted(), screen);
    }

    /** The language selector, then a tap on English: Home over the English database. */
    static HomeActivity openHome() {
        SelectorActivity selector = Robolectric.buildActivity(SelectorActivity.class).setup().get();
        selector.findViewById(R.id.button_entofr).performClick();
        HomeActivity home = openNext(HomeActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // Home's check for the speech data
        return home;
    }

    /** Picks an item of a row's context menu: the app's context menus give their items the row's id. */
    static void chooseInContextMenu(Activity screen, long rowId, int titleId) {
        // The row id is cast to int for the menu item id.
        RoboMenuItem item = new RoboMenuItem((int) rowId);
        // The title must match exactly because the screens choose the action by title.
        item.setTitle(screen.getString(titleId));
        screen.onMenuItemSelected(Window.FEATURE_CONTEXT_MENU, item);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
