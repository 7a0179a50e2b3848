package com.obtanex.learnfrench.activities;

import com.obtanex.learnfrench.R;

/**
 * The favorite words screen over the favorite phrases
 */
public class FavoritesSentencesListActivity extends FavoritesWordsListActivity {

    public FavoritesSentencesListActivity() {
        favoritesTable = "tbl_favorites_phrases";
        favoritesTitle = R.string.list_favorites_sentences_title;
    }
}
