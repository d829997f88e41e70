/*
 * Fills the mine tab from a /user/center reply. initView finds the header views and sets up the
 * row list, and initData sends the request. initInfo reads the reply twice, once as raw JSON for
 * the user block and once as UserInfoItem for the panels, and rebuilds the shared rows list. The
 * login flag set there also gates the header tap and the row taps in openRow. Two events re-run
 * the load, and onThemeChanged recolours the page.
 */
package com.ixvatia.mhpz.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.base.BaseFragment;
import com.ixvatia.mhpz.eventbus.RefreshMine;
import com.ixvatia.mhpz.eventbus.RefreshUserInfo;
import com.ixvatia.mhpz.model.MineModel;
import com.ixvatia.mhpz.model.UserInfoItem;
import com.ixvatia.mhpz.net.ReaderParams;
import com.ixvatia.mhpz.ui.activity.SettingActivity;
import com.ixvatia.mhpz.ui.activity.RewardHistoryActivity;
import com.ixvatia.mhpz.ui.activity.TempShareAppActivity;
import com.ixvatia.mhpz.ui.activity.WelfareInputCodeActivity;
import com.ixvatia.mhpz.ui.activity.UserInfoActivity;
import com.ixvatia.mhpz.ui.adapter.UserInfoAdapter;
import com.ixvatia.mhpz.ui.utils.ColorsUtil;
import com.ixvatia.mhpz.ui.utils.LoginTypeJudge;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The "mine" tab: the user (or a login prompt for guests and signed-out users) and the rows of
 * /user/center. The header opens the profile or the login; a row opens what its action names.
 * RefreshMine and RefreshUserInfo reload it.
 */
public class MineFragment extends BaseFragment {

    private ImageView avatar;
    private TextView name, desc;
    /**
     * One flat list for all panels; the adapter keeps this reference, so it is cleared and
     * refilled in place.
     */
    private final List<MineModel> rows = new ArrayList<>();
    private UserInfoAdapter adapter;
    /** Signed in with a phone or WeChat account (a guest is asked to log in). */
    private boolean isLogin;

    @Override
    public int initContentView() {
        // Turns on event handling for the refreshMine and refreshUserInfo subscribers below.
        useEventBus = true;
        return R.layout.fragment_mine;
    }

    @Override
    public void initView() {
        View view = requireView();
        avatar = view.findViewById(R.id.fragment_mine_avatar);
        name = view.findViewById(R.id.fragment_mine_name);
        desc = view.findViewById(R.id.fragment_mine_desc);
        view.findViewById(R.id.fragment_mine_header).setOnClickListener(v -> {
            // isLogin is false until the first reply arrives, so an early tap goes to login.
            if (isLogin) {
                startActivity(new Intent(activity, UserInfoActivity.class));
            } else {
                new LoginTypeJudge().gotoLogin(activity);
            }
        });
        RecyclerView recyclerView = view.findViewById(R.id.fragment_mine_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new UserInfoAdapter(activity, rows);
        adapter.setAvatarCallBack(new UserInfoAdapter.avatarCallBack() {
            @Override
            public void onClickItem(MineModel mineModel) {
                // The row's action string picks the screen in openRow.
                openRow(mineModel.getAction());
            }

            @Override
            public void setAvatar(ImageView imageView) {
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void openRow(String action) {
        // Settings and sharing open without an account; every other action needs one.
        switch (action) {
            case "setting":
                startActivity(new Intent(activity, SettingActivity.class));
                return;
            case "share":
                startActivity(new Intent(activity, TempShareAppActivity.class));
                return;
        }
        // For a signed-out user any other action, known or not, leads to login.
        if (!isLogin) {
            new LoginTypeJudge().gotoLogin(activity);
        } else if (action.equals("invite") || action.equals("reward_history")) {
            // Screens of the welfare tab.
            startActivity(new Intent(activity, action.equals("invite") ? WelfareInputCodeActivity.class : RewardHistoryActivity.class));
        } else {
            // gold, sign: the welfare tab of the main screen.
            RadioButton welfare = activity.findViewById(R.id.activity_main_welfare);
            // findViewById gives null when the hosting activity has no such button, and then the
            // tap does nothing.
            if (welfare != null) {
                welfare.setChecked(true);
            }
        }
    }

    @Override
    public void initData() {
        params = new ReaderParams(activity);
        httpUrl = "/user/center";
        startHttp();
    }

    @Override
    public void initInfo(String json) {
        JsonObject center = gson.fromJson(json, JsonObject.class);
        JsonElement user = center.get("user");
        // A user block with is_guest 0 counts as signed in; is_guest 1, a null user or a
        // non-object value all count as signed out.
        isLogin = user != null && user.isJsonObject() && user.getAsJsonObject().get("is_guest").getAsInt() == 0;
        if (isLogin) {
            JsonObject u = user.getAsJsonObject();
            name.setText(u.get("nickname").getAsString());
            desc.setText(getString(R.string.MineFragment_uid, u.get("user_id").getAsString()));
            String url = u.get("avatar").getAsString();
            // An empty avatar URL shows the default head directly instead of going through Glide.
            if (!TextUtils.isEmpty(url)) {
                Glide.with(this).load(url).placeholder(R.mipmap.icon_def_head).circleCrop().into(avatar);
            } else {
                avatar.setImageResource(R.mipmap.icon_def_head);
            }
        } else {
            name.setText(R.string.MineFragment_login);
            desc.setText(R.string.MineFragment_login_tip);
            avatar.setImageResource(R.mipmap.icon_def_head);
        }
        // Cleared before refilling, so a reload after an event does not duplicate rows.
        rows.clear();
        List<List<MineModel>> panels = gson.fromJson(json, UserInfoItem.class).getPanel_list();
        if (panels != null) {
            for (List<MineModel> panel : panels) {
                for (int i = 0; i < panel.size(); i++) {
                    // Only the last row of each panel gets a bottom line: in a panel of three
                    // rows, index 2 gets true and indices 0 and 1 get false.
                    panel.get(i).setBottomLine(i + 1 == panel.size());
                    rows.add(panel.get(i));
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /** Re-colours the page after the app switched between light and dark. */
    @SuppressLint("NotifyDataSetChanged")
    public void onThemeChanged() {
        requireView().setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
        requireView().findViewById(R.id.fragment_mine_header).setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        name.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        // Rebinds all rows so the adapter applies the new colours.
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMine(RefreshMine refreshMine) {
        // Reloads the whole page, user block and rows alike.
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUserInfo(RefreshUserInfo refreshUserInfo) {
        // A profile change goes through the same full reload as RefreshMine.
        initData();
    }
}
