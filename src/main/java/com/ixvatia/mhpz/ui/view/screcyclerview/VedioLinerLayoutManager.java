/*
 * A LinearLayoutManager (vertical by default) that snaps one page at a time with a
 * PagerSnapHelper. It starts and stops playback through a ChildAttachListener that is registered
 * only while it is attached to a RecyclerView. It holds the current page's PlayerView and SeekBar,
 * which the listener writes and the runnable reads.
 */
package com.ixvatia.mhpz.ui.view.screcyclerview;

import android.app.Activity;
import android.os.Handler;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

public class VedioLinerLayoutManager extends LinearLayoutManager {
    private RecyclerView mRecyclerView;
    private PagerSnapHelper mSnapHelper;
    private Activity activity;

    /**
     * Null until the first page attaches, and run() dereferences it, so the runnable needs an
     * attached page first.
     */
    PlayerView playerView;
    SeekBar seekBar;
    public Handler handler = new Handler();
    public Runnable runnable = new Runnable() {
        long duration;
        long currentPosition;

        @Override
        public void run() {
            Player player = playerView.getPlayer();
            duration = player.getDuration();
            // The duration in milliseconds becomes seconds for the bar; for example, 125000 gives
            // a max of 125.
            seekBar.setMax((int) duration / 1000);

            currentPosition = player.getCurrentPosition();
            seekBar.setProgress((int) currentPosition / 1000);
            // Reposts itself every 1000 ms and ends once the position reaches the duration.
            if (currentPosition < duration)
                handler.postDelayed(runnable, 1000);
        }
    };

    public VedioLinerLayoutManager(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    Activity getActivity() {
        return activity;
    }

    RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        if (view == null) {
            throw new IllegalArgumentException("The attach RecycleView must not null!!");
        }
        super.onAttachedToWindow(view);
        mRecyclerView = view;
        // A single snap helper is reused when the manager re-attaches.
        if (mSnapHelper == null) {
            mSnapHelper = new PagerSnapHelper();
        }
        mSnapHelper.attachToRecyclerView(mRecyclerView);
        mRecyclerView.addOnChildAttachStateChangeListener(mChildAttachStateChangeListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        if (mRecyclerView != null) {
            // Unregistering here keeps a later re-attach from adding the listener twice.
            mRecyclerView.removeOnChildAttachStateChangeListener(mChildAttachStateChangeListener);
        }
    }

    /**
     * Created during construction, so it already exists when onAttachedToWindow registers it.
     */
    private RecyclerView.OnChildAttachStateChangeListener mChildAttachStateChangeListener = new ChildAttachListener(this);

}
