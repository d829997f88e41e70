package com.ixvatia.mhpz.ui.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.model.MessageListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The adapters no screen of the code hosts yet render their rows: message notices, and quiz
 * options (chosen, then confirmed right or wrong).
 */
@RunWith(RobolectricTestRunner.class)
public class UnhostedAdaptersTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private <VH extends RecyclerView.ViewHolder> VH bind(RecyclerView.Adapter<VH> adapter, int position) {
        VH holder = adapter.createViewHolder(new FrameLayout(activity), 0);
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    private static String text(RecyclerView.ViewHolder holder, int id) {
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void messageRowShowsTitleTimeAndContent() {
        MessageListBean notice = new MessageListBean();
        notice.title = "系统通知";
        notice.date = "2026-12-16";
        notice.content = "新书上架";
        RecyclerView.ViewHolder row = bind(new MessageAdapter(new ArrayList<>(List.of(notice)), activity), 0);
        assertEquals("系统通知", text(row, R.id.item_message_notice_title));
        assertEquals("2026-12-16", text(row, R.id.item_message_notice_time));
        assertEquals("新书上架", text(row, R.id.item_message_notice_content));
    }

    @Test
    public void quizOptionIsChosenThenConfirmedWrong() {
        AnswerPagerQuestionAdapter adapter = new AnswerPagerQuestionAdapter(Arrays.asList("甲", "乙"), activity, 0);
        List<Integer> chosen = new ArrayList<>();
        adapter.setQuestionListener(chosen::add);
        AnswerPagerQuestionAdapter.ViewHolder second = bind(adapter, 1);
        assertEquals("乙", text(second, R.id.item_answer_pager_question_name));
        second.itemView.performClick();
        assertEquals(List.of(1), chosen);

        adapter.setConfirm(true);
        adapter.bindViewHolder(second, 1);
        assertEquals(View.VISIBLE, second.itemView.findViewById(R.id.item_answer_pager_question_status).getVisibility());
        assertEquals(activity.getColor(R.color.red), ((TextView) second.itemView.findViewById(R.id.item_answer_pager_question_name)).getCurrentTextColor());
        RecyclerView.ViewHolder first = bind(adapter, 0);
        assertEquals(View.GONE, first.itemView.findViewById(R.id.item_answer_pager_question_status).getVisibility());
    }
}
