/*
 * Shows and edits the signed-in user's profile as a list of rows. initData requests /user/data,
 * and initInfo parses the profile JSON and flattens the grouped panel list into mineModels for the
 * adapter. A tap on a row arrives through the adapter's callback: avatar opens the camera or the
 * album, nickname opens a text dialog and gender opens a two-option menu. Edits are posted by
 * modifyNickname, whose success reloads the profile. A chosen avatar comes back through
 * onActivityResult into the ImageView the adapter reported, and a RefreshMineListItem event writes
 * the new image URI into the avatar row.
 */
package com.ixvatia.mhpz.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.base.BaseActivity;
import com.ixvatia.mhpz.eventbus.RefreshMineListItem;
import com.ixvatia.mhpz.model.MineModel;
import com.ixvatia.mhpz.model.UserInfoItem;
import com.ixvatia.mhpz.net.HttpUtils;
import com.ixvatia.mhpz.net.ReaderParams;
import com.ixvatia.mhpz.ui.adapter.UserInfoAdapter;
import com.ixvatia.mhpz.ui.dialog.BottomMenuDialog;
import com.ixvatia.mhpz.ui.dialog.SetCodeDialog;
import com.ixvatia.mhpz.ui.read.util.CommonUtil;
import com.ixvatia.mhpz.ui.utils.ColorsUtil;
import com.ixvatia.mhpz.ui.utils.MyOpenCameraAlbum;
import com.ixvatia.mhpz.ui.utils.MyToast;
import com.ixvatia.mhpz.ui.utils.StatusBarUtil;
import com.ixvatia.mhpz.ui.view.screcyclerview.SCOnItemClickListener;
import com.ixvatia.mhpz.utils.LanguageUtil;
import com.ixvatia.mhpz.utils.SystemUtil;
import com.ixvatia.mhpz.utils.UserUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class UserInfoActivity extends BaseActivity {

    @BindView(R.id.activity_user_info_layout)
    LinearLayout layout;
    @BindView(R.id.public_sns_topbar_back_img)
    ImageView backImg;

    @BindView(R.id.user_info_recyclerView)
    RecyclerView recyclerView;
    private UserInfoAdapter userInfoAdapter;
    private List<MineModel> mineModels;
    /**
     * Grouped rows as the server returns them. mineModels holds the same rows flattened in order
     * and is the list shared with the adapter, so it must be cleared and refilled, never replaced.
     */
    private List<List<MineModel>> panelList;
    /**
     * Nickname typed in the dialog, read by modifyNickname when type is 0.
     */
    private String mEdit;
    /**
     * Avatar view reported by the adapter through setAvatar. It stays null until the adapter calls
     * setAvatar, and it is the view passed along when a photo result arrives.
     */
    private ImageView imageView;
    @BindView(R.id.tv_version)
    TextView tv_version;
    /**
     * Uptime stamps of the last MAX_HITS taps on the version label, oldest first; see
     * checkChannel.
     */
    private long[] mHits = new long[MAX_HITS];

    static final int MAX_HITS = 5;

    @Override
    public int initContentView() {
        useTopBar = true;
        useTitle = true;
        titleResId = R.string.UserInfoActivity_title;
        return R.layout.activity_user_info;
    }

    @Override
    public void initData() {
        params = new ReaderParams(activity);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/user/data", params.generateParamsJson(), requestCallback);
    }

    @Override
    public void initInfo(String string) {
        // Null or empty JSON leaves the list untouched and skips the redraw.
        if (string != null && !TextUtils.isEmpty(string)) {
            UserInfoItem userInfoItem = gson.fromJson(string, UserInfoItem.class);
            if (userInfoItem.getPanel_list() != null && !userInfoItem.getPanel_list().isEmpty()) {

                // Cleared only when the reply has panels, so a reply with an empty panel list
                // keeps the old rows but still redraws.
                mineModels.clear();
                panelList = userInfoItem.getPanel_list();
                for (List<MineModel> mnl : panelList) {
                    int size = mnl.size();
                    for (int i = 0; i < size; i++) {
                        MineModel mi = mnl.get(i);
                        // Only the last row of each group gets a bottom line; with groups of 3 and
                        // 2 rows, rows 3 and 5 of the flat list are marked.
                        mi.setBottomLine(i + 1 == size);
                        mineModels.add(mi);
                    }
                }
            }
            userInfoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initView() {
        mineModels = new ArrayList<>();
        panelList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        userInfoAdapter = new UserInfoAdapter(activity, mineModels);
        recyclerView.setAdapter(userInfoAdapter);
        // The label reads V, the version name, two spaces, build and then the version code.
        tv_version.setText("V" + CommonUtil.getVersion(this) + "  build" + CommonUtil.getVersionCode(this));
        tv_version.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkChannel();
            }
        });
        initListener();
    }

    private void checkChannel() {

        // Shifts the tap times left by one, dropping the oldest, and then stores the current
        // uptime in the last slot.
        System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
        mHits[mHits.length - 1] = SystemClock.uptimeMillis(); //开机到现在毫秒数
        // With taps at 100, 300, 500, 700 and 900 ms, mHits[0] is 100 and now is about 900, a gap
        // of 800, so the channel name shows. Until five taps exist, mHits[0] is 0 and the gap
        // equals the full uptime, which is over 1000 once the device has been up for more than a
        // second.
        if (SystemClock.uptimeMillis() - mHits[0] <= 1000) {//连续多次点击
            // Zeroing the stamps means the next toast needs five fresh taps rather than one more.
            Arrays.fill(mHits, 0);
            MyToast.Toast(this, UserUtils.getChannelName(this));
        }
    }

    private void initListener() {
        userInfoAdapter.setAvatarCallBack(new UserInfoAdapter.avatarCallBack() {
            @Override
            public void onClickItem(MineModel mineModel) {

                // The server's action string picks the editor; uid and unknown actions do nothing.
                switch (mineModel.getAction()) {
                    case "avatar"://头像
                        new BottomMenuDialog().showBottomMenuDialog(activity, new String[]{LanguageUtil.getString(activity, R.string.MineUserInfo_PaiZhao), LanguageUtil.getString(activity, R.string.MineUserInfoXiangCe)}, new SCOnItemClickListener() {
                            @Override
                            public void OnItemClickListener(int section, int position, Object obj) {
                                if (position == 0) {//拍照
                                    // 1078 and 1077 are the request codes that onActivityResult
                                    // matches for camera and album results.
                                    MyOpenCameraAlbum.openCamera(activity, 1078);
                                } else if (position == 1) {//相册
                                    MyOpenCameraAlbum.openPhotoAlbum(activity, 1077);
                                }
                            }

                            @Override
                            public void OnItemLongClickListener(int section, int position, Object obj) {

                            }
                        });

                        break;
                    case "nickname"://修改昵称
                        // Prefills the dialog with the current nickname, or with a hint string
                        // when the row has no description.
                        String desc=!TextUtils.isEmpty(mineModel.getDesc())?mineModel.getDesc():LanguageUtil.getString(activity, R.string.UserInfoActivity_edit_name);
                        SetCodeDialog dialog = new SetCodeDialog(activity, LanguageUtil.getString(activity, R.string.UserInfoActivity_update_name), desc);
                        dialog.show(getSupportFragmentManager(), "SetCodeDialog");
                        dialog.setOnVerificationSuccess(new SetCodeDialog.onVerificationSuccess() {
                            @Override
                            public void success(String nickname) {
                                // An empty nickname keeps the dialog open and shows an error.
                                if (TextUtils.isEmpty(nickname)) {
                                    MyToast.ToastError(activity, LanguageUtil.getString(activity, R.string.UserInfoActivity_namenonull));
                                    return;
                                }
                                mEdit = nickname;
                                dialog.dismissAllowingStateLoss();
                                // mEdit is set before this call because modifyNickname reads the
                                // nickname from that field.
                                modifyNickname(0);
                            }
                        });
                        break;
                    case "gender"://修改性别

                        new BottomMenuDialog().showBottomMenuDialog(activity, new String[]{LanguageUtil.getString(activity, R.string.UserInfoActivity_boy), LanguageUtil.getString(activity, R.string.UserInfoActivity_gril)}, new SCOnItemClickListener() {
                            @Override
                            public void OnItemClickListener(int section, int position, Object obj) {
                                switch (position) {
                                    case 0:
                                        // 1 = male (boy, first option), 2 = female. Any type
                                        // other than 0 is sent as a gender.
                                        modifyNickname(1);
                                        break;
                                    case 1:
                                        modifyNickname(2);
                                        break;
                                }

                            }

                            @Override
                            public void OnItemLongClickListener(int section, int position, Object obj) {

                            }
                        });
                        break;
                    case "uid"://id
                        break;
                    default:
                }

            }

            @Override
            public void setAvatar(ImageView imageView) {
                setImageView(imageView);
            }
        });
    }

    private void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1078:  //调用相机后返回
            case 1077:  //调用相册后返回
                // Camera and album results go to MyOpenCameraAlbum under their own code whatever
                // the resultCode, together with the avatar view recorded by setAvatar.
                MyOpenCameraAlbum.resultCamera(activity, requestCode, resultCode, data, imageView, true);
                break;
            default:
                if (resultCode == RESULT_OK) {
                    switch (requestCode) {
                        // Request code 69 is handled only on RESULT_OK and is passed on as 1079.
                        case 69: //如果用户开启了裁剪功能,接收并显示剪切后的图片
                            MyOpenCameraAlbum.resultCamera(activity, 1079, resultCode, data, imageView, true);
                            break;
                    }
                }
                break;
        }
    }

    /**
     * Type 0 sends mEdit to /user/set-nickname. Any other type goes to /user/set-gender as its
     * decimal string, so 2 is sent as "2".
     */
    public void modifyNickname(int type) {
        String requestUrlPath = "/user/set-gender";
        if (type == 0) {
            requestUrlPath = "/user/set-nickname";
        }
        ReaderParams params = new ReaderParams(activity);
        if (type == 0) {
            params.putExtraParams("nickname", mEdit);
        } else {
            params.putExtraParams("gender", type + "");
        }
        HttpUtils.getInstance().sendRequestRequestParams(activity, requestUrlPath, params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String json) {
                // Success reloads /user/data so the list shows the server's values; a failure does
                // nothing here.
                MyToast.ToastSuccess(activity, LanguageUtil.getString(activity, R.string.updateSuccess));
                initData();
            }

            @Override
            public void onErrorResponse(String error) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshMineListItem(RefreshMineListItem event) {
        MyToast.ToastSuccess(activity, LanguageUtil.getString(activity, R.string.updateSuccess));
        // Every row whose action is avatar gets the new URI as its description before the list
        // redraws.
        for (MineModel mdl : mineModels) {
            if (mdl.getAction().equals("avatar")) {
                mdl.setDesc(event.mCutUri);
            }
        }
        userInfoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onThemeChanged() {
        // Reapplies the theme and recolours the root, top bar, title and back arrow, then redraws
        // the rows so the adapter picks up the new colours.
        activity.setTheme(SystemUtil.getTheme(this));
        StatusBarUtil.setFitsSystemWindows(activity, !SystemUtil.isAppDarkMode(activity));
        updateStatusBar(activity);
        layout.setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
        topBarLayout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        titleText.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        ColorsUtil.setTintColor(backImg, ColorsUtil.getFontWhiteOrBlackColor(activity));
        userInfoAdapter.notifyDataSetChanged();
    }

}
