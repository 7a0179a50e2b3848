/*
 * Shows the word list in a ListView and handles its context menu. "Add to favorite" writes the
 * chosen word to the word favorites table through DatabaseHelper, then swaps in an adapter over
 * that word's category read again from the database; "share" passes the word to AppUtils with the
 * word code. The starting list is the static MainActivity.wordsList, which must hold data before
 * onCreateView runs.
 */
package com.obtanex.learnfrench.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.obtanex.learnfrench.R;
import com.obtanex.learnfrench.activities.MainActivity;
import com.obtanex.learnfrench.adapters.VAppContentAdapter;
import com.obtanex.learnfrench.entities.VAppContent;
import com.obtanex.learnfrench.helpers.DatabaseHelper;
import com.obtanex.learnfrench.utils.AppUtils;

import java.util.ArrayList;

public class WordFragment extends Fragment {
    ListView listView;
    VAppContentAdapter adapter;
    /**
     * Only assigned after a favorite is stored; it is the list bound to the new adapter in
     * onContextItemSelected.
     */
    public ArrayList<VAppContent> updatedWordsList;
    private DatabaseHelper dbHelper;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.words_fragment, container, false);


        listView = (ListView) rootView.findViewById(R.id.listView_words_fragment);

        adapter = new VAppContentAdapter(getActivity(), MainActivity.wordsList);
        listView.setAdapter(adapter);


        return rootView;
    }


    @Override
    public boolean onContextItemSelected(MenuItem item) {

        boolean success = false;
        // Each fragment in the activity receives the context menu selection in turn, so the hidden
        // one returns false and lets the visible one act.
        if (getUserVisibleHint()) {
            int id = item.getItemId();
            // The menu item's id serves as the adapter lookup key for the selected word.
            VAppContent selectedWord = adapter.getAppContentObject(id);
            // Branches are chosen by matching the item title against string resources; any other
            // title returns false so the item stays unhandled.
            if (getString(R.string.add_to_favorite).equals(item.getTitle())) {
                addToFavoriteWords(selectedWord);
                adapter = new VAppContentAdapter(getActivity(), updatedWordsList);
                listView.setAdapter(adapter);
            } else if (getString(R.string.share_msg).equals(item.getTitle())) {
                AppUtils.shareCustomContent(getActivity(), selectedWord, AppUtils.WORD_CODE);
            } else {
                return success;
            }
            return true;
        }
        return success;
    }

    @Override
    public String toString() {
        return "Words";
    }


    public void addToFavoriteWords(VAppContent sWord) {
        Log.d("addWordToFavorite", "addWordToFavorite Called");
        if (sWord != null) {
            dbHelper = new DatabaseHelper(getActivity());
            // A positive row id means the insert worked. The reload then queries v_words for the
            // word's category; for id_category 7 the filter is "id_category=7", ordered by
            // native_content.
            if (dbHelper.addFavoritesContent(sWord, "tbl_favorites_words") > 0) {
                Toast.makeText(getActivity(), R.string.added_to_favorites, Toast.LENGTH_SHORT).show();
                updatedWordsList = dbHelper.getAllVWordsByCategoryId(sWord.getIdCategory());
            }
        }

    }

}
