package com.ixvatia.mhpz.ui.activity;

/**
 * An audio book's page (extra "audio_id"), from /audio/info; its ways out are the episode
 * catalogue and the comments.
 */
public class AudioInfoActivity extends BookInfoActivity {

    public AudioInfoActivity() {
        productType = 3;
        kind = "audio";
    }
}
