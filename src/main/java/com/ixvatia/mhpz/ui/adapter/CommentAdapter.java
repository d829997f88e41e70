/*
 * Shows comments from a list of CommentItem: each holder looks up three text views once, and
 * onHolder copies nickname, content and time into them with no formatting or click handling.
 */
package com.ixvatia.mhpz.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.base.BaseRecAdapter;
import com.ixvatia.mhpz.model.CommentItem;

import java.util.List;

/**
 * The comments of a work: author, text and time.
 */
public class CommentAdapter extends BaseRecAdapter<CommentItem, CommentAdapter.ViewHolder> {

    public CommentAdapter(List<CommentItem> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_comment));
    }

    /**
     * Each bind overwrites all three fields, so a recycled row shows no text from its previous
     * item.
     */
    @Override
    public void onHolder(ViewHolder holder, CommentItem data, int position) {
        holder.nickname.setText(data.nickname);
        holder.content.setText(data.content);
        holder.time.setText(data.time);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder so binding runs no findViewById; item_comment must contain all
         * three ids, or binding fails on a null view.
         */
        final TextView nickname, content, time;

        ViewHolder(View itemView) {
            super(itemView);
            nickname = itemView.findViewById(R.id.item_comment_nickname);
            content = itemView.findViewById(R.id.item_comment_content);
            time = itemView.findViewById(R.id.item_comment_time);
        }
    }
}
