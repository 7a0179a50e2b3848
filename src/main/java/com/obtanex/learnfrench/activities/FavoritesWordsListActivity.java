/*
 * Shows the user's saved favorite words from a database table in a list, lets them remove one word
 * through a context menu, or clear all of them after a confirmation dialog. Each change that
 * deletes at least one row reloads the whole list by rebuilding the adapter. The table name and
 * toolbar title come from two protected fields, which every database call and the toolbar read. A
 * static text-to-speech engine is created on entry, given a locale once it reports ready, and shut
 * down when the user goes back. The options menu also handles sharing, store links, rating, a
 * policy page, and a problem-report email that carries device details.
 */
package com.obtanex.learnfrench.activities;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.obtanex.learnfrench.R;
import com.obtanex.learnfrench.adapters.FavoritesContentAdapter;
import com.obtanex.learnfrench.entities.AppContent;
import com.obtanex.learnfrench.helpers.DatabaseHelper;
import com.obtanex.learnfrench.utils.AppUtils;

import github.nisrulz.easydeviceinfo.base.EasyAppMod;
import github.nisrulz.easydeviceinfo.base.EasyDeviceMod;

import java.util.ArrayList;
import java.util.Locale;

public class FavoritesWordsListActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {
    ListView listView;
    private ArrayList<AppContent> favoritWordsList;
    android.support.v7.widget.SearchView searchView;
    Toolbar toolbar;
    private AlertDialog confirmDialogObject;

