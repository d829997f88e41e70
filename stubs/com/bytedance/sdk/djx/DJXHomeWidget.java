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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams;

import java.util.List;

/**
 * The drama home: the catalogue, 20 dramas a page with a "load more" button. A tapped row is
 * reported to the home listener, then opens the player (DJXDetailWidget) over the list at the
 * episode last played; the player's back button returns to the list.
 */
public class DJXHomeWidget extends Fragment implements IDJXWidget {

    private static final int PAGE_SIZE = 20;

    private DJXWidgetDramaHomeParams params;
    private LinearLayout rows;
    private Button more;
    private int page;

    static DJXHomeWidget create(DJXWidgetDramaHomeParams params) {
        DJXHomeWidget widget = new DJXHomeWidget();
        widget.params = params;
        return widget;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context c = inflater.getContext();
        LinearLayout column = new LinearLayout(c);
        column.setOrientation(LinearLayout.VERTICAL);
        if (params == null || params.pageTitle) {
            TextView title = new TextView(c);
            title.setText("短剧");
            title.setTextSize(20);
            column.addView(title);
        }
        rows = new LinearLayout(c);
        rows.setOrientation(LinearLayout.VERTICAL);
        column.addView(rows);
        more = new Button(c);
        more.setText("加载更多");
        more.setOnClickListener(v -> loadPage(page + 1));
        column.addView(more);
        ScrollView scroll = new ScrollView(c);
        scroll.addView(column);
        FrameLayout root = new FrameLayout(c);
        root.setId(View.generateViewId());
        root.addView(scroll);
        page = 0;
        loadPage(1);
        return root;
    }

    /** A page shorter than PAGE_SIZE is the last one and hides "load more". */
    private void loadPage(int p) {
        page = p;
        List<DJXDrama> list = DJXStore.page(DJXStore.INSTANCE.all(), p, PAGE_SIZE);
        for (DJXDrama d : list) {
            TextView row = new TextView(rows.getContext());
            row.setText(d.title + "\n共" + d.total + "集  " + d.desc);
            row.setPadding(24, 24, 24, 24);
            row.setTextColor(Color.WHITE); // the app's drama page is dark
            row.setOnClickListener(v -> open(d));
            rows.addView(row);
        }
        more.setVisibility(list.size() < PAGE_SIZE ? View.GONE : View.VISIBLE);
    }

    private void open(DJXDrama d) {
        if (params == null) {
            return;
        }
        if (params.homeListener != null) {
            params.homeListener.onItemClick(d, null);
        }
        DJXWidgetDramaDetailParams detail = DJXWidgetDramaDetailParams.obtain(d.id, DJXStore.INSTANCE.lastIndex(d.id), params.detailConfig);
        getChildFragmentManager().beginTransaction().add(requireView().getId(), DJXDetailWidget.create(detail))
                .addToBackStack(null).commit();
    }
}
