/*
 * Shows a splash layout with a fade on the layout and a movement on the logo, then does one of two
 * things based on the launching intent. If the intent carries a true "exit" extra, it waits 2
 * seconds, finishes and sends the user to the home screen. Otherwise openAd loads an interstitial
 * ad, and the listener on it is the only path onward to SelectorActivity: after the ad is closed,
 * after a failed load, or when a loaded callback finds nothing ready. The interstitialAd field is
 * shared between openAd and those callbacks, and Back does nothing meanwhile.
 */
package com.obtanex.learnfrench.activities;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.obtanex.learnfrench.R;
import com.obtanex.learnfrench.utils.AppUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * This activity displays application icon and application name on splash screen
 */
@TargetApi(5)
public class SplashScr extends Activity   {

	/**
	 * Ad unit id handed to the interstitial in openAd before the request is loaded.
	 */
	private static final String MY_FULL_ID = "YOUR_AD_UNIT_ID";
	private InterstitialAd   interstitialAd;
	/**
	 * Only the exact value "Y" turns on the network check in onCreate; any other value goes
	 * straight to the animations.
	 */
	private String isOnlineApp = ""; // This variable set to "Y" is app is online and static content comes from web service and "N" for local content

	/**
	 * Asks for a 32-bit RGBA surface once the window exists, so the splash graphics are drawn with
	 * full colour depth.
	 */
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		Window window = getWindow();
		window.setFormat(PixelFormat.RGBA_8888);
	}

	public void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView, or Android throws an exception.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash2);
		if (isOnlineApp.equals("Y")) { // If application request return online content, check for internet access
			// When the network check fails, the user sees a long toast and the activity is
			// finished instead of animating.
			if (!AppUtils.isNetworkAvailable(SplashScr.this)) {
				Toast.makeText(SplashScr.this, R.string.text_msg_no_internet, Toast.LENGTH_LONG).show();
				finish();
			} else {
				StartAnimations();
			}
		} else { // if content is local continue
			StartAnimations();
		}

		// The launching intent's extras decide whether this screen acts as an exit screen or as
		// the normal start screen.
		Intent i = getIntent();
		Bundle bd = i.getExtras();



		/////////////////////// interstitialAd   ///////////////////////////////

		if (bd != null) {
			// getBoolean returns false when the key is absent, so extras without "exit" also lead
			// to openAd.
			Boolean f = bd.getBoolean("exit");
			if (f) {
				Handler handler = new Handler();
				// Runs on this thread's looper after 2000 ms; launching the home category intent
				// brings the launcher to the front.
				handler.postDelayed(new Runnable() {
					public void run() {

						finish();
						// Go back to the home screen
						Intent startMain = new Intent(Intent.ACTION_MAIN);
						startMain.addCategory(Intent.CATEGORY_HOME);
						startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(startMain);
					}
				}, 2000);

			} else {
				openAd();
			}
		} else {
			openAd();
		}
		Log.d("splash", "create");
	}




	@Override
	public void onBackPressed() {
		// Back is ignored on the splash screen
	}

	/**
	 * Builds a request that marks the emulator and the listed devices as test devices, creates the
	 * interstitial, sets its unit id and starts loading it.
	 */
	public void openAd() {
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


		// Create the interstitial.
		 interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(MY_FULL_ID);
		 // Begin loading your interstitial.
		 interstitialAd.loadAd(adRequest);

		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(int errorCode) {


			 // A failed load still reaches the selector screen, after the 1200 ms delay in
			 // startSelectorActivity.
			 startSelectorActivity ();

				}


			@Override
			public void onAdClosed() {
				Log.d("splash", "ad close");
				// Once the user closes the ad, the selector opens at once and finish takes the
				// splash off the back stack.
				Intent intent = new Intent(SplashScr.this, SelectorActivity.class);
				startActivity(intent);
				finish();
			}

			public void onAdLoaded() {
				// The ad is shown 1200 ms after it loads; if isLoaded reports false, the code
				// falls back to the selector.
				if (interstitialAd.isLoaded()) {

					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
						public void run() {
							interstitialAd.show();
						}
					}, 1200);
				} else {
					startSelectorActivity ();
				}
			}
		});
	}

	/**
	 * Opens SelectorActivity after 1200 ms using the application context, then finishes so Back
	 * cannot return to the splash.
	 */
	private  void startSelectorActivity (){
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			public void run() {
				Intent intent = new Intent(getApplicationContext(), SelectorActivity.class);
				startActivity(intent);
				finish();
			}
		}, 1200);
	}

	/**
	 * Each view's animation is reset and any old animation cleared first, so both start from their
	 * first frame.
	 */
	private void StartAnimations() {
		Animation anim = AnimationUtils.loadAnimation(this, R.anim.alpha);
		anim.reset();
		LinearLayout l = (LinearLayout) findViewById(R.id.lin_lay);
		l.clearAnimation();
		l.startAnimation(anim);

		anim = AnimationUtils.loadAnimation(this, R.anim.translate);
		anim.reset();
		ImageView iv = (ImageView) findViewById(R.id.logo);
		iv.clearAnimation();
		iv.startAnimation(anim);
	}

}
