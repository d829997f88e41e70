/*
 * Shows the consent text with an agree button and a cancel button, and reports the choice through
 * OkCommit. flag picks the texts: 2 shows the repeat-ask content with the exit label, and any
 * other value shows the first-ask content with the disagree label.
 */
package com.ixvatia.mhpz.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.ixvatia.mhpz.R;

/**
 * The privacy consent dialog of the first launch. Flag 2 is the second ask after a decline.
 */
public class AuthorityDialogFragment extends DialogFragment {

    public interface OkCommit {
        void success();

        void fail();
    }

    /**
     * Null when the framework re-creates the dialog through the empty constructor. In that case
     * the buttons only close it.
     */
    private OkCommit okCommit;
    private int flag = 1;

    public AuthorityDialogFragment() {
    }

    public AuthorityDialogFragment(FragmentActivity activity, OkCommit okCommit) {
        this.okCommit = okCommit;
        // Turns off closing by back press or outside tap, so the dialog ends only through one of
        // its two buttons.
        setCancelable(false);
    }

    /**
     * Must be called before the view is created, since the texts are chosen only in onCreateView.
     */
    public void setflag(int flag) {
        this.flag = flag;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_authority, container, false);
        TextView content = view.findViewById(R.id.dialog_authority_content);
        TextView cancel = view.findViewById(R.id.dialog_authority_cancel);
        content.setText(flag == 2 ? R.string.AuthorityDialog_content_again : R.string.AuthorityDialog_content);
        cancel.setText(flag == 2 ? R.string.AuthorityDialog_exit : R.string.AuthorityDialog_disagree);
        view.findViewById(R.id.dialog_authority_ok).setOnClickListener(v -> {
            // Each button closes the dialog first and then calls back.
            dismissAllowingStateLoss();
            if (okCommit != null) okCommit.success();
        });
        cancel.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (okCommit != null) okCommit.fail();
        });
        return view;
    }
}
