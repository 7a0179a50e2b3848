/*
 * Shows one category's content in two tabs over a ViewPager, with sentences first and words
 * second. onCreate sets up the toolbar, banner ad and pages, then links the tabs to the pager.
 * Next it reads the category id that HomeActivity put under AppUtils.CATEGORY_ID and loads that
 * category's words and sentences, plus all favorite words, into public static lists. Each
 * loadDataFromDB call replaces those lists.
 */
package com.obtanex.learnfrench.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;

import com.obtanex.learnfrench.R;
import com.obtanex.learnfrench.adapters.AppContentViewPager;
import com.obtanex.learnfrench.entities.AppContent;
import com.obtanex.learnfrench.entities.VAppContent;
import com.obtanex.learnfrench.fragments.SentencesFragment;
import com.obtanex.learnfrench.fragments.WordFragment;
import com.obtanex.learnfrench.helpers.DatabaseHelper;
import com.obtanex.learnfrench.utils.AppUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
    private Toolbar toolbar;
    ViewPager viewPager;
    TabLayout tabLayout;
    private DatabaseHelper dbHelper;


    /**
     * Public static, like the two lists below, so code outside this activity can read the loaded
     * content.
     */
    public static ArrayList<VAppContent> sentencesList;
    public static ArrayList<VAppContent> wordsList;
    public static ArrayList<AppContent> favoriteswordsList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);

        //loading ads
        loadAds();

        viewPager = (ViewPager) findViewById(R.id.view_pager);
        // Sentences are added before words, so they take tab positions 0 and 1.
        addPages();

        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        // Spreads the tabs over the full width of the layout.
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // Builds the tabs from the pager adapter and keeps the selected tab and the visible page
        // in step.
        tabLayout.setupWithViewPager(viewPager);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });


        Intent intent = getIntent();
        // getInt yields 0 when the key is absent.
        int idCategory = intent.getExtras().getInt(AppUtils.CATEGORY_ID);
        Log.w("loadDataFromDB", "id category is : " + idCategory);
        // The int id widens to long for the query methods.
        loadDataFromDB(idCategory);
    }

    private void addPages() {
        AppContentViewPager adapter = new AppContentViewPager(getSupportFragmentManager());
        adapter.addFragment(new SentencesFragment());
        adapter.addFragment(new WordFragment());
        viewPager.setAdapter(adapter);
    }

    public void loadDataFromDB(long idCategory) {
        Log.w("loadDataFromDB", "loadDataFromDB Called");
        dbHelper = new DatabaseHelper(getApplicationContext());

        // Words and sentences are filtered by category; the favorites below come from the whole
        // "tbl_favorites_words" table with no category filter.
        wordsList = dbHelper.getAllVWordsByCategoryId(idCategory);
        sentencesList = dbHelper.getAllVSentencesByCategoryId(idCategory);
        favoriteswordsList = dbHelper.getAllFavoritesContent("tbl_favorites_words");

        Log.w("loadDataFromDB", "wordsList size() " + wordsList.size());
        Log.w("loadDataFromDB", "sentencesList size() " + sentencesList.size());
    }

    public void loadAds() {
        // Same setup as HomeActivity.loadAds: initialize the SDK, then request a banner with the
        // emulator and the listed ids as test devices.
        MobileAds.initialize(getApplicationContext(), getString(R.string.banner_main_ad_unit_id));
        AdView mAdView = (AdView) findViewById(R.id.adViewTabs);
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
}
