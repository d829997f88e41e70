/*
 * Shows the options of one question as rows in a list and styles the row the user picked. The
 * adapter holds three values: the chosen index, the fixed correct index and a confirm flag.
 * onHolder reads all three each time it binds a row. A tap tells the listener and records the
 * index, but the new look only appears when the rows are bound again. Callers set the chosen index
 * and the confirm flag through the setters, then rebind to show the result.
 */
package com.ixvatia.mhpz.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.base.BaseRecAdapter;
import com.ixvatia.mhpz.base.BaseRecViewHolder;
import com.ixvatia.mhpz.ui.utils.ColorsUtil;
import com.ixvatia.mhpz.ui.utils.MyShape;

import java.util.List;

public class AnswerPagerQuestionAdapter extends BaseRecAdapter<String, AnswerPagerQuestionAdapter.ViewHolder> {

    /**
     * -1 means no row is chosen, because no position matches it.
     */
    private int choosePosition = -1;
    private final int correctPosition;
    private boolean isConfirm = false;

    /**
     * Only stores the index; the styling changes the next time rows are bound.
     */
    public void setChooseIndex(int choosePosition) {
        this.choosePosition = choosePosition;
    }

    public void setConfirm(boolean isConfirm) {
        this.isConfirm = isConfirm;
    }

    public AnswerPagerQuestionAdapter(List<String> list, Activity activity, int correctPosition) {
        super(list, activity);
        this.correctPosition = correctPosition;
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_anser_pager_question));
    }

    @SuppressLint("NonConstantResourceId")
    public class ViewHolder extends BaseRecViewHolder {

        public ViewHolder(View v) {
            super(v);
        }

        @BindView(R.id.item_answer_pager_question_layout)
        RelativeLayout relativeLayout;
        @BindView(R.id.item_answer_pager_question_name)
        TextView textView;
        @BindView(R.id.item_answer_pager_question_status)
        ImageView imageView;
    }

    /**
     * Each row is first reset to its default look: icon hidden and the neutral text and background
     * colours. A recycled holder that last showed a chosen or confirmed row therefore carries no
     * old styling.
     */
    @Override
    public void onHolder(final ViewHolder holder, String data, final int position) {
        holder.imageView.setVisibility(View.GONE);
        holder.textView.setTextColor(ColorsUtil.getComfitTextBgColor(activity));
        holder.relativeLayout.setBackground(MyShape.setMyShape(activity, 25, ColorsUtil.getComfitBgColor(activity)));
        // An empty option is shown blank and takes no tap; no earlier option's text or tap stays.
        if (TextUtils.isEmpty(data)) {
            holder.textView.setText(data);
            holder.itemView.setOnClickListener(null);
            return;
        }
        // Only the chosen row is restyled, and the correct row is never marked unless it was
        // chosen. For example, with choosePosition 2, correctPosition 1 and isConfirm true, row 2
        // gets the error background, red text and the error icon, and row 1 keeps the default
        // look.
        if (position == choosePosition) {
            if (isConfirm) {
                holder.imageView.setVisibility(View.VISIBLE);
                if (position == correctPosition) {
                    holder.relativeLayout.setBackground(MyShape.setMyShape(activity, 25, ColorsUtil.getAppLineCorrectBgColor(activity)));
                    holder.textView.setTextColor(ContextCompat.getColor(activity, R.color.main_color));
                    holder.imageView.setImageResource(R.mipmap.answer_correct);
                } else {
                    holder.relativeLayout.setBackground(MyShape.setMyShape(activity, 25, ColorsUtil.getAppLineErrorBgColor(activity)));
                    holder.textView.setTextColor(ContextCompat.getColor(activity, R.color.red));
                    holder.imageView.setImageResource(R.mipmap.answer_error);
                }
            } else {
                // Before the answer is confirmed, a chosen row uses the correct-colour styling
                // with no icon, so the pick does not yet show whether it is right.
                holder.relativeLayout.setBackground(MyShape.setMyShape(activity, 25, ColorsUtil.getAppLineCorrectBgColor(activity)));
                holder.textView.setTextColor(ContextCompat.getColor(activity, R.color.main_color));
            }
        }
        holder.textView.setText(data);
        // The listener captures the position this row had when it was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing: choosePosition stays unchanged.
                if (questionListener != null) {
                    questionListener.onChoose(position);
                    choosePosition = position;
                }
            }
        });
    }

    private OnAnswerPagerQuestionListener questionListener;

    public void setQuestionListener(OnAnswerPagerQuestionListener questionListener) {
        this.questionListener = questionListener;
    }

    public interface OnAnswerPagerQuestionListener {
        void onChoose(int position);
    }
}
