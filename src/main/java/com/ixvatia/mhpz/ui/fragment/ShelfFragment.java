/*
 * Shows and edits one shelf of works. initData first shows the copy stored under
 * shelf_<productType> and, when logged in, requests /shelf/list; initInfo saves each reply as that
 * copy and shows it. Edit state lives in the adapter's editMode flag and checked positions, which
 * setEditMode and showShelf reset. deleteChecked sends ids to /shelf/del and, on success, rebuilds
 * the copy locally from the works that are left.
 */
package com.ixvatia.mhpz.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.base.BaseFragment;
import com.ixvatia.mhpz.eventbus.LoginRefreshShelf;
import com.ixvatia.mhpz.eventbus.RefreshMine;
import com.ixvatia.mhpz.eventbus.ShelfDeleteRefresh;
import com.ixvatia.mhpz.model.BaseBookComic;
import com.ixvatia.mhpz.model.OptionItem;
import com.ixvatia.mhpz.model.PublicIntent;
import com.ixvatia.mhpz.net.HttpUtils;
import com.ixvatia.mhpz.net.ReaderParams;
import com.ixvatia.mhpz.ui.adapter.ShelfAdapter;
import com.ixvatia.mhpz.ui.utils.ColorsUtil;
import com.ixvatia.mhpz.ui.utils.MyToast;
import com.ixvatia.mhpz.ui.view.screcyclerview.SCOnItemClickListener;
import com.ixvatia.mhpz.ui.view.screcyclerview.SCRecyclerView;
import com.ixvatia.mhpz.utils.LanguageUtil;
import com.ixvatia.mhpz.utils.ShareUitls;
import com.ixvatia.mhpz.utils.UserUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The shelf of one product type (0 book, 1 comic, 2 audio; sent as product_type 1-3). The last
 * list the backend gave is kept in the user's preferences and shown first, so an offline shelf
 * still shows it; when logged in, initData asks the backend. Logged out, the shelf is empty; a
 * login or logout (RefreshMine) reloads it. A long press starts
 * edit mode: taps check works, and the bottom bar selects all, deletes the checked ones or
 * leaves edit mode.
 */
@SuppressLint({"ValidFragment", "NonConstantResourceId"})
public class ShelfFragment extends BaseFragment implements SCOnItemClickListener {

    @BindView(R.id.shelf_recyclerView)
    SCRecyclerView shelfRecyclerView;
    @BindView(R.id.shelf_Book_delete_btn)
    LinearLayout shelfBookDeleteBtn;
    @BindViews({R.id.fragment_novel_all_choose, R.id.shelf_Book_delete_del, R.id.fragment_novel_cancel})
    List<TextView> textViews;

    // 0, 1 or 2; the backend gets productType + 1 and the detail intent gets productType + 2.
    private int productType;
    // Positions in this list are what adapter.checked holds, so any refill must clear the checks.
    private final List<BaseBookComic> shelfList = new ArrayList<>();
    private ShelfAdapter adapter;

    public ShelfFragment() {
    }

    /**
     * channel is 0 for the shelf pages: a shelf is not split by channel.
     */
    public ShelfFragment(int productType, int channel) {
        this.productType = productType;
    }

    @Override
    public int initContentView() {
        useEventBus = true;
        return R.layout.fragment_shelf;
    }

    @Override
    public void initView() {
        initSCRecyclerView(shelfRecyclerView, 1, 3);
        // The whole shelf arrives in one reply with no page parameter, so there is nothing more to
        // load.
        shelfRecyclerView.setLoadingMoreEnabled(false);
        adapter = new ShelfAdapter(activity, shelfList, this);
        shelfRecyclerView.setAdapter(adapter, true);
    }

    @Override
    public void initData() {
        // Event subscribers call this too, and an event can arrive when the view is gone.
        if (getView() == null) {
            return;
        }
        // Logged out, an empty string is shown, which empties the list even if an older copy is
        // stored.
        showShelf(UserUtils.isLogin(activity) ? ShareUitls.getUserString(activity, shelfKey(), "") : "");
        if (UserUtils.isLogin(activity)) {
            params = new ReaderParams(activity);
            params.putExtraParams("product_type", String.valueOf(productType + 1));
            httpUrl = "/shelf/list";
            startHttp();
        }
    }

    /**
     * The backend's list: kept as the local copy, then shown.
     */
    @Override
    public void initInfo(String json) {
        ShareUitls.putUserString(activity, shelfKey(), json);
        showShelf(json);
    }

    private String shelfKey() {
        return "shelf_" + productType;
    }

