/*
 * Fills a reward dialog from the SignPopBean given to the constructor and closes it on the ok
 * button; nothing is sent back to the caller.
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
import com.ixvatia.mhpz.model.SignPopBean;

/**
 * The sign-in reward pop of the sign-in centre: title, coins won and the streak text.
 */
public class SignRewardDialogFragment extends DialogFragment {

    private FragmentActivity activity;
    private SignPopBean signPopBean;

    public SignRewardDialogFragment() {
    }

    public SignRewardDialogFragment(FragmentActivity activity, SignPopBean signPopBean) {
        this.activity = activity;
        this.signPopBean = signPopBean;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated before the check, so even the early return hands the framework a
        // view.
        View view = inflater.inflate(R.layout.dialog_sign_reward, container, false);
        // Both fields are null after the system re-creates the fragment through the empty
        // constructor, and a missing bean leaves nothing to show, so the dialog closes at once
        // with the blank layout.
        if (activity == null || signPopBean == null) {
            dismissAllowingStateLoss();
            return view;
        }
        ((TextView) view.findViewById(R.id.dialog_sign_reward_title)).setText(signPopBean.title);
        ((TextView) view.findViewById(R.id.dialog_sign_reward_award)).setText(activity.getString(R.string.welfare_gold_award, signPopBean.award));
        ((TextView) view.findViewById(R.id.dialog_sign_reward_desc)).setText(signPopBean.desc);
        view.findViewById(R.id.dialog_sign_reward_ok).setOnClickListener(v -> dismissAllowingStateLoss());
        return view;
    }
}
