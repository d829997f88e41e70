package com.ixvatia.mhpz.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.constant.Constant;
import com.ixvatia.mhpz.model.ShareBean;
import com.ixvatia.mhpz.net.HttpUtils;
import com.ixvatia.mhpz.net.ReaderParams;
import com.ixvatia.mhpz.ui.utils.ImageUtil;
import com.ixvatia.mhpz.ui.utils.MyToast;

/**
 * Sharing the app. IS_SHARE is set while a share page of the WeChat flow is open.
 */
public class MyShare {

    public static boolean IS_SHARE;

    private final Activity activity;

    public MyShare(Activity activity) {
        this.activity = activity;
    }

    public static boolean isEnableShare(Context context) {
        return Constant.isUseWeChat(context);
    }

    /**
     * Asks /user/app-share for the user's invite link and shares it to WeChat as a QR code; the
     * share's result is shown as a toast.
     */
    public void ShareAPP() {
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/user/app-share", new ReaderParams(activity).generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String json) {
                ShareBean shareBean = HttpUtils.getGson().fromJson(json, ShareBean.class);
                Bitmap qr = shareBean.link == null ? null : ImageUtil.Create2DCode(activity, false, shareBean.link, 400, 400);
                if (qr == null) {
                    MyToast.ToastError(activity, LanguageUtil.getString(activity, R.string.share_noUrl));
                    return;
                }
                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(new UMImage(activity, qr))
                        .setCallback(MyShareImageUtils.getInstance().umShareListener).share();
            }

            @Override
            public void onErrorResponse(String error) {
                MyToast.ToastError(activity, error);
            }
        });
    }
}