    @SuppressLint("NotifyDataSetChanged")
    private void showShelf(String json) {
        OptionItem item = TextUtils.isEmpty(json) ? null : gson.fromJson(json, OptionItem.class);
        shelfList.clear();
        if (item != null && item.list != null) {
            shelfList.addAll(item.list);
        }
        // Checked positions would point at the wrong works in the new list, so they are dropped.
        adapter.checked.clear();
        adapter.notifyDataSetChanged();
        // An empty shelf shows the shelf_empty text in the footer; a filled one clears it.
        shelfRecyclerView.setFootViewText(shelfList.isEmpty() ? LanguageUtil.getString(activity, R.string.shelf_empty) : "");
    }

    @SuppressLint("NotifyDataSetChanged")
    private void setEditMode(boolean editMode) {
        adapter.editMode = editMode;
        adapter.checked.clear();
        shelfBookDeleteBtn.setVisibility(editMode ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    /**
     * Only the id of the work's kind is non-zero, so the sum is that id.
     */
    private static long idOf(BaseBookComic work) {
        // A book with book_id 57 and the other ids 0 gives 57.
        return work.book_id + work.comic_id + work.audio_id + work.drama_id;
    }

    @Override
    public void OnItemClickListener(int section, int position, Object obj) {
        if (adapter.editMode) {
            // remove reports whether the position was checked; if it was not, it is added, so each
            // tap flips one item.
            if (!adapter.checked.remove(position)) {
                adapter.checked.add(position);
            }
            adapter.notifyItemChanged(position);
        } else {
            // Outside edit mode a tap opens the work; a null intent from PublicIntent opens
            // nothing.
            Intent intent = PublicIntent.intentTo(activity, productType + 2, String.valueOf(idOf(shelfList.get(position))), null);
            if (intent != null) {
                startActivity(intent);
            }
        }
    }

    @Override
    public void OnItemLongClickListener(int section, int position, Object obj) {
        // Setting edit mode first clears the checks, so the forwarded tap checks the pressed item;
        // a long press already in edit mode does nothing.
        if (!adapter.editMode) {
            setEditMode(true);
            OnItemClickListener(section, position, obj);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_novel_all_choose:
                for (int i = 0; i < shelfList.size(); i++) {
                    adapter.checked.add(i);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.shelf_Book_delete_del:
                deleteChecked();
                break;
            case R.id.fragment_novel_cancel:
                setEditMode(false);
                break;
        }
    }

    /**
     * Removes the checked works on the backend; on success they leave the list and the local copy.
     */
    private void deleteChecked() {
        Set<Long> ids = new HashSet<>();
        for (int position : adapter.checked) {
            ids.add(idOf(shelfList.get(position)));
        }
        // With nothing checked, no request is sent and edit mode stays on.
        if (ids.isEmpty()) {
            return;
        }
        ReaderParams delParams = new ReaderParams(activity);
        delParams.putExtraParams("product_type", String.valueOf(productType + 1));
        // The ids go as one comma list: checked books 11 and 42 give "11,42", in the set's order.
        delParams.putExtraParams("id", TextUtils.join(",", ids));
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/shelf/del", delParams.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                if (getView() == null) {
                    return;
                }
                // Filtering by id rather than by position keeps the right works even if the list
                // changed while the request was out.
                List<BaseBookComic> kept = new ArrayList<>(shelfList);
                kept.removeIf(work -> ids.contains(idOf(work)));
                setEditMode(false);
                // Wraps the remaining works as {"list": [...]}, so initInfo saves and shows them
                // like a backend reply, without a second request.
                initInfo(gson.toJson(Collections.singletonMap("list", kept)));
            }

            @Override
            public void onErrorResponse(String msg) {
                // On failure edit mode and the checks stay, so the user can try again.
                MyToast.ToastError(activity, msg);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shelfDeleteRefresh(ShelfDeleteRefresh event) {
        setEditMode(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginRefreshShelf(LoginRefreshShelf event) {
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMine(RefreshMine event) {
        // A login or logout re-runs initData, which picks the stored copy or the empty shelf by
        // the new state.
        initData();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void onThemeChanged() {
        int bg = ColorsUtil.getAppBgWhiteOrBlackColor(activity);
        shelfRecyclerView.setBackgroundColor(bg);
        shelfBookDeleteBtn.setBackgroundColor(bg);
        // Index 0 is select-all and 2 is cancel, following the @BindViews order; the delete text
        // keeps its colour.
        textViews.get(0).setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        textViews.get(2).setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        adapter.notifyDataSetChanged();
    }
}
