/*
 * An intro screen. It records the first launch as done as soon as it is created, and its go button
 * opens MainActivity with "isDefaultOpen" and closes itself.
 */
package com.ixvatia.mhpz.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.utils.ShareUitls;

/**
 * 新用户介绍页: shown on the first launch only, then the main screen.
 */
public class FirstStartActivity extends FragmentActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_start);
        // The flag is cleared when the screen is created, not when go is tapped, so leaving the
        // screen any other way also counts as seen.
        ShareUitls.putBoolean(this, "isfirst", false);
        findViewById(R.id.activity_first_start_go).setOnClickListener(v -> {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("isDefaultOpen", true);
            startActivity(intent);
            // finish() takes the intro out of the back stack, so Back from the main screen does
            // not return to it.
            finish();
        });
    }
}