    private DatabaseHelper dbHelper;
    /**
     * Static, so it outlives the instance; onBackPressed is the shown place that releases it.
     */
    public static TextToSpeech tts;
    public static ArrayList<String> englishWords;
    private FavoritesContentAdapter adapter;
    protected String favoritesTable = "tbl_favorites_words";
    protected int favoritesTitle = R.string.list_favorites_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_favorites_content);
        // Initialisation is asynchronous: the locale is set later in onInit, not here.
        tts = new TextToSpeech(FavoritesWordsListActivity.this, this);
        initToolBar();
        buildConfirmDeleteDialog();
        getListViewElementd();
    }

    /**
     * Each call rereads the table and attaches a new adapter, which is how deletions become
     * visible.
     */
    public void getListViewElementd()
    {
        loadAllFavoritesWords();
        listView = (ListView) findViewById(R.id.listview_favorit_words);
        // The empty view appears in place of the list when the table has no rows, such as right
        // after a delete-all.
        listView.setEmptyView(findViewById(R.id.emptyView));
        adapter = new FavoritesContentAdapter(this, favoritWordsList);
        listView.setAdapter(adapter);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.favorites_list_menu, menu);
        return true;
    }
    /**
     * The menu item's id is passed to the adapter to find the word, so the remove action is picked
     * by comparing its title text rather than its id.
     */
    public boolean onContextItemSelected(MenuItem item) {


        AppContent word= adapter.getAppContentObject(item.getItemId());

        if (getString(R.string.favorites_remove_element).equals(item.getTitle())){
            deleteFavoriteWord(word );
        }

        // The super call runs whether or not a word was removed, and its result is returned.
        return super.onContextItemSelected(item);


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {

            // Going through onBackPressed means the toolbar's home arrow also shuts down the
            // speech engine.
            case android.R.id.home: {
                onBackPressed();
            }
            break;
            case R.id.action_delete_favorites: {

                // The dialog is built once in onCreate and reused for every delete-all request.
                confirmDialogObject.show();
            }
            break;
            case R.id.action_share: {
                HomeActivity.shareApp(FavoritesWordsListActivity.this);
            }
            break;
            case R.id.action_about: {
                Intent i = new Intent(this, AboutUs.class);
                startActivity(i);
            }
            break;


            case R.id.web_side: {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.learnapps.example/"));
                startActivity(intent);
            }
            break;
            case R.id.more_apps: {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example Publisher")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:Example Publisher")));
                }

            }
            break;
            case R.id.action_rate: {
                goToRateApp();
            }
            break;
            case R.id.report_problem: {
                // Passing null is allowed because sendMail does not read its argument.
                sendMail(null);
            }
            break;
            case R.id.policies: {

                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.learnapps.example/policy/"));
                startActivity(i);
        }

        }
        // Returns true for every id, including ones this switch does not handle.
        return true;
    }


    public void loadAllFavoritesWords() {
        Log.w("loadAllCategories", "loadAllCategories NEW");

        // The helper created here is the one the delete-all dialog later uses, so this must run
        // before that dialog's button is pressed.
        dbHelper = new DatabaseHelper(this.getApplicationContext());
                englishWords = new ArrayList<String>();
                favoritWordsList = dbHelper.getAllFavoritesContent(favoritesTable);

    }
    public void initToolBar() {
        toolbar=(Toolbar)findViewById(R.id.search_result_toolbar);
        setSupportActionBar(toolbar);

        // Enable Back Button in ActionBar
        getSupportActionBar().setTitle(favoritesTitle);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void buildConfirmDeleteDialog() {

        AlertDialog.Builder confirmDialogBuilder = new AlertDialog.Builder(this);
        confirmDialogBuilder.setIcon(R.drawable.ic_clear_search_black);
        confirmDialogBuilder.setTitle(R.string.delete_favorites_title);
        confirmDialogBuilder.setMessage(R.string.delete_favorites_message);

        // The list is reloaded and the toast shown only when deleteAll reports at least one
        // removed row; an already empty table gives 0, and nothing changes.
        confirmDialogBuilder.setPositiveButton(R.string.delete_favorites_action, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                int countRows =dbHelper.deleteAll(favoritesTable);
                if (countRows>0)
                {
                    getListViewElementd();
                    showToast();
                }


            }
        });
        confirmDialogBuilder.setNegativeButton(R.string.cancel_action, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Abort dialog -  No action required
            }
        });
        confirmDialogObject = confirmDialogBuilder.create();

    }

    /**
     * A null word is ignored; otherwise the row is deleted by its id, and the refresh and toast
     * happen only when the delete affects more than zero rows.
     */
    public void deleteFavoriteWord(AppContent appContent)
    {

        Log.d("addWordToFavorite", "addWordToFavorite Called");

        if(appContent!=null)
        {
            // Replaces the shared helper with one bound to this activity rather than the
            // application context.
            dbHelper = new DatabaseHelper(this);
            int result = dbHelper.deleteFavoriteContent(favoritesTable,appContent.getId());
            if (result>0)
            {
                getListViewElementd();
                Toast.makeText(this,R.string.word_deleted_message,Toast.LENGTH_SHORT).show();
            }

        }

    }

    public void showToast() {
        Toast.makeText(this, R.string.favorites_words_deleted_message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onInit(int status) {
        // Any status other than SUCCESS is only logged, so the engine is left without a chosen
        // locale.
        if(status==TextToSpeech.SUCCESS)
        {
            // Language and country are two values from AppUtils for this context, passed as the
            // two Locale arguments.
            Locale locale = new Locale(AppUtils.getDefaultTTSlangagueLower(this), AppUtils.getDefaultTTSlangagueUpper(this));
            int result=tts.setLanguage(locale );
            // An unsupported or missing language is only logged; the engine keeps its previous
            // language.
            if (result==TextToSpeech.LANG_MISSING_DATA || result==TextToSpeech.LANG_NOT_SUPPORTED)
            {
                Log.e("TTS", "this lang is not supported");
            }
        }
        else
        {
            Log.e(" TTS", "Initialization Failaed");
        }
    }
    public void goToRateApp() {

        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
// To count with Play market backstack, After pressing back button,
// to taken back to our application, we need to add following flags to intent.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

        // Falls back to the http store page when no app handles the market: link.
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }

    }

    /**
     * Builds a plain-text header of app and device facts, for example "Device information", then
     * the app name with its version, then device, manufacturer, OS version and codename lines
     * between dashed rules. It opens a chooser for a mailto: intent addressed to the
     * R.string.email resource.
     */
    public void sendMail(View view) {
       String message ="";
        EasyAppMod easyAppMod = new EasyAppMod(this);
        EasyDeviceMod easyDeviceMod = new EasyDeviceMod(this);
        message += "------------------------";

        message += "\nDevice information";
        message += "\n\n" + easyAppMod.getAppName() + ", Version: " + easyAppMod.getAppVersion();
        message += "\nDevice: " + easyDeviceMod.getDevice();
        message += "\nManufacturer: " + easyDeviceMod.getManufacturer();
        message += "\nOS Version: " + easyDeviceMod.getOSVersion();
        message += "\nOS Codename: " + easyDeviceMod.getOSCodename();
        message += "\n------------------------\n\n";



        // ACTION_SENDTO with a mailto: URI limits the chooser to apps that handle email.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO,
                Uri.parse("mailto:" + getString(R.string.email)));
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, message);
        startActivity(Intent.createChooser(emailIntent, "Send email"));
    }

    @Override
    public void onBackPressed() {
        // The activity starts finishing before the engine is shut down; other ways of leaving,
        // such as the system closing the activity, do not reach this call.
        super.onBackPressed();
        tts.shutdown();
    }
}
