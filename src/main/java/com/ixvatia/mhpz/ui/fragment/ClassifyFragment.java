/*
 * Shows a paged, filterable category list for one product kind. initView picks a request path from
 * productType and sets up the list with a header. initData sends the current filter choices and
 * page number, and initInfo parses the reply into filter rows and list items. Tapping a filter
 * writes into conditionMap and restarts at page 1. isRefarshHead decides whether the next
 * first-page reply rebuilds the filter rows, and onThemeChanged recolors and rebuilds them from
 * the saved choices.
 */
package com.ixvatia.mhpz.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.base.BaseFragment;
import com.ixvatia.mhpz.model.BaseBookComic;
import com.ixvatia.mhpz.model.CategoryItem;
import com.ixvatia.mhpz.model.SearchBox;
import com.ixvatia.mhpz.net.HttpUtils;
import com.ixvatia.mhpz.net.ReaderParams;
import com.ixvatia.mhpz.ui.adapter.PublicStoreListAdapter;
import com.ixvatia.mhpz.ui.utils.ColorsUtil;
import com.ixvatia.mhpz.ui.utils.ImageUtil;
import com.ixvatia.mhpz.ui.view.MyRadioButton;
import com.ixvatia.mhpz.ui.view.screcyclerview.SCRecyclerView;
import com.ixvatia.mhpz.utils.LanguageUtil;
import com.ixvatia.mhpz.utils.ShareUitls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("NonConstantResourceId")
public class ClassifyFragment extends BaseFragment {

    /**
     * Chosen value per filter field, all sent as request parameters; a new choice for a field
     * replaces the old one.
     */
    private Map<String, String> conditionMap = new HashMap<>();
    @BindView(R.id.fragment_base_list_layout)
    FrameLayout layout;
    @BindView(R.id.fragment_base_list_recyclerView)
    SCRecyclerView recyclerView;
    @BindView(R.id.fragment_base_list_no_result_text)
    TextView noResultText;
    private LinearLayout layoutHead;
    private PublicStoreListAdapter dataResultAdapter;
    private List<SearchBox> searchBoxList;
    private List<BaseBookComic> dataList = new ArrayList<>();
    private boolean isRefarshHead;//是否刷新头部
    /**
     * Cleared after the first request, so the stored-preference default for channel_id is applied
     * once only.
     */
    private boolean isIntoFirst = true;

    public int productType;

    /**
     * The platform recreates the page through this one; onCreate reads productType back.
     */
    public ClassifyFragment() {
    }

    /**
     * productType picks the request path in initView: 0, 1 or 2. Any other value leaves httpUrl
     * unassigned here, and initData then sends nothing.
     */
    public ClassifyFragment(int productType) {
        this.productType = productType;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a recreated page has a bundle; otherwise the constructor's value stays, and it is
        // also the fallback when the key is missing.
        if (savedInstanceState != null) {
            productType = savedInstanceState.getInt("productType", productType);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putInt("productType", productType);
        super.onSaveInstanceState(outState);
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_base_list_fragment;
    }

    @Override
    public void initView() {
        initSCRecyclerView(recyclerView, LinearLayoutManager.VERTICAL, 0);
        recyclerView.setPullRefreshEnabled(true);
        // initInfo clears and refills this same list in place rather than replacing it.
        dataList = new ArrayList<>();
        layoutHead = new LinearLayout(activity);
        layoutHead.setOrientation(LinearLayout.VERTICAL);
        if (productType == 0) {
            httpUrl = "/book/category-index";
        } else if (productType == 1) {
            httpUrl = "/comic/list";
        } else if (productType == 2) {
            httpUrl = "/audio/category-index";
        }
        // The header holds the filter rows, which initInfo fills from a page-1 reply.
        recyclerView.addHeaderView(layoutHead);
        dataResultAdapter = new PublicStoreListAdapter(activity, 7, dataList, true);
        recyclerView.setAdapter(dataResultAdapter, true);
        noResultText.setText(LanguageUtil.getString(activity, R.string.app_noresult));
    }

    private void addRadioButton(LinearLayout layout, List<SearchBox> mSearchBoxList) {
        // Kept so onThemeChanged can rebuild the rows without a new request.
        searchBoxList = mSearchBoxList;
        RadioGroup.LayoutParams rb;
        int i = 0;
        for (final SearchBox searchBox : mSearchBoxList) {
            i++;
            final int j = i;
            LinearLayout serachHead = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.serach_head, null, false);
            final RadioGroup srachGroup = serachHead.findViewById(R.id.srach_head_RadioGroup);
            View line = serachHead.findViewById(R.id.public_list_line_id);
            line.setBackgroundColor(ColorsUtil.getAppLineBgColor(activity));
            int ii = 0;
            for (int ik = 0; ik < searchBox.list.size(); ik++) {
                final SearchBox.SearchBoxLabe searchBoxlabe = searchBox.list.get(ik);
                MyRadioButton radioButton = (MyRadioButton) LayoutInflater.from(activity).inflate(R.layout.item_radiobutton, null, false);
                // The id equals the label's index in searchBox.list; the listener uses checkedId
                // both as the child position and as the label index.
                radioButton.setId(ii);
                radioButton.setfield(searchBox.field);
                radioButton.setRaw(j);
                radioButton.setBackgroundResource(R.drawable.selector_search_box_item);
                rb = new RadioGroup.LayoutParams(
                        RadioGroup.LayoutParams.WRAP_CONTENT,
                        ImageUtil.dp2px(activity, 20));
                // Only the first and last buttons get a 14dp outer margin; a one-label row gets
                // both.
                if (ik == 0) {
                    rb.leftMargin = ImageUtil.dp2px(activity, 14);
                }
                if (ik == searchBox.list.size() - 1) {//最后一个
                    rb.rightMargin = ImageUtil.dp2px(activity, 14);
                }
                radioButton.setText(searchBoxlabe.getDisplay());
                srachGroup.addView(radioButton, rb);
                // Checked labels seed conditionMap; the listener is set afterwards, so checking
                // here sends no request.
                if (searchBoxlabe.checked == 1) {
                    conditionMap.put(searchBox.field, searchBoxlabe.value);
                    radioButton.setChecked(true);
                }
                ii++;
            }
            srachGroup.setOnCheckedChangeListener((group, checkedId) -> {
                MyRadioButton radioButton = (MyRadioButton) group.getChildAt(checkedId);
                // Only a channel_id change on product types 0 or 2 makes the next page-1 reply
                // rebuild the rows; any other tap keeps them and clears an earlier rebuild flag.
                if (((productType == 0 && radioButton.getField().equals("channel_id")) || (productType == 2 && radioButton.getField().equals("channel_id")))) {
                    isRefarshHead = true;
                } else {
                    isRefarshHead = false;
                }
                conditionMap.put(searchBox.field, searchBox.list.get(checkedId).value);
                // A new filter restarts paging, so initInfo replaces the list instead of
                // appending.
                pageNum = 1;
                initData();
                //2、请求数据并刷新相关数据
            });
            layout.addView(serachHead);
        }
    }

