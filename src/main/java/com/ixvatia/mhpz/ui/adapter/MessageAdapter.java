/*
 * Renders notice messages as cards. onCreateHolder inflates item_message_notice into a ViewHolder.
 * onHolder copies a MessageListBean's content, date and title into it, colors the title for the
 * current theme and gives the container a shadowed background. ViewHolder is an inner class, so
 * each holder keeps a reference to the adapter that created it.
 */
package com.ixvatia.mhpz.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.sxu.shadowdrawable.ShadowDrawable;
import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.base.BaseRecAdapter;
import com.ixvatia.mhpz.base.BaseRecViewHolder;
import com.ixvatia.mhpz.model.MessageListBean;
import com.ixvatia.mhpz.ui.utils.ColorsUtil;
import com.ixvatia.mhpz.ui.utils.ImageUtil;

import java.util.List;

public class MessageAdapter extends BaseRecAdapter<MessageListBean, MessageAdapter.ViewHolder> {

    public MessageAdapter(List<MessageListBean> datas, Activity activity) {
        super(datas, activity);
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_message_notice));
    }

    @Override
    public void onHolder(ViewHolder holder, MessageListBean data, int position) {
        holder.itemMessageNoticeContent.setText(data.content);
        holder.itemMessageNoticeTime.setText(data.date);
        holder.itemMessageNoticeTitle.setText(data.title);
        holder.itemMessageNoticeTitle.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));

        // The shadow is rebuilt on every bind, so the background color follows the theme value at
        // bind time. Only the third argument goes through dp2px, converting 8 dp to pixels, while
        // 8, 0 and 0 are passed as raw ints.
        ShadowDrawable.setShadowDrawable(holder.item_message_container_layout,
                ColorsUtil.getAppBgWhiteOrBlackColor(activity),
                ImageUtil.dp2px(activity, 8f),
                ContextCompat.getColor(activity, R.color.gray_9_alpha_20),
                8,
                0,
                0);
    }

    @SuppressLint("NonConstantResourceId")
    public class ViewHolder extends BaseRecViewHolder {

        @BindView(R.id.item_message_notice_title)
        TextView itemMessageNoticeTitle;
        @BindView(R.id.item_message_notice_time)
        TextView itemMessageNoticeTime;
        @BindView(R.id.item_message_notice_content)
        TextView itemMessageNoticeContent;

        @BindView(R.id.item_message_layout)
        LinearLayout item_message_layout;

        @BindView(R.id.item_message_container_layout)
        RelativeLayout item_message_container_layout;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
