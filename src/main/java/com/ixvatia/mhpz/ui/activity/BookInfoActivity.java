/*
 * Shows one work's details and its action buttons; the comic and audio subclasses set productType
 * and kind in their constructors. kind names both the intent extra and the request path, so it has
 * to be set before initView runs. initView reads the id and decides which actions show, initData
 * posts the id to "/<kind>/info", and initInfo fills the views and stores a Book record for books.
 * onAction routes the taps and does nothing until a successful load has set name.
 */
package com.ixvatia.mhpz.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.base.BaseActivity;
import com.ixvatia.mhpz.model.Book;
import com.ixvatia.mhpz.net.HttpUtils;
import com.ixvatia.mhpz.net.ReaderParams;
import com.ixvatia.mhpz.ui.audio.dialog.AudioBookCatalogDialogFragment;
import com.ixvatia.mhpz.ui.dialog.BookDownDialogFragment;
import com.ixvatia.mhpz.ui.fragment.BookCatalogFragment;
import com.ixvatia.mhpz.ui.read.readertextselect.SelectTextShareActivity;
import com.ixvatia.mhpz.ui.utils.MyToast;
import com.ixvatia.mhpz.utils.ObjectBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A book's page (extra "book_id"): cover, name, author, chapter count and description loaded from
 * /book/info, and the way to its catalogue, comments, download options and share. The comic and
 * audio pages are this page for their kind.
 */
public class BookInfoActivity extends BaseActivity {

    /** product_type of the work shown: 1 book, 2 comic, 3 audio. */
    protected int productType = 1;
    /**
     * kind builds the extra key, the parameter key and the path: "comic" gives extra comic_id,
     * parameter comic_id and /comic/info.
     */
    protected String kind = "book";
    /**
     * The id is 0 when the intent has no such extra.
     */
    protected long id;
    private String name, description;
    private ImageView cover;
    private TextView nameText, authorText, chaptersText, descriptionText;

    @Override
    public int initContentView() {
        useTopBar = true;
        return R.layout.activity_work_info;
    }

    @Override
    public void initView() {
        id = intent.getLongExtra(kind + "_id", 0);
        cover = findViewById(R.id.activity_work_info_cover);
        nameText = findViewById(R.id.activity_work_info_name);
        authorText = findViewById(R.id.activity_work_info_author);
        chaptersText = findViewById(R.id.activity_work_info_chapters);
        descriptionText = findViewById(R.id.activity_work_info_description);
        // A book has every way out; a comic only its comments; an audio book no download or share.
        findViewById(R.id.activity_work_info_catalog).setVisibility(productType == 2 ? View.GONE : View.VISIBLE);
        // Download and share show only for productType 1. Their listeners are still set below, but
        // a GONE view cannot be tapped.
        findViewById(R.id.activity_work_info_download).setVisibility(productType == 1 ? View.VISIBLE : View.GONE);
        findViewById(R.id.activity_work_info_share).setVisibility(productType == 1 ? View.VISIBLE : View.GONE);
        // All four action views share onAction, which tells them apart by view id.
        for (int action : new int[]{R.id.activity_work_info_catalog, R.id.activity_work_info_comment,
                R.id.activity_work_info_download, R.id.activity_work_info_share}) {
            findViewById(action).setOnClickListener(this::onAction);
        }
    }

    @Override
    public void initData() {
        params = new ReaderParams(activity);
        // The long overload turns the id into a string before it goes into the JSON body.
        params.putExtraParams(kind + "_id", id);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/" + kind + "/info", params.generateParamsJson(), requestCallback);
    }

    @Override
    public void initInfo(String json) {
        try {
            // getString throws when "name" is missing. The catch then skips the rest, so the views
            // stay empty and name stays null, which keeps onAction inert.
            JSONObject work = new JSONObject(json);
            name = work.getString("name");
            description = work.optString("description");
            titleText.setText(name);
            nameText.setText(name);
            authorText.setText(work.optString("author"));
            descriptionText.setText(description);
            // Audio books use the episodes text and the others the chapters text; a missing
            // total_chapters shows 0.
            chaptersText.setText(getString(productType == 3 ? R.string.info_episodes : R.string.info_chapters, work.optInt("total_chapters")));
            // optString gives "" for a missing cover, so Glide runs only when a cover URL came
            // back.
            if (!TextUtils.isEmpty(work.optString("cover"))) {
                Glide.with(this).load(work.optString("cover")).into(cover);
            }
            if (productType == 1) {
                // Kept on the device: the share card shows the book's name and author from here.
                Book book = new Book();
                book.book_id = id;
                book.name = name;
                book.author = work.optString("author");
                ObjectBoxUtils.addData(book);
            }
        } catch (JSONException e) {
            // A parse failure only prints the stack trace; the user sees no error message.
            e.printStackTrace();
        }
    }

    @Override
    public void errorInfo(String msg) {
        MyToast.ToastError(activity, msg);
    }

    private void onAction(View view) {
        // name is set only by a successful initInfo, so taps before the load ends, or after a
        // failed load, are ignored.
        if (name == null) {
            return;
        }
        int action = view.getId();
        if (action == R.id.activity_work_info_comment) {
            startActivity(new Intent(activity, CommentActivity.class).putExtra("product_type", productType).putExtra("id", id));
        } else if (action == R.id.activity_work_info_catalog && productType == 3) {
            new AudioBookCatalogDialogFragment(id).show(getSupportFragmentManager(), "catalog");
        } else if (action == R.id.activity_work_info_catalog) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.activity_work_info_catalog_container, new BookCatalogFragment(id)).commit();
        } else if (action == R.id.activity_work_info_download) {
            // The download dialog gets the id and the loaded name.
            new BookDownDialogFragment(id, name).show(getSupportFragmentManager(), "down");
        } else if (action == R.id.activity_work_info_share) {
            // The share card of a passage; from this page the passage is the book's description.
            startActivity(new Intent(activity, SelectTextShareActivity.class)
                    .putExtra("selectText", description).putExtra("book_id", id).putExtra("chapter_id", 0L));
        }
    }
}
