/*
 * Language picker: each of ten buttons passes a database file name, such as
 * "db_GermanToFrench.db", to launchBD. launchBD points a DatabaseHelper at that name and, only
 * when no file exists at the path for DatabaseHelper.DBNAME, copies the database with
 * AppUtils.copyDatabase. It then opens HomeActivity with the name under "idiomaDB"; when the copy
 * fails, it shows an error and stays on this screen. onCreate also reports the launch to RateMyApp
 * and loads a banner ad, and Back opens DialogExit2.
 */
package com.obtanex.learnfrench.activities;

import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import com.obtanex.learnfrench.R;
import com.obtanex.learnfrench.helpers.DatabaseHelper;
import com.obtanex.learnfrench.utils.AppUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;

public class SelectorActivity extends AppCompatActivity {
    private DatabaseHelper mDBHelper;
    private RateMyApp rmaTemp;
    private String isOnlineApp = "";
    Toolbar toolbar;
    public static TextToSpeech tts;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must be requested before any content is set, so it comes before super.onCreate and
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_selector);
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        initToolBar();
        rmaTemp = new RateMyApp(this);
        // Reports this launch to RateMyApp each time the activity is created.
        rmaTemp.app_launched();
        AdView mAdView = (AdView) findViewById(R.id.adView);
        // Unlike the requests in HomeActivity and MainActivity, this one adds no emulator test
        // device; the listed ids still receive test ads.
        AdRequest adRequest1 = new AdRequest.Builder()
                .addTestDevice("294D17B3EDAA4053C5EE980AA2DE83E8")
                .addTestDevice("691B40AF65B0E0A7C2467D41038259A3")
                .addTestDevice("EC5F7D7A15DD951A0AB3A244AE087060")
                .addTestDevice("B0F2D73213FEE0D7C96CBB8F87E93D65")
                .addTestDevice("076D85651E86AA0CEC3149D5C9AFAA83")
                .addTestDevice("30AF185CB6C942CB7C64D309D75CA4CA")
                .addTestDevice("C1935F9DC05B66E87ECCB0BA49DF0C02")
                .build();
        mAdView.loadAd(adRequest1);

        Button bChiToFr = (Button) findViewById(R.id.button_chitofr);
        Button bEnToFr = (Button) findViewById(R.id.button_entofr);
        Button bGeToFr = (Button) findViewById(R.id.button_getofr);
        Button bItToFr = (Button) findViewById(R.id.button_ittofr);
        Button bJaToFr = (Button) findViewById(R.id.button_jatofr);
        Button bKoToFr = (Button) findViewById(R.id.button_kotofr);
        Button bPoToFr = (Button) findViewById(R.id.button_potofr);
        Button bRuToFr = (Button) findViewById(R.id.button_rutofr);
        Button bSpToFr = (Button) findViewById(R.id.button_sptofr);
        Button bTuToFr = (Button) findViewById(R.id.button_tutofr);

        bChiToFr.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // Each button passes only its database file name, with null as the View argument.
                launchBD(null, "db_ChineseToFrench.db");
            }
        });

        bEnToFr.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                launchBD(null, "db_EnglishToFrench.db");
            }
        });


        bGeToFr.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                launchBD(null, "db_GermanToFrench.db");
            }
        });

        bItToFr.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                launchBD(null, "db_ItalianToFrench.db");
            }
        });
        bJaToFr.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                launchBD(null, "db_JapaneseToFrench.db");
            }
        });

        bPoToFr.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                launchBD(null, "db_PortugueseToFrench.db");
            }
        });

        bRuToFr.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                launchBD(null, "db_RussianToFrench.db");
            }
        });
        bKoToFr.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                launchBD(null, "db_KoreanToFrench.db");
            }
        });

        bSpToFr.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                launchBD(null, "db_SpanishToFrench.db");
            }
        });
        bTuToFr.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                launchBD(null, "db_TurkishToFrench.db");
            }
        });
    }

    public void initToolBar() {
        setSupportActionBar(toolbar);
        final ActionBar ab = getSupportActionBar();
        ab.setTitle(R.string.select_language);
        ab.setDefaultDisplayHomeAsUpEnabled(true);
    }



    /**
     * The name is set on the helper before the path check, and the checked path comes from
     * DatabaseHelper.DBNAME. When a file already exists there, the copy is skipped and
     * HomeActivity opens at once.
     */
    public void launchBD(View view, String Idioma) {
        isOnlineApp = getString(R.string.is_online_app);
        mDBHelper = new DatabaseHelper(this);
        mDBHelper.setDBName(Idioma);

        File database = getApplicationContext().getDatabasePath(DatabaseHelper.DBNAME);
        if (false == database.exists()) {
            // Opens the database once through the helper before the copy is attempted.
            mDBHelper.getReadableDatabase();

            //Copy db
            if (AppUtils.copyDatabase(this)) {
                Toast.makeText(this, "Data Base create successful", Toast.LENGTH_SHORT).show();
                Log.w("DB", "Copy database succes");

            } else {
                Toast.makeText(this, "Copy data error", Toast.LENGTH_SHORT).show();
                Log.w("DB", "Copy data error");
                return;
            }

        }


        Intent i = new Intent(this, HomeActivity.class);
        // HomeActivity reads this extra to choose its label, for example "Traductor" for
        // "db_SpanishToFrench.db".
        i.putExtra("idiomaDB", Idioma);
        startActivity(i);
        // Applied right after startActivity so HomeActivity opens with the slide animation.
        AnimSide();

    }

    public void AnimSide() {
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    /**
     * Same copy-on-absence sequence as launchBD, fixed to "db_FrenchToEnglish.db" and with its own
     * success text; it starts HomeActivity with no "idiomaDB" extra and no slide animation.
     */
    public void launchBDfrtoen(View view) {
        isOnlineApp = getString(R.string.is_online_app);
        mDBHelper = new DatabaseHelper(this);
        mDBHelper.setDBName("db_FrenchToEnglish.db");

        File database = getApplicationContext().getDatabasePath(DatabaseHelper.DBNAME);
        if (false == database.exists()) {
            mDBHelper.getReadableDatabase();

            //Copy db
            if (AppUtils.copyDatabase(this)) {
                Toast.makeText(this, "Data Base French/English successful", Toast.LENGTH_SHORT).show();
                Log.w("DB", "Copy database succes");

            } else {
                Toast.makeText(this, "Copy data error", Toast.LENGTH_SHORT).show();
                Log.w("DB", "Copy data error");
                return;
            }

        }

        Intent i = new Intent(this, HomeActivity.class);
        startActivity(i);

    }


    @Override
    public void onDestroy() {

        super.onDestroy();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and opens DialogExit2 instead of closing this screen; other keys get
        // the default handling.
        if (keyCode==KeyEvent.KEYCODE_BACK){

            Intent i =new Intent(SelectorActivity.this,DialogExit2.class);
            startActivity(i);
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }


}
