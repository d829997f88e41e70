/*
 * Lists the comments of one work page by page and posts new ones. initView reads "product_type"
 * (default 1) and "id", attaches the adapter to the shared list, and hooks the keyboard's send
 * action to sendComment. initData requests the current pageNum of /comment/list, and initInfo
 * merges that page into the list. A successful post resets pageNum to 1 and calls initData again,
 * so the list reloads from the top.
 */
package com.ixvatia.mhpz.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.base.BaseActivity;
import com.ixvatia.mhpz.model.CommentItem;
import com.ixvatia.mhpz.model.CommentPage;
import com.ixvatia.mhpz.net.HttpUtils;
import com.ixvatia.mhpz.net.ReaderParams;
import com.ixvatia.mhpz.ui.adapter.CommentAdapter;
import com.ixvatia.mhpz.ui.utils.MyToast;
import com.ixvatia.mhpz.ui.view.EditTextMaxLength;
import com.ixvatia.mhpz.ui.view.screcyclerview.SCRecyclerView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论: the comments of a work (extras "product_type" 1 book / 2 comic / 3 audio and "id"), page
 * by page, with its empty state; the input at the bottom sends a new one (IME send).
 */
@SuppressLint("NonConstantResourceId")
public class CommentActivity extends BaseActivity {

    RelativeLayout layout;
    ImageView backImg;
    RelativeLayout recyclerViewLayout;
    SCRecyclerView publicRecycleview;
    LinearLayout noResultLayout;
    TextView fragment_option_noresult_text;
    RelativeLayout addCommentLayout;
    EditTextMaxLength editText;
    private int productType;
    private long id;
    private final List<CommentItem> list = new ArrayList<>();
    private CommentAdapter adapter;

    @Override
    public int initContentView() {
        useTopBar = true;
        useTitle = true;
        titleResId = R.string.info_comment;
        return R.layout.activity_comment;
    }

    @Override
    public void initView() {
        // A missing extra gives product type 1 and id 0.
        productType = intent.getIntExtra("product_type", 1);
        id = intent.getLongExtra("id", 0);
        fragment_option_noresult_text.setText(R.string.comment_empty);
        adapter = new CommentAdapter(list, activity);
        publicRecycleview.setLayoutManager(new LinearLayoutManager(activity));
        publicRecycleview.setAdapter(adapter, true);
        initSCRecyclerView(publicRecycleview);
        // Only IME_ACTION_SEND is consumed; other actions return false so the default handling
        // still runs. The text is trimmed first, so whitespace alone counts as empty.
        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEND) return false;
            sendComment(editText.getText().toString().trim());
            return true;
        });
    }

    @Override
    public void initData() {
        params = new ReaderParams(activity);
        // product_type is put as a string and the id goes through the long overload, so both reach
        // the server as JSON strings.
        params.putExtraParams("product_type", "" + productType);
        params.putExtraParams("id", id);
        params.putExtraParams("page_num", "" + pageNum);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/comment/list", params.generateParamsJson(), requestCallback);
    }

    @Override
    public void initInfo(String json) {
        CommentPage page = gson.fromJson(json, CommentPage.class);
        // Page 1 clears the rows and turns load-more back on, because an earlier last page may
        // have turned it off.
        if (pageNum == 1) {
            list.clear();
            publicRecycleview.setLoadingMoreEnabled(true);
        }
        if (page.list != null) list.addAll(page.list);
        // current_page 2 of total_page 2 turns off load-more and shows the no-more footer. Only a
        // later page-1 load turns it back on.
        if (page.current_page >= page.total_page) {
            publicRecycleview.setLoadingMoreEnabled(false);
            publicRecycleview.setFootViewText(getString(R.string.app_no_more));
        }
        publicRecycleview.refreshComplete();
        publicRecycleview.loadMoreComplete();
        adapter.notifyDataSetChanged();
        // An empty list swaps the recycler for the empty-state layout.
        publicRecycleview.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        noResultLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void errorInfo(String msg) {
        // A failed later page lowers pageNum by one, e.g. 3 becomes 2; page 1 stays 1.
        if (pageNum > 1) {
            pageNum--;
        }
        publicRecycleview.refreshComplete();
        publicRecycleview.loadMoreComplete();
        MyToast.ToastError(activity, msg);
    }

    private void sendComment(String content) {
        // An empty comment shows a toast and sends no request.
        if (content.isEmpty()) {
            MyToast.ToastError(activity, getString(R.string.comment_input_empty));
            return;
        }
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("product_type", "" + productType);
        params.putExtraParams("id", id);
        params.putExtraParams("content", content);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/comment/post", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                // The input is cleared only after a successful post; on an error the text stays
                // for another try.
                editText.setText("");
                try {
                    // A missing "tip" is caught here, and the reload below still runs.
                    MyToast.ToastSuccess(activity, new JSONObject(response).getString("tip"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // With pageNum at 1, initInfo replaces the list with the first page instead of
                // appending.
                pageNum = 1;
                initData();
            }

            @Override
            public void onErrorResponse(String msg) {
                MyToast.ToastError(activity, msg);
            }
        });
    }
}
