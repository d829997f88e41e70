/*
 * Builds a one-field input dialog from title and desc and passes what was typed to the listener
 * set through setOnVerificationSuccess.
 */
package com.ixvatia.mhpz.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ixvatia.mhpz.R;

/**
 * Asks for one line of text (title above, desc as the hint). Confirm hands the trimmed text to
 * onVerificationSuccess; the caller decides whether to accept it and dismisses the dialog.
 */
public class SetCodeDialog extends DialogFragment {

    public interface onVerificationSuccess {
        void success(String s);
    }

    /**
     * Set only through the constructor and read in onCreateView: title for the heading, desc as
     * the field's hint.
     */
    private final String title, desc;
    /**
     * May stay null; confirm then does nothing and the dialog stays open.
     */
    private onVerificationSuccess listener;

    public SetCodeDialog(Activity activity, String title, String desc) {
        this.title = title;
        this.desc = desc;
    }

    public void setOnVerificationSuccess(onVerificationSuccess listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_set_code, container, false);
        ((TextView) view.findViewById(R.id.dialog_set_code_title)).setText(title);
        EditText editText = view.findViewById(R.id.dialog_set_code_edit);
        editText.setHint(desc);
        view.findViewById(R.id.dialog_set_code_cancel).setOnClickListener(v -> dismissAllowingStateLoss());
        view.findViewById(R.id.dialog_set_code_confirm).setOnClickListener(v -> {
            if (listener != null) {
                // Trimming turns " ab12 " into "ab12" and spaces-only input into an empty string,
                // which the listener has to reject itself.
                listener.success(editText.getText().toString().trim());
            }
        });
        return view;
    }
}
