/*
 * Decides, on each app launch, whether to ask the user to rate the app, keeping its counters in a
 * private shared-preferences file. app_launched raises the stored launch count and records the
 * first launch time. It then shows the dialog once at least five launches have happened and three
 * days have passed since the first. The rate and no-thanks buttons set a flag that makes every
 * later app_launched return at once. Later only closes the dialog, so the prompt comes back on the
 * next launch that meets both thresholds.
 */
package com.obtanex.learnfrench.activities;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import com.obtanex.learnfrench.R;

/**
 * Counts the launches and, past both thresholds, asks the user to rate the app
 */
public class RateMyApp {
    private static final String PREFS_NAME = "ratemyapp";
    private static final String DONT_SHOW_AGAIN = "dontshowagain";
    private static final String LAUNCH_COUNT = "launch_count";
    private static final String DATE_FIRST_LAUNCH = "date_firstlaunch";
    private static final int DAYS_UNTIL_PROMPT = 3;
    private static final int LAUNCHES_UNTIL_PROMPT = 5;

    private final Context mContext;

    public RateMyApp(Context context) {
        mContext = context;
    }

    public void app_launched() {
        final SharedPreferences prefs = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (prefs.getBoolean(DONT_SHOW_AGAIN, false)) {
            return;
        }

        // The count includes this launch: a fresh install reads 0 and stores 1, and the fifth call
        // stores 5 and meets the threshold.
        long launchCount = prefs.getLong(LAUNCH_COUNT, 0) + 1;
        long dateFirstLaunch = prefs.getLong(DATE_FIRST_LAUNCH, 0);
        // 0 means nothing was stored yet, so the current time becomes the first launch and is kept
        // from then on.
        if (dateFirstLaunch == 0) {
            dateFirstLaunch = System.currentTimeMillis();
        }
        // Saved before the threshold check, so the count keeps growing on launches that show the
        // dialog too; apply writes in the background.
        prefs.edit().putLong(LAUNCH_COUNT, launchCount).putLong(DATE_FIRST_LAUNCH, dateFirstLaunch).apply();

        if (launchCount >= LAUNCHES_UNTIL_PROMPT
                && System.currentTimeMillis() >= dateFirstLaunch + DAYS_UNTIL_PROMPT * 24L * 60 * 60 * 1000) {
            showRateDialog(prefs);
        }
    }

    private void showRateDialog(final SharedPreferences prefs) {
        final Dialog dialog = new Dialog(mContext);
        dialog.setTitle(R.string.rate_action);
        dialog.setContentView(R.layout.ratemyapp_dialog);

        Button rate = (Button) dialog.findViewById(R.id.ratemyapp_dialog_accept_button);
        Button later = (Button) dialog.findViewById(R.id.ratemyapp_dialog_later_button);
        Button noThanks = (Button) dialog.findViewById(R.id.ratemyapp_dialog_cancel_button);

        rate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // Tries the market scheme first; when no activity handles it, the catch opens
                    // the web page for the same package.
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mContext.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + mContext.getPackageName())));
                }
                prefs.edit().putBoolean(DONT_SHOW_AGAIN, true).apply();
                dialog.dismiss();
            }
        });
        later.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        noThanks.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                prefs.edit().putBoolean(DONT_SHOW_AGAIN, true).apply();
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
