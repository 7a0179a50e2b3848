/*
 * Runs a search from the home screen through to the result list and the actions on its rows. The
 * searchable activity is found in home's manifest metadata, and the query intent is opened as
 * SearchResultActivity. The test then waits for the adapter's filter before reading any rows.
 * Clicking a row speaks it through HomeActivity's shared text-to-speech. Long presses add rows to
 * favorites and share them, and the results are checked through toasts, the database and the
 * started intent.
 */
package com.obtanex.learnfrench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ListView;

import com.obtanex.learnfrench.activities.HomeActivity;
import com.obtanex.learnfrench.activities.SearchResultActivity;
import com.obtanex.learnfrench.adapters.VAllAppContentAdapter;
import com.obtanex.learnfrench.helpers.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * A long press opens the row's context menu, and the item is then chosen by its title from the
     * menu for the adapter's content view id.
     */
    private static void contextItem(SearchResultActivity results, View row, int titleId) {
        row.performLongClick();
        AppScreens.chooseInContextMenu(results, VAllAppContentAdapter.appContent.getId(), titleId);
    }

    @Test
    public void homesQueryListsTheMatchingWordsAndPhrasesToSpeakKeepAndShare() throws Exception {
        HomeActivity home = AppScreens.openHome();
        // Home's search view hands its query to the app's searchable activity
        String searchable = home.getPackageManager().getActivityInfo(home.getComponentName(), PackageManager.GET_META_DATA)
                .metaData.getString("android.app.default_searchable");
        // The metadata value is a class name relative to the package, so it is joined onto the
        // package name to form the full class name.
        Intent search = new Intent(Intent.ACTION_SEARCH).setClassName(home, "com.obtanex.learnfrench" + searchable)
                .putExtra(SearchManager.QUERY, "yOU");
        SearchResultActivity results = AppScreens.open(search, SearchResultActivity.class);

        ListView list = (ListView) results.findViewById(R.id.listView_search_result);
        // The list starts with twelve rows and shrinks once the filter publishes its result. The
        // loop polls up to 500 times at 10 ms, about five seconds, and stops as soon as the count
        // changes.
        for (int i = 0; i < 500 && list.getAdapter().getCount() == 12; i++) {
            Thread.sleep(10); // the adapter's filter works on its own thread
            AppScreens.idle();
        }
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("thank you", AppScreens.text(list.getChildAt(0), R.id.txt_english_word));
        assertEquals("See you soon!", AppScreens.text(list.getChildAt(3), R.id.txt_english_word));

        // A click on the second row puts its French text in place and speaks the same text.
        list.getChildAt(1).performClick();
        assertEquals("Comment allez-vous ?", AppScreens.text(list.getChildAt(1), R.id.txt_turkish_word));
        assertEquals("Comment allez-vous ?", shadowOf(HomeActivity.tts).getLastSpokenText());

        contextItem(results, list.getChildAt(0), R.string.add_to_favorite);
        assertEquals(results.getString(R.string.added_to_favorites), ShadowToast.getTextOfLatestToast());
        // The third row is a phrase, so its favorite goes to the phrases table. The words table
        // then holds only the word from the first row.
        contextItem(results, list.getChildAt(2), R.string.add_to_favorite);
        DatabaseHelper db = new DatabaseHelper(results);
        assertEquals("merci", db.getAllFavoritesContent("tbl_favorites_words").get(0).getTargetContent());
        assertEquals("Je vais bien, merci.", db.getAllFavoritesContent("tbl_favorites_phrases").get(0).getTargetContent());
        assertEquals(1, db.getAllFavoritesContent("tbl_favorites_words").size());

        contextItem(results, list.getChildAt(0), R.string.share_msg);
        Intent share = AppScreens.nextStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("The word \"thank you\" in French is \"merci\"."));
    }
}
