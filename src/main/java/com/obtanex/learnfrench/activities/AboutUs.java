/*
 * Shows a fixed screen: on creation it only inflates the about layout, with no data, listeners or
 * saved state.
 */
package com.obtanex.learnfrench.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.obtanex.learnfrench.R;

public class AboutUs extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
    }
}
