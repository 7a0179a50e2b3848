/*
 * Home screen for one language pair, chosen by the database file name that the launching intent
 * carries as "idiomaDB". onCreate loads all categories and all content rows from DatabaseHelper
 * into fields, some of them public static so other screens can read them, then lists the
 * categories. Tapping a category opens MainActivity with its id under AppUtils.CATEGORY_ID. It
 * also starts a shared static TextToSpeech engine, which onInit configures, along with a banner ad
 * and a toolbar menu with search, store, share, favorites and problem-report actions, and it turns
 * Back into a request for DialogExit2.
 */
package com.obtanex.learnfrench.activities;

import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.obtanex.learnfrench.R;
import com.obtanex.learnfrench.adapters.CategoryAdapter;
import com.obtanex.learnfrench.entities.Category;
import com.obtanex.learnfrench.entities.VAllAppContent;
import com.obtanex.learnfrench.helpers.DatabaseHelper;
import com.obtanex.learnfrench.utils.AppUtils;
import com.obtanex.learnfrench.utils.MyEventReceiver;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import github.nisrulz.easydeviceinfo.base.EasyAppMod;
import github.nisrulz.easydeviceinfo.base.EasyDeviceMod;

import java.util.ArrayList;
import java.util.Locale;

public class HomeActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {

    Context context;
    TextView tv;
    LinearLayout linear;
    /**
     * Static so other activities can speak through the one engine created in onCreate; it is ready
     * only after onInit reports SUCCESS.
     */
    public static TextToSpeech tts;
    SearchView searchView;
    ListView listView;
    private CategoryAdapter adapter;
    private DatabaseHelper dbHelper;
    private ArrayList<Category> categories;
    private ArrayList<Category> arrayList;
    GridView gridView;
    /**
     * Category names in the same order as categories, rebuilt on each loadAllCategories call.
     */
    public static ArrayList<String> gridViewStrings;
    /**
     * Every content row from dbHelper.getAllVAllAppContent, kept static so code outside this
     * activity can read it.
     */
    public static ArrayList<VAllAppContent> vAllAppContentList;
    CollapsingToolbarLayout collapsingToolbarLayoutAndroid;
    CoordinatorLayout rootLayoutAndroid;
    Toolbar toolbar;
    /**
     * Database file name received from the launching intent; RowTranslator uses it to choose the
     * label text.
     */
    String idiomaDB;
    /**
     * Static because the static shareApp reads it; it holds the share text only after onCreate has
     * filled it and is null before that.
     */
    static String shareappText;


    MyEventReceiver mReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //audio TTs se saca en onCreate
        Intent checkTTSIntent = new Intent();//crea el intent
        // Asks the installed speech engine to check its voice data; the answer comes back to this
        // activity under request code 0.
        checkTTSIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
        startActivityForResult(checkTTSIntent, 0);//inica el intent

        //audio TTs hasta aqui
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Engine setup is asynchronous: this activity is the listener, so onInit runs later with
        // the outcome, and the language is chosen there.
        tts = new TextToSpeech(this, this); //se obtiene el acceso al motor android TextToSpeech

        Bundle extras = getIntent().getExtras();
        // Set by SelectorActivity.launchBD, for example "db_SpanishToFrench.db".
        idiomaDB = extras.getString("idiomaDB");

        tv = (TextView) findViewById(R.id.tv);

        // Needs tv found first; for "db_SpanishToFrench.db" the label becomes "Traductor".
        RowTranslator(idiomaDB);

        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        initToolBar();
        // Loading Ads
        loadAds();


        listView = (ListView) findViewById(R.id.listView_categories);
        // Must run before the adapter is built below, because it fills categories from the
        // database.
        loadAllCategories();

        // Loading link share app text
        shareappText = getString(R.string.share_app_text).replace(AppUtils.PACKAGE_NAME_HOLDER, getPackageName());

