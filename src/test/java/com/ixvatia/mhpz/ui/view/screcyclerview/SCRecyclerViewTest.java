/*
 * Checks how BaseFragment pages an SCRecyclerView, using a minimal fragment whose list has three
 * fixed rows. PagedFragment records the pageNum that each initData call sees, so pagesAsked lists
 * every load in order. The test calls the list's scroll and touch handlers directly, and ends a
 * pending load through requestCallback's error path. It checks that only one load-more runs at a
 * time, that an error answer ends loading, and that a short pull starts no refresh.
 */
package com.ixvatia.mhpz.ui.view.screcyclerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.base.BaseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A page's list as BaseFragment joins it: one load-more at a time, ended by a failed answer too;
 * a short pull refreshes nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class SCRecyclerViewTest {

    public static class PagedFragment extends BaseFragment {
        /**
         * Each entry is pageNum at an initData call: 1 for the first load, and higher values for
         * each load-more.
         */
        final List<Integer> pagesAsked = new ArrayList<>();
        SCRecyclerView list;

        @Override
        public int initContentView() {
            // Any existing layout serves as the root, since the list is added to it in initView.
            return R.layout.activity_drama_detail;
        }

        @Override
        public void initView() {
            list = new SCRecyclerView(activity);
            ((ViewGroup) getView()).addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The test relies on this call joining the list to BaseFragment's paging, so that
            // load-more calls initData with the next pageNum.
            initSCRecyclerView(list, 1, 0);
            list.setPullRefreshEnabled(true);
            list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @NonNull
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
                    };
                }

                @Override
                public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                    ((TextView) holder.itemView).setText("row " + position);
                }

                @Override
                public int getItemCount() {
                    // Three short rows fill far less than 800 pixels, so the end of the list is
                    // visible at once and an idle scroll can start load-more.
                    return 3;
                }
            }, true);
        }

        @Override
        public void initData() {
            pagesAsked.add(pageNum);
        }

        @Override
        public void initInfo(String json) {
        }
    }

    private static void touch(SCRecyclerView list, int action, float y) {
        // Each event is at x 10 with the given y; going down at 10 and up at 30 makes a 20-pixel
        // pull.
        MotionEvent event = MotionEvent.obtain(0, 0, action, 10, y, 0);
        list.onTouchEvent(event);
        event.recycle();
    }

    @Test
    public void loadMoreAsksOneNextPageAtATimeAndAShortPullNothing() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PagedFragment page = new PagedFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        SCRecyclerView list = page.list;
        // Exact 480×800 measure and layout give the list a real size before any scroll state is
        // sent.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertEquals(Arrays.asList(1), page.pagesAsked);

        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // The second idle comes while page 2 is still loading, so pagesAsked stays 1, 2 instead of
        // 1, 2, 3.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals("one load-more at a time", Arrays.asList(1, 2), page.pagesAsked);
        assertTrue(list.isLoadingMore());
        // A failed answer must end loading as well, or load-more would stay blocked after the
        // error.
        page.requestCallback.onErrorResponse("timeout");
        assertFalse(list.isLoadingMore());

        // A pull of only 20 pixels must not start a refresh or ask for another page.
        touch(list, MotionEvent.ACTION_DOWN, 10);
        touch(list, MotionEvent.ACTION_MOVE, 30);
        touch(list, MotionEvent.ACTION_UP, 30);
        assertFalse("a short pull does not refresh", list.isRefreshing());
        assertEquals(Arrays.asList(1, 2), page.pagesAsked);
    }
}
