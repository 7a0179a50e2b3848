/*
 * A dialog-style exit screen that shows a native ad and three buttons while it preloads a
 * full-screen interstitial in the background. loadAd runs before the layout is set, so the
 * interstitial field exists before any click handler reads it. The button held in "yes" shows the
 * interstitial if it has finished loading, and otherwise goes straight to the splash screen. When
 * a shown interstitial is closed, its listener also goes to the splash screen, so both paths end
 * the same way. "no" just closes this screen, and "rate" opens the app's store page.
 */
package com.obtanex.learnfrench.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.obtanex.learnfrench.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

public class DialogExit2 extends AppCompatActivity{


   /**
    * Created fresh by each loadAd call; the "yes" handler and showInterstitial both read it, so it
    * must not be null once the layout is live.
    */
   private InterstitialAd interstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the platform throws.
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        loadAd();
        setContentView(R.layout.dialog_exit);

// Look up the AdView as a resource and load a request.
        NativeExpressAdView adView = (NativeExpressAdView)this.findViewById(R.id.adView_dialog);
        // Devices registered with addTestDevice get test ads instead of live ones.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_DEVICE_ID")
                .addTestDevice("294D17B3EDAA4053C5EE980AA2DE83E8")
                .addTestDevice("691B40AF65B0E0A7C2467D41038259A3")
                .addTestDevice("EC5F7D7A15DD951A0AB3A244AE087060")
                .addTestDevice("B0F2D73213FEE0D7C96CBB8F87E93D65")
                .addTestDevice("076D85651E86AA0CEC3149D5C9AFAA83")
                .addTestDevice("30AF185CB6C942CB7C64D309D75CA4CA")
                .build();
        adView.loadAd(adRequest);



       // The variable names do not match the ids: "yes" is bound to the view with the
       // cancel-button id, "no" to the later button, and "rate" to the accept button.
       Button yes =(Button) findViewById(R.id.ratemyapp_dialog_cancel_button);
        Button no =(Button) findViewById(R.id.ratemyapp_dialog_later_button);
        Button rate =(Button) findViewById(R.id.ratemyapp_dialog_accept_button);

       yes.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // Loading is asynchronous, so on a fast tap the interstitial may not be ready yet;
               // the splash fallback keeps the button from doing nothing.
               if (interstitialAd.isLoaded())
               {
                   Log.d("drum", "show intestitial");
                   showInterstitial();
               } else
               {
                   Log.d("drum", "splash");
                   showSplashActivity();
               }
           }
       });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The market: scheme needs a store app; if none can handle it,
                    // ActivityNotFoundException is caught and the same page is opened over http
                    // instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }


            }
        });

    }

    private static final String MY_FULL_ID="ca-app-pub-0000000000000000/0000000000";
    public void loadAd()
    {
        // Replaces any earlier interstitial, so only the most recent request can be shown.
        interstitialAd= new InterstitialAd(this);
        interstitialAd.setAdUnitId(MY_FULL_ID);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("294D17B3EDAA4053C5EE980AA2DE83E8")
                .addTestDevice("294D17B3EDAA4053C5EE980AA2DE83E8")
                .addTestDevice("691B40AF65B0E0A7C2467D41038259A3")

                .addTestDevice("EC5F7D7A15DD951A0AB3A244AE087060")
                .addTestDevice("B0F2D73213FEE0D7C96CBB8F87E93D65")
                .addTestDevice("076D85651E86AA0CEC3149D5C9AFAA83")
                .addTestDevice("30AF185CB6C942CB7C64D309D75CA4CA")
                .addTestDevice("C1935F9DC05B66E87ECCB0BA49DF0C02")
                .build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            // Only closing is handled; a failed load fires no callback here, and the "yes" button
            // then takes the splash path because isLoaded stays false.
            @Override
            public void onAdClosed() {
                Log.d("ads","close");
                showSplashActivity();
            }

        });
    }

    public void showInterstitial()
    {
        // Repeats the caller's check so that a direct call before loading finishes is a no-op
        // instead of an error.
        if (interstitialAd.isLoaded())
        {
            interstitialAd.show();
        }
    }

    private void showSplashActivity() {

        Intent splashScr = new Intent(getApplicationContext(), SplashScr.class);


        // The boolean "exit" extra tells SplashScr that it was reached from this exit flow.
        splashScr.putExtra("exit",true);

        startActivity(splashScr);
        // Finishing after startActivity removes this dialog from the back stack, so Back from the
        // splash screen does not return here.
        finish();
        Log.d("drum","show splash");
    }
}
