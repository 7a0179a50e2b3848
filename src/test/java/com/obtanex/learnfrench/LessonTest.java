/*
 * Tests the Greetings lesson opened from Home: its Phrases and Words tabs, flip-and-speak on tap,
 * starring a word as a favorite, and sharing a phrase. Each context-menu action is a long click
 * followed by a menu item whose id is that content's id. The long click stores the row's content
 * in VAppContentAdapter.appContent. The tests check both the screen and the favorites tables that
 * DatabaseHelper reads back.
 */
package com.obtanex.learnfrench;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.obtanex.learnfrench.activities.HomeActivity;
import com.obtanex.learnfrench.activities.MainActivity;
import com.obtanex.learnfrench.adapters.VAppContentAdapter;
import com.obtanex.learnfrench.helpers.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LessonTest {

    /** Home, then a tap on "Greetings" (id 2): the lesson as the app opens it. */
    private MainActivity openGreetings() {
        HomeActivity home = AppScreens.openHome();
        ListView categories = (ListView) home.findViewById(R.id.listView_categories);
        // Position 2 is Greetings, because the ad row takes position 0.
        categories.performItemClick(categories.getChildAt(2), 2, 2);
        return AppScreens.openNext(MainActivity.class);
    }

    private static void contextMenu(MainActivity lesson, View row, int titleId) {
        // Must come before the menu pick, since the item id is read from the static content the
        // long click set.
        row.performLongClick();
        AppScreens.chooseInContextMenu(lesson, VAppContentAdapter.appContent.getId(), titleId);
    }

    @Test
    public void tabsListTheCategorysPhrasesAndWordsAndATapSpeaksTheFrench() {
        MainActivity lesson = openGreetings();
        TabLayout tabs = (TabLayout) lesson.findViewById(R.id.tab_layout);
        assertEquals("Phrases", tabs.getTabAt(0).getText().toString());
        assertEquals("Words", tabs.getTabAt(1).getText().toString());

        ListView phrases = (ListView) lesson.findViewById(R.id.listView_sentences_fragment);
        // Both tab lists exist at once, with three phrases and three words.
        assertEquals(3, phrases.getAdapter().getCount());
        ListView words = (ListView) lesson.findViewById(R.id.listView_words_fragment);
        assertEquals(3, words.getAdapter().getCount());
        View row = words.getChildAt(0);
        assertEquals("goodbye", AppScreens.text(row, R.id.txt_english_word));
        // Not yet a favorite, so the row shows the empty star.
        assertEquals(R.drawable.ic_start_unchecked, shadowOf(((ImageView) row.findViewById(R.id.star_image)).getDrawable()).getCreatedFromResId());

        // First tap shows the French, clears the English, paints the content's colour and speaks
        // the French.
        row.performClick();
        assertEquals("au revoir", AppScreens.text(row, R.id.txt_turkish_word));
        assertEquals("", AppScreens.text(row, R.id.txt_english_word));
        assertEquals(Color.parseColor("#FFC107"), ((ColorDrawable) row.getBackground()).getColor());
        assertEquals("au revoir", shadowOf(HomeActivity.tts).getLastSpokenText());

        // The second tap flips the row back because its target text is no longer empty.
        row.performClick();
        assertEquals("goodbye", AppScreens.text(row, R.id.txt_english_word));
        assertEquals("", AppScreens.text(row, R.id.txt_turkish_word));
    }

    @Test
    public void keepingAWordTwiceStarsItAndListsItOnce() {
        MainActivity lesson = openGreetings();
        ((TabLayout) lesson.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Idles so the Words tab selection settles before its rows are read.
        AppScreens.idle();
        ListView words = (ListView) lesson.findViewById(R.id.listView_words_fragment);
        // The second row is hello.
        contextMenu(lesson, words.getChildAt(1), R.string.add_to_favorite);
        assertEquals(lesson.getString(R.string.added_to_favorites), ShadowToast.getTextOfLatestToast());
        // Idles so the list redraws with the new favorite flag and the filled star.
        AppScreens.idle();

        View kept = words.getChildAt(1);
        assertEquals("hello", AppScreens.text(kept, R.id.txt_english_word));
        assertEquals(R.drawable.ic_start_checked, shadowOf(((ImageView) kept.findViewById(R.id.star_image)).getDrawable()).getCreatedFromResId());
        // Adding the same word again must not create a second entry.
        contextMenu(lesson, kept, R.string.add_to_favorite);

        DatabaseHelper db = new DatabaseHelper(lesson);
        // One entry despite two adds, and nothing lands in the phrases table.
        assertEquals(1, db.getAllFavoritesContent("tbl_favorites_words").size());
        assertEquals(0, db.getAllFavoritesContent("tbl_favorites_phrases").size());
    }

    @Test
    public void keepingAPhraseAndSharingIt() {
        MainActivity lesson = openGreetings();
        ListView phrases = (ListView) lesson.findViewById(R.id.listView_sentences_fragment);
        contextMenu(lesson, phrases.getChildAt(0), R.string.add_to_favorite);
        DatabaseHelper db = new DatabaseHelper(lesson);
        // The phrase goes to the phrases table with its French text, and the words table stays
        // empty.
        assertEquals("Comment allez-vous ?", db.getAllFavoritesContent("tbl_favorites_phrases").get(0).getTargetContent());
        assertEquals(0, db.getAllFavoritesContent("tbl_favorites_words").size());
        AppScreens.idle();

        // Share starts an ACTION_SEND intent whose text quotes both languages and the store link.
        contextMenu(lesson, phrases.getChildAt(0), R.string.share_msg);
        Intent share = AppScreens.nextStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("The phrase \"How are you?\" in French is \"Comment allez-vous ?\". Learn more with Learn French: "
                + "http://play.google.com/store/apps/details?id=com.obtanex.learnfrench", share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
