/*
 * Checks SelectorActivity's language button. The first tap copies the bundled database into the
 * app's database path and starts HomeActivity with the file name in the "idiomaDB" extra, and
 * later taps reuse that copy. launchBD is also called directly with a name that is not among the
 * assets, to check that a failed copy starts no screen.
 */
package com.obtanex.learnfrench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.obtanex.learnfrench.activities.SelectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SelectorActivityTest {

    @Test
    public void firstTapCopiesTheDatabaseAndLaterTapsFindTheCopy() {
        SelectorActivity selector = Robolectric.buildActivity(SelectorActivity.class).setup().get();
        selector.findViewById(R.id.button_sptofr).performClick();

        File copy = selector.getDatabasePath("db_SpanishToFrench.db");
        assertTrue(copy.length() > 0);
        assertEquals("Data Base create successful", ShadowToast.getTextOfLatestToast());
        Intent home = AppScreens.nextStarted();
        assertEquals("com.obtanex.learnfrench.activities.HomeActivity", home.getComponent().getClassName());
        assertEquals("db_SpanishToFrench.db", home.getStringExtra("idiomaDB"));

        // Zeroing the copy's modification time lets the test see whether the second tap rewrote
        // the file. An unchanged time and no toast mean the copy was found and left as it was.
        assertTrue(copy.setLastModified(0));
        ShadowToast.reset();
        selector.findViewById(R.id.button_sptofr).performClick();
        assertEquals(0, copy.lastModified());
        assertNull(ShadowToast.getLatestToast());
        assertEquals("db_SpanishToFrench.db", AppScreens.nextStarted().getStringExtra("idiomaDB"));
    }

    @Test
    public void aDatabaseMissingFromTheAssetsOpensNothing() {
        SelectorActivity selector = Robolectric.buildActivity(SelectorActivity.class).setup().get();
        // No asset has this name, so the copy fails with an error toast and no screen is started.
        selector.launchBD(null, "db_KlingonToFrench.db");

        assertEquals("Copy data error", ShadowToast.getTextOfLatestToast());
        assertNull(AppScreens.nextStarted());
    }
}
