package com.ixvatia.mhpz.ui.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvatia.mhpz.R;

/**
 * A spinner with a hint line, shown through the platform fragment manager
 * (Activity.getFragmentManager()).
 */
public class AHIOSLoadingDialog extends DialogFragment {

    private boolean touchOutside = true;
    private String hintMsg;
    private TextView hintText;

    public AHIOSLoadingDialog setOnTouchOutside(boolean cancel) {
        this.touchOutside = cancel;
        return this;
    }

    public void setHintMsg(String msg) {
        this.hintMsg = msg;
    }

    /**
     * Changes the hint of a dialog that is already shown.
     */
    public void setHintMsgAndRefresh(String msg) {
        setHintMsg(msg);
        if (hintText != null) {
            hintText.setText(msg);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_base_loading, container, false);
        hintText = view.findViewById(R.id.base_loading_text);
        if (hintMsg != null) {
            hintText.setText(hintMsg);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(touchOutside);
        }
    }
}
