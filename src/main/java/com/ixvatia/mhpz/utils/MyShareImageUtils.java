/*
 * Builds an invite poster from a bound layout and shares it as an image. initSaveImgView must
 * first bind and size the layout. httpShareImgView then fetches share data, SaveShareImgView fills
 * in the invite code and description and draws a QR code off the UI thread, and getShareSaveBitmap
 * snapshots the layout and hands the bitmap to ShareSave, which either opens a share dialog or
 * shares straight to a WeChat target. QR codes and snapshots are cached in BitmapCache under keys
 * built from the invite code, so a repeat share for the same code skips the drawing. The wait
 * dialog opened by httpShareImgView is dismissed on each early exit and when the share dialog
 * opens.
 */
package com.ixvatia.mhpz.utils;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.base.BWNApplication;
import com.ixvatia.mhpz.model.ShareBean;
import com.ixvatia.mhpz.net.HttpUtils;
import com.ixvatia.mhpz.net.ReaderParams;
import com.ixvatia.mhpz.ui.bwad.AdReadCachePool;
import com.ixvatia.mhpz.ui.dialog.ShareDialogFragment;
import com.ixvatia.mhpz.ui.dialog.WaitDialogUtils;
import com.ixvatia.mhpz.ui.utils.ImageUtil;
import com.ixvatia.mhpz.ui.utils.MyToast;
import com.ixvatia.mhpz.utils.cache.BitmapCache;

/**
 * 生成分享图片并分享
 */
public class MyShareImageUtils {

    /**
     * The single instance holds the bound layout and views for the life of the process. Every
     * later share uses the last layout passed to initSaveImgView.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile MyShareImageUtils myShareImageUtils;
    /**
     * Set on the first initSaveImgView call. getShareSaveBitmap reads it without a check, so
     * initSaveImgView must have run before any share.
     */
    private BitmapCache bitmapCache;
    private ViewHolder viewHolder;
    private View inviteBgLayout;
    /**
     * Made from the bitmap that reaches ShareSave, so each share carries its own poster.
     */
    private UMImage umImage;
    /**
     * Side length in pixels of the QR code, 256/750 of the screen width with integer division. For
     * example, a 1080-pixel screen gives 276480/750 = 368.
     */
    private int bitmapwidth;

    /**
     * With isShowShareDialog set, the image goes to the dialog and the wait dialog closes.
     * Otherwise it shares directly, but only when paltform is non-empty and not the text "null".
     * Any other platform string leaves the ShareAction without a platform set.
     */
    private void ShareSave(FragmentActivity activity, String paltform, Bitmap bitmap, boolean isShowShareDialog) {
        umImage = new UMImage(activity, bitmap);
        if (isShowShareDialog) {
            WaitDialogUtils.dismissDialog();
            new ShareDialogFragment(activity, umImage).show(activity.getSupportFragmentManager(), "ShareDialogFragment");
        } else {
            if (!(TextUtils.isEmpty(paltform) || paltform.equals("null"))) {
                MyShare.IS_SHARE = true;
                ShareAction shareAction = new ShareAction(activity).setCallback(umShareListener);
                // "weChat_friend" maps to WeChat Moments and "weChat" maps to a WeChat chat.
                if (paltform.equals("weChat_friend")) {//朋友圈
                    shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                } else if (paltform.equals("weChat")) {
                    shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
                }
                shareAction.withMedia(umImage).share();
            }
        }
    }

