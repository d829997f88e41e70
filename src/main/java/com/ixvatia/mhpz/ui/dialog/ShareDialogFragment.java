/*
 * Offers two share targets for one image through the Umeng ShareAction API, plus a close button.
 * Both targets go through share, which closes the dialog first. It then starts the share with the
 * app-wide listener from MyShareImageUtils, so the result arrives after the dialog is gone.
 */
package com.ixvatia.mhpz.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.utils.MyShareImageUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * Shares an image to WeChat friends or Moments and toasts the result.
 */
public class ShareDialogFragment extends DialogFragment {

    /**
     * Held from the constructor because the share is started after dismissal, when the fragment
     * may no longer be attached.
     */
    private FragmentActivity activity;
    private UMImage umImage;

    public ShareDialogFragment() {
    }

    public ShareDialogFragment(FragmentActivity activity, UMImage umImage) {
        this.activity = activity;
        this.umImage = umImage;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_share, container, false);
        if (activity == null) {
            // Re-created by the system without its image: nothing to share.
            dismissAllowingStateLoss();
            return view;
        }
        view.findViewById(R.id.dialog_share_wechat).setOnClickListener(v -> share(SHARE_MEDIA.WEIXIN));
        view.findViewById(R.id.dialog_share_moments).setOnClickListener(v -> share(SHARE_MEDIA.WEIXIN_CIRCLE));
        view.findViewById(R.id.dialog_share_close).setOnClickListener(v -> dismissAllowingStateLoss());
        return view;
    }

    private void share(SHARE_MEDIA platform) {
        dismissAllowingStateLoss();
        // WEIXIN sends to a single chat and WEIXIN_CIRCLE to Moments; the same umImage goes to
        // either.
        new ShareAction(activity).setCallback(MyShareImageUtils.getInstance().umShareListener).setPlatform(platform).withMedia(umImage).share();
    }
}
