/*
 * Renders the rows of the quiz-option adapter outside any screen, binding view holders by hand
 * against a bare Robolectric activity. The test taps a row to choose it, then confirms the answer
 * and rebinds the rows to check the wrong-answer marking.
 */
package com.ixvatia.mhpz.ui.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvatia.mhpz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * An adapter no screen of the code hosts yet renders its rows: quiz options (chosen, then
 * confirmed right or wrong).
 */
@RunWith(RobolectricTestRunner.class)
public class UnhostedAdaptersTest {

    /**
     * A bare activity that supplies the context, theme and colors for the inflated rows.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Creates a holder with view type 0 under a FrameLayout parent, then binds it, which is all a
     * RecyclerView would do for one row.
     */
    private <VH extends RecyclerView.ViewHolder> VH bind(RecyclerView.Adapter<VH> adapter, int position) {
        VH holder = adapter.createViewHolder(new FrameLayout(activity), 0);
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    private static String text(RecyclerView.ViewHolder holder, int id) {
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void quizOptionIsChosenThenConfirmedWrong() {
        // Two options, with 0 as the constructor's third argument; the listener records every
        // position it is told of.
        AnswerPagerQuestionAdapter adapter = new AnswerPagerQuestionAdapter(Arrays.asList("甲", "乙"), activity, 0);
        List<Integer> chosen = new ArrayList<>();
        adapter.setQuestionListener(chosen::add);
        AnswerPagerQuestionAdapter.ViewHolder second = bind(adapter, 1);
        assertEquals("乙", text(second, R.id.item_answer_pager_question_name));
        // Tapping the second row must report position 1 to the listener.
        second.itemView.performClick();
        assertEquals(List.of(1), chosen);

        // After confirm, the same holder is bound again so its views show the confirmed state: a
        // visible status mark and red text on the chosen, wrong option.
        adapter.setConfirm(true);
        adapter.bindViewHolder(second, 1);
        assertEquals(View.VISIBLE, second.itemView.findViewById(R.id.item_answer_pager_question_status).getVisibility());
        assertEquals(activity.getColor(R.color.red), ((TextView) second.itemView.findViewById(R.id.item_answer_pager_question_name)).getCurrentTextColor());
        RecyclerView.ViewHolder first = bind(adapter, 0);
        // The first option was not chosen, so it shows no status mark.
        assertEquals(View.GONE, first.itemView.findViewById(R.id.item_answer_pager_question_status).getVisibility());
    }
}