    @Override
    public void initData() {
        // No path is set when productType is outside 0 to 2, so nothing is sent.
        if (httpUrl == null) {
            return;
        }
        params = new ReaderParams(activity);
        // Example: conditionMap {channel_id: 1} with pageNum 3 sends channel_id=1 and page_num=3.
        for (Map.Entry<String, String> entry : conditionMap.entrySet()) {
            params.putExtraParams(entry.getKey(), entry.getValue());
        }
        params.putExtraParams("page_num", pageNum + "");
        if (isIntoFirst) {
            // When no row has chosen a channel and the stored sex value is 2 (default 1),
            // channel_id 2 goes into this request but not into conditionMap.
            if (!conditionMap.containsKey("channel_id") && (ShareUitls.getInt(activity, "sex", 1) == 2)) {
                params.putExtraParams("channel_id", "2");
            }
            isIntoFirst = false;
        }
        HttpUtils.getInstance().sendRequestRequestParams(activity, httpUrl, params.generateParamsJson(), requestCallback);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void initInfo(final String json) {
        CategoryItem categoryItem = gson.fromJson(json, CategoryItem.class);
        if (pageNum == 1) {
            // Rows are built when the header is empty and rebuilt only when isRefarshHead asks;
            // other first-page replies keep the existing rows.
            if (isRefarshHead || layoutHead.getChildCount() == 0) {
                if (isRefarshHead) {
                    layoutHead.removeAllViews();
                }
                addRadioButton(layoutHead, categoryItem.search_box);
            }
            // A first page resets the end-of-list state: no item is marked last and loading more
            // is enabled again.
            dataResultAdapter.NoLinePosition = -1;
            recyclerView.setLoadingMoreEnabled(true);
            dataList.clear();
            dataList.addAll(categoryItem.list.list);
        } else {
            // Items are appended only when the reply's current_page is not behind the requested
            // page.
            if (pageNum <= categoryItem.list.current_page) {
                if (!categoryItem.list.list.isEmpty()) {
                    dataList.addAll(categoryItem.list.list);
                }
            }
        }

        if (!dataList.isEmpty()) {
            // Example: 20 items with current_page 3 and total_page 3 stops loading more and sets
            // NoLinePosition to 19, the last index.
            if (categoryItem.list.current_page >= categoryItem.list.total_page) {
                recyclerView.setLoadingMoreEnabled(false);
                dataResultAdapter.NoLinePosition = dataList.size() - 1;
            }
        }
        noResultText.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
        dataResultAdapter.notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void onThemeChanged() {
        layout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        if (layoutHead != null) {
            layoutHead.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        }
        // Set so the next page-1 reply rebuilds the rows as well.
        isRefarshHead = true;
        if (searchBoxList != null && !searchBoxList.isEmpty()) {
            // Rows are rebuilt only if they were already shown.
            if (layoutHead != null && layoutHead.getChildCount() > 0) {
                // The rows come back with the user's choices checked, not the first reply's.
                for (SearchBox searchBox : searchBoxList) {
                    for (SearchBox.SearchBoxLabe label : searchBox.list) {
                        label.checked = label.value.equals(conditionMap.get(searchBox.field)) ? 1 : 0;
                    }
                }
                layoutHead.removeAllViews();
                addRadioButton(layoutHead, searchBoxList);
            }
        }
        if (dataResultAdapter != null) {
            dataResultAdapter.notifyDataSetChanged();
        }
    }


}
