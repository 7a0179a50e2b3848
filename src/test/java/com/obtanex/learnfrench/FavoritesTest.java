/*
 * Tests the favorite words and favorite phrases screens over the English database. The favorites
 * tables are filled directly through DatabaseHelper from category 2, Greetings. The checks cover
 * the empty view, the row count, a tap flipping a row to French and speaking it, and a
 * context-menu removal leaving two rows. They also confirm that delete-all removes rows only on
 * the positive button and only from its own table. The phrases screen is checked to be the words
 * screen over the phrases table, with its own title.
 */
package com.obtanex.learnfrench;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import com.obtanex.learnfrench.activities.FavoritesSentencesListActivity;
import com.obtanex.learnfrench.activities.FavoritesWordsListActivity;
import com.obtanex.learnfrench.activities.HomeActivity;
import com.obtanex.learnfrench.adapters.FavoritesContentAdapter;
import com.obtanex.learnfrench.entities.VAppContent;
import com.obtanex.learnfrench.helpers.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    /** Keeps the Greetings words and phrases, as the lesson's "add to favorites" does. */
    private static DatabaseHelper keepGreetings(HomeActivity home) {
        // Adds each of category 2's words and phrases directly; the later counts show three of
        // each.
        DatabaseHelper db = new DatabaseHelper(home);
        for (VAppContent word : db.getAllVWordsByCategoryId(2)) {
            db.addFavoritesContent(word, "tbl_favorites_words");
        }
        for (VAppContent phrase : db.getAllVSentencesByCategoryId(2)) {
            db.addFavoritesContent(phrase, "tbl_favorites_phrases");
        }
        return db;
    }

    private static ListView list(FavoritesWordsListActivity screen) {
        // Runs pending main-loop work first, so the list reflects changes posted after a removal
        // or delete.
        AppScreens.idle();
        return (ListView) screen.findViewById(R.id.listview_favorit_words);
    }

    private static void remove(FavoritesWordsListActivity screen, View row) {
        // The long click stores the row's content in FavoritesContentAdapter.appContent, whose id
        // then becomes the menu item's id.
        row.performLongClick();
        AppScreens.chooseInContextMenu(screen, FavoritesContentAdapter.appContent.getId(), R.string.favorites_remove_element);
    }

    private static void deleteAll(FavoritesWordsListActivity screen, int button) {
        // Opens the confirm dialog; the button argument picks negative to cancel or positive to
        // delete.
        shadowOf(screen).clickMenuItem(R.id.action_delete_favorites);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        AppScreens.idle();
    }

    @Test
    public void favoriteWordsAreListedSpokenRemovedAndDeleted() {
        HomeActivity home = AppScreens.openHome();
        shadowOf(home).clickMenuItem(R.id.favorite_word_link);
        FavoritesWordsListActivity screen = AppScreens.openNext(FavoritesWordsListActivity.class);
        // No favorites exist yet, so the empty view shows.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.emptyView).getVisibility());

        DatabaseHelper db = keepGreetings(home);
        // A fresh screen is opened to see the rows just added.
        shadowOf(home).clickMenuItem(R.id.favorite_word_link);
        screen = AppScreens.openNext(FavoritesWordsListActivity.class);
        ListView list = list(screen);
        // Greetings has three words, and with rows present the empty view is gone.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals(View.GONE, screen.findViewById(R.id.emptyView).getVisibility());
        // The first row is goodbye; a tap flips it to au revoir and speaks that text.
        View row = list.getChildAt(0);
        row.performClick();
        assertEquals("au revoir", AppScreens.text(row, R.id.txt_turkish_word));
        assertEquals("au revoir", shadowOf(HomeActivity.tts).getLastSpokenText());

        // Removing the first row shows the deleted toast, leaves two rows and puts hello on top.
        remove(screen, row);
        assertEquals(screen.getString(R.string.word_deleted_message), ShadowToast.getTextOfLatestToast());
        assertEquals(2, list(screen).getAdapter().getCount());
        assertEquals("hello", AppScreens.text(list(screen).getChildAt(0), R.id.txt_english_word));

        // Negative cancels, so both rows stay in the words table.
        deleteAll(screen, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, db.getAllFavoritesContent("tbl_favorites_words").size());
        deleteAll(screen, DialogInterface.BUTTON_POSITIVE);
        assertEquals(screen.getString(R.string.favorites_words_deleted_message), ShadowToast.getTextOfLatestToast());
        assertEquals(0, list(screen).getAdapter().getCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.emptyView).getVisibility());
        // Deleting the words leaves all three phrases in their own table.
        assertEquals(3, db.getAllFavoritesContent("tbl_favorites_phrases").size());
    }

    @Test
    public void favoritePhrasesAreTheirOwnList() {
        HomeActivity home = AppScreens.openHome();
        DatabaseHelper db = keepGreetings(home);
        shadowOf(home).clickMenuItem(R.id.favorite_sentence_link);
        FavoritesSentencesListActivity screen = AppScreens.openNext(FavoritesSentencesListActivity.class);
        // The title comes from the favoritesTitle that the subclass sets.
        assertEquals(screen.getString(R.string.list_favorites_sentences_title), screen.getSupportActionBar().getTitle());
        ListView list = list(screen);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("How are you?", AppScreens.text(list.getChildAt(0), R.id.txt_english_word));

        // Removing the first phrase leaves two; delete-all then empties the phrases table while
        // all three words remain.
        remove(screen, list.getChildAt(0));
        assertEquals(2, db.getAllFavoritesContent("tbl_favorites_phrases").size());
        deleteAll(screen, DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, db.getAllFavoritesContent("tbl_favorites_phrases").size());
        assertEquals(3, db.getAllFavoritesContent("tbl_favorites_words").size());
    }
}
