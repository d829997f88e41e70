/*
 * Shows a bottom sheet whose seek bar holds the auto-read speed from 0 to 100, reads its start
 * value from the preferences and writes every change straight back. The turtle and rabbit images
 * move the same seek bar, so their steps are saved through the same listener.
 */
package com.ixvatia.mhpz.ui.read.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.utils.ShareUitls;
import com.warkiz.widget.IndicatorSeekBar;

import java.util.List;

import butterknife.ButterKnife;

/**
 * Auto-read settings at the bottom of the reader: the page-turn speed, slow (turtle) to fast
 * (rabbit), kept under "auto_speed"; exit ends auto reading and closes the dialog.
 */
public class AutoSettingDialog extends Dialog {

    /**
     * The preference key for the speed; it reads as 50 until something is saved.
     */
    public static final String AUTO_SPEED = "auto_speed";

    LinearLayout auto_setting_layout;
    IndicatorSeekBar auto_setting_seekBar;
    View autoLine;
    View auto_setting_exit;
    List<ImageView> autoImages;

    public AutoSettingDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_auto_setting);
        // Bottom gravity and full width make the dialog a sheet across the screen's foot, only as
        // tall as its content.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this);
        // The range is fixed before the saved value is applied, so a saved 70 shows at 70 of 100.
        auto_setting_seekBar.setMax(100);
        // The listener is not attached yet, so restoring the saved value does not write it again.
        auto_setting_seekBar.setProgress(ShareUitls.getInt(getContext(), AUTO_SPEED, 50));
        auto_setting_seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is not checked, so a tap on the turtle or rabbit is saved too: from 50
                // a rabbit tap saves 60.
                ShareUitls.putInt(getContext(), AUTO_SPEED, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Tapping the turtle or the rabbit steps the speed down or up by a tenth.
        autoImages.get(0).setOnClickListener(v -> auto_setting_seekBar.setProgress(auto_setting_seekBar.getProgress() - 10));
        // The list order matters: index 0 slows, index 1 speeds up.
        autoImages.get(1).setOnClickListener(v -> auto_setting_seekBar.setProgress(auto_setting_seekBar.getProgress() + 10));
    }

    void onClick(View view) {
        dismiss();
    }
}
