/*
 * SCRecyclerView owns one RefreshHeader and one footer row, and WrapAdapter places them around the
 * owner's adapter. Touches at the top of the list feed the header's onMove and releaseAction, and
 * an idle scroll at the end asks for more. The refreshing and loadingMore flags keep a refresh and
 * a load from starting again until the owner's complete call clears them. The flags also decide
 * what the footer shows.
 */
package com.ixvatia.mhpz.ui.view.screcyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.ui.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A list with pull-to-refresh (a header that follows the finger and refreshes when released past
 * its height) and load-more (asked for when the list rests at its last row). The owner answers
 * each call of its {@link LoadingListener} with {@link #refreshComplete()} or
 * {@link #loadMoreComplete()}. The adapter is wrapped together with the added header views and
 * the footer.
 */
public class SCRecyclerView extends RecyclerView {

    /**
     * Negative view types mark rows that are not the owner's. Added headers count down from
     * TYPE_HEADER (-2000, -2001, …), and only types above TYPE_FOOTER are taken as headers.
     */
    private static final int TYPE_REFRESH_HEADER = -1000, TYPE_HEADER = -2000, TYPE_FOOTER = -3000;
    /**
     * The header grows at half the finger's speed: a 120px drag adds 60px.
     */
    private static final float DRAG_RATE = 2f;

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private final List<View> headerViews = new ArrayList<>();
    private final RefreshHeader refreshHeader;
    private final LinearLayout footView;
    private final ProgressBar footProgress;
    private final TextView footText;
    private LoadingListener loadingListener;
    private WrapAdapter wrapAdapter;
    /**
     * Pull-to-refresh starts off, and load-more starts on.
     */
    private boolean pullRefreshEnabled, loadingMoreEnabled = true;
    private boolean refreshing, loadingMore;
    private String footViewText = "";
    /**
     * -1 means no reference point for the drag yet.
     */
    private float lastY = -1;

    public SCRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public SCRecyclerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshHeader = new RefreshHeader(context);
        // Inflated without a parent, so its layout params are set by hand to fill the width.
        footView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.sc_recycler_footer, null);
        footView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        footProgress = footView.findViewById(R.id.sc_footer_progress);
        footText = footView.findViewById(R.id.sc_footer_text);
        // Starts blank: not loading, and load-more enabled.
        updateFooter();
    }

    public void setLoadingListener(LoadingListener listener) {
        this.loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        this.pullRefreshEnabled = enabled;
        // The refresh header row appears or goes away, which shifts every position, so the whole
        // list is rebound.
        notifyWrapper();
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        this.loadingMoreEnabled = enabled;
        if (!enabled) {
            // A load in progress no longer shows its progress, so the footer switches to
            // footViewText.
            loadingMore = false;
        }
        updateFooter();
    }

    /**
     * The text the footer shows once there is nothing more to load; "" leaves it blank.
     */
    public void setFootViewText(String text) {
        this.footViewText = text == null ? "" : text;
        updateFooter();
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        notifyWrapper();
    }

    /** Every list shows the footer (load-more progress and footViewText), so hasFooter is always true. */
    public void setAdapter(Adapter adapter, boolean hasFooter) {
        setAdapter(adapter);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Each call builds a new wrapper around the given adapter. The header and footer views are
        // reused and taken from their old parent in onCreateViewHolder.
        wrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    public void refreshComplete() {
        // Ignored unless a refresh was started, so a stray call doesn't reset the header.
        if (refreshing) {
            refreshing = false;
            refreshHeader.refreshComplete();
        }
    }

    public void loadMoreComplete() {
        loadingMore = false;
        updateFooter();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Asks only when scrolling has stopped, no refresh or load is running, and the owner has
        // at least one item. A list of only headers and footer never asks.
        if (state != SCROLL_STATE_IDLE || loadingListener == null || !loadingMoreEnabled
                || loadingMore || refreshing || wrapAdapter == null || wrapAdapter.inner.getItemCount() == 0) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() >= wrapAdapter.getItemCount() - 2) {
            loadingMore = true;
            updateFooter();
            loadingListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // While refreshing, the header stays at full height and the list scrolls as usual.
        if (!pullRefreshEnabled || refreshing) {
            return super.onTouchEvent(e);
        }
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A move with no recorded down only sets the reference, so its delta is 0 instead
                // of a jump.
                if (lastY == -1) {
                    lastY = e.getRawY();
                }
                float delta = e.getRawY() - lastY;
                lastY = e.getRawY();
                // Once the header shows, upward moves shrink it as well. The move is consumed, so
                // the list doesn't scroll at the same time.
                if (isOnTop() && (delta > 0 || refreshHeader.getVisibleHeight() > 0)) {
                    refreshHeader.onMove(delta / DRAG_RATE);
                    return true;
                }
                break;
            // Up, cancel and any other action end the drag. Only a release at the top, past the
            // full height, starts a refresh.
            default:
                lastY = -1;
                if (isOnTop() && refreshHeader.releaseAction() && loadingListener != null) {
                    refreshing = true;
                    loadingListener.onRefresh();
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    /** The list shows its first row: the refresh header is laid out. */
    private boolean isOnTop() {
        // The header row has a parent only while the RecyclerView has it laid out, even at height
        // 0, which happens when the first row is on screen.
        return refreshHeader.getParent() != null;
    }

    private void updateFooter() {
        // While loading, the footer shows progress and the loading text. Otherwise it is blank
        // while more can load, and shows footViewText once load-more is off.
        footProgress.setVisibility(loadingMore ? VISIBLE : GONE);
        if (loadingMore) {
            footText.setText(R.string.base_loading_more);
        } else {
            footText.setText(loadingMoreEnabled ? "" : footViewText);
        }
    }

    private void notifyWrapper() {
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The pull-to-refresh header: grows with the finger; past its full height a release refreshes.
     */
    static class RefreshHeader extends LinearLayout implements BaseRefreshHeader {

        private final TextView text;
        private final int fullHeight;
        private int state = STATE_NORMAL;

        RefreshHeader(Context context) {
            super(context);
            setGravity(android.view.Gravity.CENTER);
            // A release refreshes once the header is taller than this 60dp height.
            fullHeight = ImageUtil.dp2px(context, 60);
            text = new TextView(context);
            addView(text);
            // Height 0 hides the header. The visible height is kept in the layout params
            // themselves.
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            setState(STATE_NORMAL);
        }

        int getVisibleHeight() {
            return getLayoutParams().height;
        }

        private void setVisibleHeight(int height) {
            // Clamped so that pulling back up past zero leaves the header hidden.
            getLayoutParams().height = Math.max(height, 0);
            requestLayout();
        }

        private void setState(int state) {
            this.state = state;
            switch (state) {
                case STATE_RELEASE_TO_REFRESH:
                    text.setText(R.string.base_refresh_release);
                    break;
                case STATE_REFRESHING:
                    text.setText(R.string.base_refreshing);
                    break;
                case STATE_DONE:
                    text.setText(R.string.base_refresh_done);
                    break;
                default:
                    text.setText(R.string.base_refresh_pull);
            }
        }

        @Override
        public void onMove(float delta) {
            // A refreshing header holds its full height against further drags.
            if (state == STATE_REFRESHING) {
                return;
            }
            setVisibleHeight(getVisibleHeight() + (int) delta);
            // With a full height of 180px, a height of 150 plus a delta of 40 gives 190, which
            // means release-to-refresh. Pulling back below 180 returns to normal.
            setState(getVisibleHeight() > fullHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
        }

        @Override
        public boolean releaseAction() {
            // Past the full height, the header snaps to exactly that height while the owner
            // refreshes, and reports true so the list calls onRefresh.
            if (state == STATE_RELEASE_TO_REFRESH) {
                setState(STATE_REFRESHING);
                setVisibleHeight(fullHeight);
                return true;
            }
            // A short pull collapses. A header that is already refreshing keeps its height.
            if (state != STATE_REFRESHING) {
                setVisibleHeight(0);
            }
            return false;
        }

        @Override
        public void refreshComplete() {
            // DONE is set and replaced by NORMAL in the same call, so the header ends hidden with
            // the pull text ready for the next drag.
            setState(STATE_DONE);
            setVisibleHeight(0);
            setState(STATE_NORMAL);
        }
    }

    private static class FixedHolder extends ViewHolder {
        FixedHolder(View view) {
            super(view);
        }
    }

    /**
     * Refresh header, added headers, the owner's items, then the footer.
     */
    private class WrapAdapter extends Adapter<ViewHolder> {

        final Adapter inner;

        WrapAdapter(Adapter inner) {
            this.inner = inner;
            // The wrapper's positions are offset by the headers, so every change of the inner
            // adapter, ranged or not, rebinds the whole list instead of forwarding the range.
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    notifyDataSetChanged();
                }
            });
        }

        int headerCount() {
            return (pullRefreshEnabled ? 1 : 0) + headerViews.size();
        }

        @Override
        public int getItemCount() {
            return headerCount() + inner.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            int headers = headerCount();
            if (position < headers) {
                // With refresh on and two added headers, position 0 is -1000, position 1 is -2000
                // and position 2 is -2001.
                return pullRefreshEnabled && position == 0 ? TYPE_REFRESH_HEADER : TYPE_HEADER - (position - (pullRefreshEnabled ? 1 : 0));
            }
            if (position >= headers + inner.getItemCount()) {
                return TYPE_FOOTER;
            }
            return inner.getItemViewType(position - headers);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View fixed = viewType == TYPE_REFRESH_HEADER ? refreshHeader
                    : viewType == TYPE_FOOTER ? footView
                    : viewType <= TYPE_HEADER && viewType > TYPE_FOOTER ? headerViews.get(TYPE_HEADER - viewType) : null;
            if (fixed == null) {
                return inner.onCreateViewHolder(parent, viewType);
            }
            // A view can have only one parent, so a fixed view still held by an earlier holder or
            // wrapper is detached first.
            if (fixed.getParent() instanceof ViewGroup) {
                ((ViewGroup) fixed.getParent()).removeView(fixed);
            }
            return new FixedHolder(fixed);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Fixed rows have nothing to bind. The owner's rows get their position with the
            // headers subtracted.
            if (!(holder instanceof FixedHolder)) {
                inner.onBindViewHolder(holder, position - headerCount());
            }
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
                grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // Refresh header, added headers and footer span the whole row of a grid;
                        // every other row takes one cell.
                        return getItemViewType(position) <= TYPE_REFRESH_HEADER ? grid.getSpanCount() : 1;
                    }
                });
            }
        }
    }
}
