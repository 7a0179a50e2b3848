/*
 * Tests the rating prompt on SelectorActivity launches, which counts launches and stores the
 * first-launch date in the "ratemyapp" preferences. launch builds fresh activities and returns the
 * latest dialog shown since its reset. daysPass rewrites the stored first-launch time, so an
 * earlier launch must already have written it. The preferences persist across launches within a
 * test, so counts add up: for example, five launches, then three days moved back, then one more
 * launch brings the prompt.
 */
package com.obtanex.learnfrench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.obtanex.learnfrench.activities.SelectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** SelectorActivity counts each launch through RateMyApp: five launches and three days bring the prompt. */
@RunWith(RobolectricTestRunner.class)
public class RateMyAppTest {

    /**
     * Resetting ShadowDialog first means that a null result shows none of these launches opened a
     * dialog, rather than returning one left over from earlier.
     */
    private static Dialog launch(int times) {
        ShadowDialog.reset();
        for (int i = 0; i < times; i++) {
            Robolectric.buildActivity(SelectorActivity.class).setup();
        }
        return ShadowDialog.getLatestDialog();
    }

    /** Moves the first launch that RateMyApp stored back by that many days. */
    private static void daysPass(int days) {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("ratemyapp", Context.MODE_PRIVATE);
        long firstLaunch = prefs.getLong("date_firstlaunch", 0);
        // At least one launch must have stored the date before it can be moved back.
        assertTrue(firstLaunch > 0);
        // commit writes the change before returning, so the next launch reads the earlier date.
        prefs.edit().putLong("date_firstlaunch", firstLaunch - Duration.ofDays(days).toMillis()).commit();
    }

    @Test
    public void asksOncePastBothThresholdsAgainAfterLaterAndNeverAfterNoThanks() {
        // Five launches reach the count but not the three days, so no prompt is shown yet.
        assertNull(launch(5));
        daysPass(3);
        Dialog prompt = launch(1);
        assertTrue(prompt.isShowing());

        prompt.findViewById(R.id.ratemyapp_dialog_later_button).performClick();
        assertFalse(prompt.isShowing());
        prompt = launch(1);
        assertTrue(prompt.isShowing());

        prompt.findViewById(R.id.ratemyapp_dialog_cancel_button).performClick();
        assertFalse(prompt.isShowing());
        // After "no thanks", even three more launches bring no prompt.
        assertNull(launch(3));
    }

    @Test
    public void rateOpensTheStorePageAndEndsTheQuestion() {
        launch(1);
        daysPass(3);
        // Three days have passed, but with four launches so far the count is not reached, so the
        // next launch, the fifth, is the first to show the prompt.
        assertNull(launch(3));
        Dialog prompt = launch(1);

        prompt.findViewById(R.id.ratemyapp_dialog_accept_button).performClick();
        assertEquals("market://details?id=com.obtanex.learnfrench", AppScreens.nextStarted().getDataString());
        assertFalse(prompt.isShowing());
        assertNull(launch(1));
    }
}
