/*
 * Renders profile-setting rows from MineModel and hands row taps to the host through
 * avatarCallBack. Each row shows its title and either a text value or, for the row whose action is
 * "avatar", a round picture loaded from the desc field. The callback is optional and is read on
 * every bind and every tap, so the host can attach it after the adapter is set.
 */
package com.ixvatia.mhpz.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.model.MineModel;
import com.ixvatia.mhpz.ui.utils.ColorsUtil;

import java.util.List;

/**
 * Rows of MineModel: title, current value (the "avatar" row shows the picture instead) and a
 * bottom line on the last row of a panel. A tap goes to avatarCallBack.onClickItem.
 */
public class UserInfoAdapter extends RecyclerView.Adapter<UserInfoAdapter.ViewHolder> {

    /**
     * setAvatar receives the avatar ImageView each time the avatar row is bound. onClickItem
     * receives the model of the tapped row.
     */
    public interface avatarCallBack {
        void onClickItem(MineModel mineModel);

        void setAvatar(ImageView imageView);
    }

    private final Activity activity;
    private final List<MineModel> list;
    private avatarCallBack callBack;

    public UserInfoAdapter(Activity activity, List<MineModel> list) {
        this.activity = activity;
        this.list = list;
    }

    public void setAvatarCallBack(avatarCallBack callBack) {
        this.callBack = callBack;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_user_info, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MineModel model = list.get(position);
        holder.itemView.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        holder.title.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        holder.title.setText(model.getTitle());
        // Both views' visibility is set for every row, so a holder recycled from the other kind of
        // row shows only the right view.
        boolean isAvatar = "avatar".equals(model.getAction());
        holder.avatar.setVisibility(isAvatar ? View.VISIBLE : View.GONE);
        holder.desc.setVisibility(isAvatar ? View.GONE : View.VISIBLE);
        if (isAvatar) {
            // For the avatar row, desc holds the picture source. When it is empty or null, the
            // bundled default head is shown. Otherwise Glide loads it, with that default as the
            // placeholder, and crops it to a circle.
            if (TextUtils.isEmpty(model.getDesc())) {
                holder.avatar.setImageResource(R.mipmap.icon_def_head);
            } else {
                Glide.with(activity).load(model.getDesc()).placeholder(R.mipmap.icon_def_head).circleCrop().into(holder.avatar);
            }
            if (callBack != null) {
                // Called after the image or its load has been set, on each bind of the avatar row,
                // so the host gets the view that currently shows the avatar.
                callBack.setAvatar(holder.avatar);
            }
        } else {
            holder.desc.setText(model.getDesc());
        }
        // isBottomLine decides whether the divider shows. Its color is reset on every bind, like
        // the other colors.
        holder.line.setVisibility(model.isBottomLine() ? View.VISIBLE : View.GONE);
        holder.line.setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
        holder.itemView.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.onClickItem(model);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title, desc;
        final ImageView avatar;
        final View line;

        ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.item_user_info_title);
            desc = view.findViewById(R.id.item_user_info_desc);
            avatar = view.findViewById(R.id.item_user_info_avatar);
            line = view.findViewById(R.id.item_user_info_line);
        }
    }
}