        adapter = new CategoryAdapter(this, categories);
        listView.setAdapter(adapter);
        listView.setScrollingCacheEnabled(false);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int position, long arg3) {

                Bundle bundleCategory = new Bundle();
                // The adapter item's id is narrowed to int; MainActivity reads it back with getInt
                // under the same key.
                bundleCategory.putInt(AppUtils.CATEGORY_ID,
                        (int) adapter.getItem(position).getId());
                Intent intent = new Intent(HomeActivity.this,
                        MainActivity.class);
                intent.putExtras(bundleCategory);
                HomeActivity.this.startActivity(intent);
            }
        });

        linear = (LinearLayout) findViewById(R.id.linear);

        linear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                Intent i = new Intent(HomeActivity.this, ActivityTranslatePro.class);

                startActivity(i);
                // Called right after startActivity so the slide transition applies to the screen
                // just launched.
                AnimSide();

            }
        });
    }

    /**
     * Each if compares the full file name and, on a match, sets the label text and black color;
     * the ten names are distinct, so at most one branch runs. A name matching none leaves the
     * label as the layout set it, and a null name throws NullPointerException on equals.
     */
    public void RowTranslator(String idioma) {

        if (idioma.equals("db_EnglishToFrench.db")) {
            tv.setText("Translator");

            tv.setTextColor(getResources().getColor(R.color.black)); //color del texto
        }
        if (idioma.equals("db_SpanishToFrench.db")) {
            tv.setText("Traductor");

            tv.setTextColor(getResources().getColor(R.color.black)); //color del texto
        }
        if (idioma.equals("db_TurkishToFrench.db")) {
            tv.setText("Çevirmen");

            tv.setTextColor(getResources().getColor(R.color.black)); //color del texto
        }
        if (idioma.equals("db_ChineseToFrench.db")) {
            tv.setText("翻译者");

            tv.setTextColor(getResources().getColor(R.color.black)); //color del texto
        }
        if (idioma.equals("db_GermanToFrench.db")) {
            tv.setText("Übersetzer");

            tv.setTextColor(getResources().getColor(R.color.black)); //color del texto
        }
        if (idioma.equals("db_ItalianToFrench.db")) {
            tv.setText("Traduttore");

            tv.setTextColor(getResources().getColor(R.color.black)); //color del texto
        }
        if (idioma.equals("db_JapaneseToFrench.db")) {
            tv.setText("翻訳者");

            tv.setTextColor(getResources().getColor(R.color.black)); //color del texto
        }
        if (idioma.equals("db_KoreanToFrench.db")) {
            tv.setText("역자");

            tv.setTextColor(getResources().getColor(R.color.black)); //color del texto
        }
        if (idioma.equals("db_PortugueseToFrench.db")) {
            tv.setText("Tradutor");

            tv.setTextColor(getResources().getColor(R.color.black)); //color del texto
        }
        if (idioma.equals("db_RussianToFrench.db")) {
            tv.setText("Переводчик");

            tv.setTextColor(getResources().getColor(R.color.black)); //color del texto
        }

    }

    public void AnimSide() {
        // Must directly follow a startActivity call to replace that launch's transition with the
        // left-in and left-out animations.
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }


    // Creando el menu de la barra de herramientas
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_bar, menu);

        MenuItem item = menu.findItem(R.id.action_search);
        // Takes the SearchView from the inflated action_search item and gives it this activity's
        // searchable configuration from SearchManager.
        searchView = (SearchView) MenuItemCompat.getActionView(item);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every branch, the default included, ends in return true, so any selection is reported as
        // handled here.
        int id = item.getItemId();
