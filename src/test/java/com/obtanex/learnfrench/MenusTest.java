/*
 * Drives the options menu of two screens under Robolectric and checks the intent that each menu
 * item starts. checkMenu clicks the items one by one and reads each result through
 * AppScreens.nextStarted, so every click is paired with exactly one read. It checks the store-app
 * links first and then calls browserOnly, which changes the shared package manager for the rest of
 * the test, so the fallback checks have to come last. homeMenu runs it on the home screen, and
 * favoritesMenu runs it on the favorites list reached from home's menu.
 */
package com.obtanex.learnfrench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.obtanex.learnfrench.activities.AboutUs;
import com.obtanex.learnfrench.activities.FavoritesWordsListActivity;
import com.obtanex.learnfrench.activities.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenusTest {
    private static final String STORE_PAGE = "details?id=com.obtanex.learnfrench";

    /**
     * Clicking and reading the next started intent in one step ties each assertion to the item
     * that produced the intent.
     */
    private static Intent click(Activity screen, int item) {
        shadowOf(screen).clickMenuItem(item);
        return AppScreens.nextStarted();
    }

    /** A phone with a browser and no store app: only http pages answer, and an unanswered intent throws. */
    private static void browserOnly() {
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, web);
        // With checkActivities(true), starting an intent that no registered activity resolves
        // throws. The market-scheme intents can then no longer be started, and the rate and
        // more-apps items must fall back to the http pages that the last checks of checkMenu
        // expect.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    private static void checkMenu(Activity screen) {
        Intent share = click(screen, R.id.action_share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Learn French with this app: http://play.google.com/store/apps/" + STORE_PAGE, share.getStringExtra(Intent.EXTRA_TEXT));
        AppScreens.open(click(screen, R.id.action_about), AboutUs.class);
        assertEquals("market://" + STORE_PAGE, click(screen, R.id.action_rate).getDataString());
        assertEquals("market://search?q=pub:Example Publisher", click(screen, R.id.more_apps).getDataString());
        assertTrue(click(screen, R.id.web_side).getDataString().startsWith("https://www."));
        assertTrue(click(screen, R.id.policies).getDataString().endsWith("/policy/"));

        // The report item wraps its mail intent in a chooser, so the mail intent itself is read
        // from the chooser's EXTRA_INTENT. Its body carries device details such as the Build
        // manufacturer.
        Intent chooser = click(screen, R.id.report_problem);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:support@app-maker.example", mail.getDataString());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("\nManufacturer: " + Build.MANUFACTURER + "\n"));

        // This call has to stay after the market checks, because from here on the package manager
        // answers only http VIEW intents.
        browserOnly();
        assertEquals("http://play.google.com/store/apps/" + STORE_PAGE, click(screen, R.id.action_rate).getDataString());
        assertEquals("http://play.google.com/store/search?q=pub:Example Publisher", click(screen, R.id.more_apps).getDataString());
    }

    @Test
    public void homeMenu() {
        checkMenu(AppScreens.openHome());
    }

    @Test
    public void favoritesMenu() {
        // The favorites list is reached through home's menu, as a user reaches it, so checkMenu
        // runs on a screen that the app itself started.
        shadowOf(AppScreens.openHome()).clickMenuItem(R.id.favorite_word_link);
        checkMenu(AppScreens.openNext(FavoritesWordsListActivity.class));
    }
}
