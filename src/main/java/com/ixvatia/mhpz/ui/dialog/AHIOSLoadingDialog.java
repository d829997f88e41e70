package com.ixvatia.mhpz.ui.dialog;

import com.loading.dialog.IOSLoadingDialog;

/**
 * The library's spinner with a hint line, shown through the platform fragment manager
 * (Activity.getFragmentManager()).
 */
public class AHIOSLoadingDialog extends IOSLoadingDialog {

    @Override
    public AHIOSLoadingDialog setOnTouchOutside(boolean cancel) {
        super.setOnTouchOutside(cancel);
        return this;
    }

    /**
     * Changes the hint of a dialog that is already shown.
     */
    public void setHintMsgAndRefresh(String msg) {
        setHintMsg(msg);
    }
}
