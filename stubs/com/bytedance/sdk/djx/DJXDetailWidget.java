// Stand-in for the bytedance short-drama SDK (djx), whose server cannot be had: dramas come from
// the data file dramas.json beside these stubs, and the widgets are plain fragments.
package com.bytedance.sdk.djx;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;

import java.util.HashMap;
import java.util.Map;

/**
 * The player: one episode at a time with previous/next, a favourite toggle and back. An unlocked
 * episode is "played": it becomes the drama's last played episode and the config's drama listener
 * gets onDJXVideoPlay with "drama_id" (Long) and "index" (Integer). Episodes after the config's
 * freeSet are locked until unlocked. Reaching a locked episode (or tapping unlock) runs the flow on
 * the main thread: unlockFlowStart, the app's onConfirm, showCustomAd, then the ad's
 * onRewardVerify (success unlocks lockSet more episodes) or onError, and always unlockFlowEnd.
 */
public class DJXDetailWidget extends Fragment implements IDJXWidget {

    private DJXWidgetDramaDetailParams params;
    private DJXDrama drama;
    private int index;
    private boolean unlocking;
    private TextView title;
    private TextView episode;
    private Button unlock;
    private Button favor;
    private Button prev;
    private Button next;

    static DJXDetailWidget create(DJXWidgetDramaDetailParams params) {
        DJXDetailWidget widget = new DJXDetailWidget();
        widget.params = params;
        return widget;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    private DJXDramaDetailConfig config() {
        return params.detailConfig;
    }

    private Button button(LinearLayout parent, String text, View.OnClickListener l) {
        Button b = new Button(parent.getContext());
        b.setText(text);
        b.setOnClickListener(l);
        parent.addView(b);
        return b;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context c = inflater.getContext();
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setClickable(true);
        drama = params == null || config() == null ? null : DJXStore.INSTANCE.find(params.dramaId);
        if (drama == null) {
            TextView none = new TextView(c);
            none.setText("短剧不存在");
            root.addView(none);
            return root;
        }
        button(root, "返回", v -> close());
        title = new TextView(c);
        root.addView(title);
        episode = new TextView(c);
        root.addView(episode);
        unlock = button(root, "看广告解锁", v -> startUnlock());
        LinearLayout bar = new LinearLayout(c);
        root.addView(bar);
        prev = button(bar, "上一集", v -> go(index - 1));
        next = button(bar, "下一集", v -> go(index + 1));
        favor = button(bar, "", v -> {
            DJXStore.INSTANCE.setFavor(drama.id, !DJXStore.INSTANCE.isFavor(drama.id));
            showFavor();
        });
        go(Math.max(1, Math.min(params.index, drama.total)));
        return root;
    }

    private void close() {
        FragmentManager fm = getParentFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else {
            requireActivity().finish();
        }
    }

    private boolean locked() {
        return index > Math.max(config().freeSet, DJXStore.INSTANCE.unlocked(drama.id));
    }

    private void go(int i) {
        index = i;
        render();
        if (locked()) {
            startUnlock();
        }
    }

    private void showFavor() {
        favor.setText(DJXStore.INSTANCE.isFavor(drama.id) ? "已收藏" : "收藏");
    }

    /**
     * render only sets text and buttons and plays no video, unlike the SDK's drama detail widget,
     * which plays the episode itself.
     */
    private void render() {
        boolean locked = locked();
        title.setText(drama.title + "  第" + index + "集/共" + drama.total + "集");
        episode.setText(locked ? "第" + index + "集未解锁，看广告可解锁" : "正在播放第" + index + "集\n" + drama.desc);
        unlock.setVisibility(locked ? View.VISIBLE : View.GONE);
        prev.setEnabled(index > 1);
        next.setEnabled(index < drama.total);
        showFavor();
        if (!locked) {
            DJXStore.INSTANCE.played(drama.id, index);
            if (config().dramaListener != null) {
                Map<String, Object> map = new HashMap<>();
                map.put("drama_id", drama.id);
                map.put("index", index);
                config().dramaListener.onDJXVideoPlay(map);
            }
        }
    }

    private void startUnlock() {
        if (unlocking) {
            return;
        }
        unlocking = true;
        DJXDrama d = drama;
        IDJXDramaUnlockListener l = config().unlockListener;
        DJXStore.post(() -> l.unlockFlowStart(d, info -> DJXStore.post(() -> confirmed(d, l, info)), null));
    }

    private void confirmed(DJXDrama d, IDJXDramaUnlockListener l, DJXDramaUnlockInfo info) {
        if (info == null || info.cancelUnlock) {
            end(d, l, IDJXDramaUnlockListener.UnlockErrorStatus.USER_CANCEL);
            return;
        }
        l.showCustomAd(d, new IDJXDramaUnlockListener.CustomAdCallback() {
            private boolean done;

            @Override
            public void onShow(String cpm) {
            }

            @Override
            public void onRewardVerify(DJXRewardAdResult result) {
                finish(result != null && result.isSuccess);
            }

            @Override
            public void onError() {
                finish(false);
            }

            /** Only the first outcome counts. */
            private void finish(boolean rewarded) {
                if (done) {
                    return;
                }
                done = true;
                DJXStore.post(() -> {
                    if (rewarded) {
                        int upTo = Math.max(config().freeSet, DJXStore.INSTANCE.unlocked(info.dramaId));
                        DJXStore.INSTANCE.unlock(info.dramaId, upTo + info.lockSet);
                    }
                    end(d, l, rewarded ? null : IDJXDramaUnlockListener.UnlockErrorStatus.ERROR_AD_ERROR);
                });
            }
        });
    }

    private void end(DJXDrama d, IDJXDramaUnlockListener l, IDJXDramaUnlockListener.UnlockErrorStatus status) {
        unlocking = false;
        l.unlockFlowEnd(d, status, null);
        if (getView() != null) {
            render();
        }
    }
}
