/*
 * Tests Home over the English database: the translator row, the category list whose first row is a
 * disabled ad row, and the screens those rows open. Picking Greetings starts the lesson with its
 * category id as an int extra. Tapping the translator row starts the translator list with the
 * left_in slide.
 */
package com.obtanex.learnfrench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.obtanex.learnfrench.activities.ActivityTranslatePro;
import com.obtanex.learnfrench.activities.HomeActivity;
import com.obtanex.learnfrench.activities.MainActivity;
import com.obtanex.learnfrench.entities.Category;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void listsEveryCategoryByNameAfterTheAdRowAndOpensTheLesson() {
        HomeActivity home = AppScreens.openHome();

        assertEquals("Translator", AppScreens.text(home.findViewById(R.id.linear), R.id.tv));
        ListView list = (ListView) home.findViewById(R.id.listView_categories);
        // Two categories plus the ad row at position 0, so the categories start at position 1 and
        // are listed by name.
        assertEquals(3, list.getAdapter().getCount());
        assertNotNull(list.getChildAt(0).findViewById(R.id.adView));
        assertFalse(list.getAdapter().isEnabled(0));
        assertEquals("Food", AppScreens.text(list.getChildAt(1), R.id.category_title));
        assertEquals("Greetings", AppScreens.text(list.getChildAt(2), R.id.category_title));

        // Position and id are both 2, the Greetings row.
        list.performItemClick(list.getChildAt(2), 2, 2);
        Intent lesson = AppScreens.nextStarted();
        assertEquals(MainActivity.class.getName(), lesson.getComponent().getClassName());
        long greetingsId = ((Category) list.getAdapter().getItem(2)).getId();
        // Read as an int extra; if the id were stored as a long extra, getIntExtra would return
        // the -1 default.
        assertEquals(greetingsId, lesson.getIntExtra("com.obtanex.learnfrench.ctagoriId", -1));
        assertEquals(2, greetingsId);
    }

    @Test
    public void translatorRowSlidesToTheTranslatorList() {
        HomeActivity home = AppScreens.openHome();
        home.findViewById(R.id.linear).performClick();
        // Checked on the pending transition Home set, before the next screen opens.
        assertEquals(R.anim.left_in, shadowOf(home).getPendingTransitionEnterAnimationResourceId());

        ActivityTranslatePro translator = AppScreens.openNext(ActivityTranslatePro.class);
        ListView list = (ListView) translator.findViewById(R.id.listView_translate_pro);
        // Three entries come from translate_pro_items, and the first is titled Translate words.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Translate words", AppScreens.text(list.getChildAt(0), R.id.title_translate_pro));
    }
}