    /**
     * Callback for direct shares only. Each outcome except start shows a toast on the
     * application's current activity.
     */
    public UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            MyToast.ToastSuccess(BWNApplication.applicationContext.getActivity(), LanguageUtil.getString(BWNApplication.applicationContext, R.string.share_success));
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            MyToast.ToastError(BWNApplication.applicationContext.getActivity(), LanguageUtil.getString(BWNApplication.applicationContext, R.string.share_fail));
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            MyToast.ToastError(BWNApplication.applicationContext.getActivity(), LanguageUtil.getString(BWNApplication.applicationContext, R.string.share_cancel));
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }
    };

    /**
     * Double-checked lazy creation: the lock is taken only while the instance is still null, and
     * the volatile field publishes the finished instance to other threads.
     */
    public static MyShareImageUtils getInstance() {
        if (myShareImageUtils == null) {
            synchronized (AdReadCachePool.class) {
                if (myShareImageUtils == null) {
                    myShareImageUtils = new MyShareImageUtils();
                }
            }
        }
        return myShareImageUtils;
    }

    /**
     * Posts to "/user/app-share", parses a ShareBean and continues only when its link starts with
     * "www" or "http". A blank link, or any exception (including a null parse result), shows the
     * no-URL toast instead.
     */
    public void httpShareImgView(final FragmentActivity activity) {//请求分享数据，生成分享图片并弹出分享框
        WaitDialogUtils.showDialog(activity, 1);
        ReaderParams params = new ReaderParams(activity);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/user/app-share", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onErrorResponse(String error) {
                WaitDialogUtils.dismissDialog();
            }

            @Override
            public void onResponse(String response) {
                try {
                    ShareBean mShareBean = HttpUtils.getGson().fromJson(response, ShareBean.class);
                    if (!TextUtils.isEmpty(mShareBean.link) && (mShareBean.link.startsWith("www") || mShareBean.link.startsWith("http"))) {
                        // When sharing is not enabled, only the wait dialog closes and no message
                        // is shown.
                        if (MyShare.isEnableShare(activity)) {
                            SaveShareImgView(activity, mShareBean, true);
                        } else {
                            WaitDialogUtils.dismissDialog();
                        }
                    } else {
                        WaitDialogUtils.dismissDialog();
                        MyToast.ToastError(activity, LanguageUtil.getString(activity, R.string.share_noUrl));
                    }
                } catch (Exception e) {
                    WaitDialogUtils.dismissDialog();
                    MyToast.ToastError(activity, LanguageUtil.getString(activity, R.string.share_noUrl));
                }
            }
        });
    }

    //初始化view 和该图片
    public void initSaveImgView(FragmentActivity activity, View inviteBgLayout) {
        if (bitmapCache == null) {
            bitmapCache = BitmapCache.getInstance();
        }
        // A layout is bound once; another layout (a new main screen) is bound in its place.
        // A null layout leaves viewHolder null, so SaveShareImgView returns early.
        if (inviteBgLayout != this.inviteBgLayout) {
            viewHolder = null;
        }
        if (viewHolder == null) {
            if (inviteBgLayout == null) {
                return;
            }
            this.inviteBgLayout = inviteBgLayout;
            viewHolder = new ViewHolder(inviteBgLayout);

            //设置背景图片为屏幕宽度
            ViewGroup.LayoutParams bg_params = inviteBgLayout.getLayoutParams();
            // Scales the background to a 750×1206 design. For example, 1080 wide gives
            // 1206·1080/750 = 1736.64, stored as 1736, while the float value is kept for the
            // margins.
            int screenWidth = ScreenSizeUtils.getInstance(activity).getScreenWidth();
            bg_params.width = screenWidth;
            float height = 1206 * screenWidth / 750.0f;
            bg_params.height = (int) height;
            inviteBgLayout.setLayoutParams(bg_params);

            //动态实现边距
            FrameLayout.LayoutParams wrlfare_invite_bg_img_code_params = (FrameLayout.LayoutParams) viewHolder.wrlfare_invite_bg_img_code.getLayoutParams();//邀请码文本
            // The margins keep the design's 370, 588 and 664 offsets in proportion to the real
            // height. With a height of 1736.64 (scale 1.44), they become 532, 846 and 956.
            wrlfare_invite_bg_img_code_params.topMargin = (int) (370 * height / 1206.0f);
            viewHolder.wrlfare_invite_bg_img_code.setLayoutParams(wrlfare_invite_bg_img_code_params);

            FrameLayout.LayoutParams wrlfare_invite_bg_img_des_params = (FrameLayout.LayoutParams) viewHolder.wrlfare_invite_bg_img_des.getLayoutParams();//文本描述边距
            wrlfare_invite_bg_img_des_params.topMargin = (int) (588 * height / 1206.0f);
            viewHolder.wrlfare_invite_bg_img_des.setLayoutParams(wrlfare_invite_bg_img_des_params);

            FrameLayout.LayoutParams wrlfare_invite_bg_img_erweima_params = (FrameLayout.LayoutParams) viewHolder.wrlfare_invite_bg_img_erweima.getLayoutParams();//二维码边距
            wrlfare_invite_bg_img_erweima_params.topMargin = (int) (664 * height / 1206.0f);
            bitmapwidth = 256 * screenWidth / 750;//获取二维码宽度的设定值
            wrlfare_invite_bg_img_erweima_params.width = bitmapwidth;
            wrlfare_invite_bg_img_erweima_params.height = bitmapwidth;
            viewHolder.wrlfare_invite_bg_img_erweima.setLayoutParams(wrlfare_invite_bg_img_erweima_params);
        }
    }

    //初始化View，并且更新view
    public void SaveShareImgView(final FragmentActivity activity, final ShareBean bean, final boolean isShowShareDialog) {
        // A null bean or an unbound layout closes the wait dialog and does nothing more.
        if (bean == null || viewHolder == null) {
            WaitDialogUtils.dismissDialog();
            return;
        }
        // A null code becomes "", so the views get text and the cache key becomes just
        // "shareImage".
        if (bean.my_code == null) {
            bean.my_code = "";
        }
        // On a cache hit the views are not touched here; sharing then uses the poster snapshot
        // cached under "bgImage" for the same code.
        Bitmap cahceBitmap = bitmapCache.getBitmapFromCache("shareImage" + bean.my_code);
        if (cahceBitmap == null || cahceBitmap.isRecycled()) {
            viewHolder.wrlfare_invite_bg_img_code.setText(bean.my_code);//设置邀请码
            viewHolder.wrlfare_invite_bg_img_des.setText(bean.desc);//设置文本描述
            //生成二维码
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final Bitmap bitmap = ImageUtil.Create2DCode(activity, true, bean.link, bitmapwidth, bitmapwidth);
                    bitmapCache.addBitmapToCache("shareImage" + bean.my_code, bitmap);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //设置二维码
                            viewHolder.wrlfare_invite_bg_img_erweima.setImageBitmap(bitmap);
                            // The snapshot is taken only after setImageBitmap, so the poster
                            // includes the new QR code. When no dialog is wanted, the QR image is
                            // only set and nothing is shared.
                            if (isShowShareDialog) {
                                //弹出分享框
                                getShareSaveBitmap(activity, bean.my_code, null, true);
                            }
                        }
                    });

                }
            }).start();
        } else {
            if (isShowShareDialog) {
                //弹出分享框
                getShareSaveBitmap(activity, bean.my_code, null, true);
            }
        }
    }

    //给布局截图并缓存，然后分享
    public void getShareSaveBitmap(final FragmentActivity activity, final String my_code, final String paltform, final boolean isShowShareDialog) {
        // On a miss, loadBitmapFromView draws inviteBgLayout on a worker thread and caches the
        // result, then ShareSave runs on the UI thread. On a hit, sharing happens at once on the
        // calling thread.
        Bitmap cahceBitmap = bitmapCache.getBitmapFromCache("bgImage" + my_code);
        if (cahceBitmap == null || cahceBitmap.isRecycled()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final Bitmap bitmap = ImageUtil.loadBitmapFromView(inviteBgLayout);
                    bitmapCache.addBitmapToCache("bgImage" + my_code, bitmap);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MyShareImageUtils.this.ShareSave(activity, paltform, bitmap, isShowShareDialog);//分享
                        }
                    });
                }
            }).start();
        } else {
            ShareSave(activity, paltform, cahceBitmap, isShowShareDialog);//分享
        }
    }

    /**
     * ButterKnife fills these fields through the generated binding. The layout must contain all
     * four ids, or the binding throws.
     */
    @SuppressLint("NonConstantResourceId")
    public static class ViewHolder {
        @BindView(R.id.wrlfare_invite_bg_img_bg)
        ImageView wrlfare_invite_bg_img_bg;
        @BindView(R.id.wrlfare_invite_bg_img_erweima)
        ImageView wrlfare_invite_bg_img_erweima;
        @BindView(R.id.wrlfare_invite_bg_img_code)
        TextView wrlfare_invite_bg_img_code;
        @BindView(R.id.wrlfare_invite_bg_img_des)
        TextView wrlfare_invite_bg_img_des;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
