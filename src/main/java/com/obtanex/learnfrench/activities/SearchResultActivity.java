/*
 * Lists search results from Home's shared list of all content, filtered by the query an
 * ACTION_SEARCH intent carries, and handles the rows' context menu. Picking add-to-favorite stores
 * the item in the words or phrases favorites table, chosen by its content type. Picking share
 * hands the item to the app's share helper.
 */
package com.obtanex.learnfrench.activities;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.Toast;

import com.obtanex.learnfrench.R;
import com.obtanex.learnfrench.adapters.VAllAppContentAdapter;
import com.obtanex.learnfrench.entities.VAllAppContent;
import com.obtanex.learnfrench.helpers.DatabaseHelper;
import com.obtanex.learnfrench.utils.AppUtils;

/**
 * Lists the words and phrases whose native text holds the query of Home's search view
 */
public class SearchResultActivity extends AppCompatActivity {
    ListView listView;
    Toolbar toolbar;
    private VAllAppContentAdapter adapter;
    private DatabaseHelper dbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        toolbar = (Toolbar) findViewById(R.id.search_result_toolbar);
        setSupportActionBar(toolbar);

        listView = (ListView) findViewById(R.id.listView_search_result);
        // The adapter wraps the static list HomeActivity holds, so this screen loads no content of
        // its own.
        adapter = new VAllAppContentAdapter(this, HomeActivity.vAllAppContentList);
        listView.setAdapter(adapter);

        Intent intent = getIntent();
        // Only a search intent applies a filter, and it runs through the adapter's Filter with the
        // query text.
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            adapter.getFilter().filter(intent.getStringExtra(SearchManager.QUERY));
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The menu item's id carries the row's content id, which the adapter maps back to its
        // object.
        VAllAppContent content = adapter.getAppContentObject(item.getItemId());
        // Menu items are told apart by comparing their title text with the string resources, not
        // by item id.
        if (getString(R.string.add_to_favorite).equals(item.getTitle())) {
            Log.d("addToFavorite", "addToFavorite Called");
            // Words go to the words table; any other content type goes to phrases.
            String table = AppUtils.WORD_CODE.equals(content.getContentType()) ? "tbl_favorites_words" : "tbl_favorites_phrases";
            dbHelper = new DatabaseHelper(this);
            // The toast shows only when the helper returns a positive result.
            if (dbHelper.addVAllAppContentToFavorites(content, table) > 0) {
                Toast.makeText(this, R.string.added_to_favorites, Toast.LENGTH_SHORT).show();
            }
        } else if (getString(R.string.share_msg).equals(item.getTitle())) {
            AppUtils.shareVallContent(this, content);
        } else {
            // Titles that match neither resource fall through to the default handling.
            return super.onContextItemSelected(item);
        }
        return true;
    }
}