//More apps
        switch (id) {
            case R.id.more_apps:
                // Tries the store app's market scheme first; when no app handles it,
                // ActivityNotFoundException leads to the same search on the web store.
                try {
                    // get more apps
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example Publisher")));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:Example Publisher")));
                }
                break;
            case R.id.action_about:
                startActivity(new Intent(this, AboutUs.class));
                break;
            case R.id.policies:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.app-maker.example/policy/")));
                break;
            case R.id.web_side:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.app-maker.example/")));
                break;
            case R.id.action_rate:
                goToRateApp();
                break;
            case R.id.action_share:
                shareApp(this);
                break;
            case R.id.report_problem:
                sendMail(null);
                break;
            case R.id.favorite_sentence_link:
                startActivity(new Intent(this, FavoritesSentencesListActivity.class));
                break;

            case R.id.favorite_word_link:
                startActivity(new Intent(this, FavoritesWordsListActivity.class));
                break;
            default:
                break;
        }
        return true;
    }

    public void loadAllCategories() {
        Log.w("loadAllCategories", "loadAllCategories NEW");
        // A new helper is created on each call, using the application context.
        dbHelper = new DatabaseHelper(getApplicationContext());
        gridViewStrings = new ArrayList<>();

        categories = dbHelper.getAllCategories();
        // Copies names in list order, so index i of gridViewStrings matches index i of categories.
        for (Category c : categories) {
            gridViewStrings.add(c.getName());
        }

        vAllAppContentList = dbHelper.getAllVAllAppContent();

    }

    public void initToolBar() {
        // Set again here so that getSupportActionBar below returns this toolbar's action bar and
        // not null.
        setSupportActionBar(toolbar);
        final ActionBar ab = getSupportActionBar();
        ab.setTitle(R.string.app_name);
        ab.setDefaultDisplayHomeAsUpEnabled(true);
    }


    /**
     * Static so it can run with any Context; it sends shareappText as plain text through
     * ACTION_SEND, and the system lets the user pick the receiving app.
     */
    public static void shareApp(Context context) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareappText);
        sendIntent.setType("text/plain");
        context.startActivity(sendIntent);
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // Builds the locale from a language part and a country part, both supplied by AppUtils
            // for this context.
            Locale request = new Locale(AppUtils.getDefaultTTSlangagueLower(this), AppUtils.getDefaultTTSlangagueUpper(this));
            int result = tts.setLanguage(request);

            // A missing or unsupported language is only logged; no other action is taken.
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("DEMO TTS", "this lang is not supported");
            }
        } else {
            Log.e("DEMO TTS", "Initialization Failed");
        }
    }


    /**
     * Builds a plain-text body between dashed lines holding app name and version, device,
     * manufacturer, OS version and OS codename.
     */
    public void sendMail(View v) {
        String msg = "";
        EasyAppMod appMod = new EasyAppMod(this); // - version
        EasyDeviceMod deviceMod = new EasyDeviceMod(this); // - device
        msg += "------------------------";
        msg += "\nDevice information";

        msg += "\n\n" + appMod.getAppName() + ", Version: " + appMod.getAppVersion();
        msg += "\nDevice: " + deviceMod.getDevice();
        msg += "\nManufacturer: " + deviceMod.getManufacturer();
        msg += "\nOS Version: " + deviceMod.getOSVersion();
        msg += "\nOS Codename: " + deviceMod.getOSCodename();
        msg += "\n------------------------\n\n";

        // ACTION_SENDTO with a mailto URI limits the handlers to mail apps; the address comes from
        // the email string resource.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.email)));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        emailIntent.putExtra(Intent.EXTRA_TEXT, msg);
        // Wrapped in a chooser so the user picks the mail app each time.
        startActivity(Intent.createChooser(emailIntent, "Send email"));
    }


    /**
     * Opens this app's store page, trying the market scheme first and falling back to the web page
     * when no store app can handle it.
     */
    public void goToRateApp() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    public void loadAds() {
        // Initializes the mobile ads SDK with the banner_main_ad_unit_id string before the banner
        // asks for an ad.
        MobileAds.initialize(getApplicationContext(), getString(R.string.banner_main_ad_unit_id));

        AdView mAdView = (AdView) findViewById(R.id.adViewTabs);
        // The emulator and each listed device id are registered as test devices, so requests from
        // them receive test ads.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("294D17B3EDAA4053C5EE980AA2DE83E8")
                .addTestDevice("691B40AF65B0E0A7C2467D41038259A3")
                .addTestDevice("EC5F7D7A15DD951A0AB3A244AE087060")
                .addTestDevice("B0F2D73213FEE0D7C96CBB8F87E93D65")
                .addTestDevice("076D85651E86AA0CEC3149D5C9AFAA83")
                .addTestDevice("30AF185CB6C942CB7C64D309D75CA4CA")
                .addTestDevice("C1935F9DC05B66E87ECCB0BA49DF0C02")
                .build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Shows a long toast pinned to the top-right corner with zero offsets.
     */
    public void aviso() {
        Context context = getApplicationContext();
        Toast toast = Toast.makeText(context, "He llegado", Toast.LENGTH_LONG);
        toast.setGravity(Gravity.TOP | Gravity.RIGHT, 0, 0);
        toast.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by returning true and opens DialogExit2; every other key gets the
        // default handling.
        if (keyCode==KeyEvent.KEYCODE_BACK){

            Intent i =new Intent(HomeActivity.this,DialogExit2.class);
            startActivity(i);
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }


}
