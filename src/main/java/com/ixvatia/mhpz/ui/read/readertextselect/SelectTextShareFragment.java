/*
 * A single share card, whose page index picks one of five colour themes. initView sizes the card
 * to the screen and applies the theme. initData fills the book name, author, chapter title and
 * selected text from local storage and starts the /novel/share-novel request. initInfo takes the
 * share JSON and puts either a QR code of its link or the app icon on the card. BitmapCache, keyed
 * by novel id, lets the pages for the same book reuse one QR bitmap. getShareImage renders the
 * whole card to a bitmap for the activity.
 */
package com.ixvatia.mhpz.ui.read.readertextselect;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.base.BaseFragment;
import com.ixvatia.mhpz.model.Book;
import com.ixvatia.mhpz.model.BookChapter;
import com.ixvatia.mhpz.model.ShareBean;
import com.ixvatia.mhpz.net.HttpUtils;
import com.ixvatia.mhpz.net.ReaderParams;
import com.ixvatia.mhpz.ui.utils.ImageUtil;
import com.ixvatia.mhpz.ui.utils.MyShape;
import com.ixvatia.mhpz.utils.LanguageUtil;
import com.ixvatia.mhpz.utils.ObjectBoxUtils;
import com.ixvatia.mhpz.utils.ScreenSizeUtils;
import com.ixvatia.mhpz.utils.cache.BitmapCache;

public class SelectTextShareFragment extends BaseFragment {
    @BindView(R.id.fragment_select_text_share_LinearLayout)
    LinearLayout fragment_select_text_share_LinearLayout;
    @BindView(R.id.fragment_select_text_share_NestedScrollView_0)
    NestedScrollView fragment_select_text_share_NestedScrollView_0;
    @BindView(R.id.fragment_select_text_share_top_ImageView)
    ImageView fragment_select_text_share_top_ImageView;
    @BindView(R.id.fragment_select_text_share_top_book_name)
    TextView fragment_select_text_share_top_book_name;
    @BindView(R.id.fragment_select_text_share_top_book_author)
    TextView fragment_select_text_share_top_book_author;
    @BindView(R.id.fragment_select_text_share_app_erweima)
    ImageView fragment_select_text_share_app_erweima;
    @BindView(R.id.fragment_select_text_share_book_text)
    TextView fragment_select_text_share_book_text;
    @BindView(R.id.fragment_select_text_share_chapter_title)
    TextView fragment_select_text_share_chapter_title;
    @BindView(R.id.fragment_select_text_share_book_text_bg)
    LinearLayout fragment_select_text_share_book_text_bg;
    @BindView(R.id.fragment_select_text_share_top_FrameLayout)
    FrameLayout fragment_select_text_share_top_FrameLayout;
    @BindView(R.id.fragment_select_text_share_bottom_bg)
    RelativeLayout fragment_select_text_share_bottom_bg;
    @BindView(R.id.fragment_select_text_share_line)
    View fragment_select_text_share_line;
    @BindView(R.id.fragment_select_text_share_app_name)
    TextView fragment_select_text_share_app_name;
    @BindView(R.id.fragment_select_text_share_app_des)
    TextView fragment_select_text_share_app_des;
    private long novel_id;
    private long chapter_id;
    private int position;
    private String selectText;
    private BitmapCache bitmapCache;
    private int bitmapwidth;
    private ShareBean shareBean;


    public SelectTextShareFragment() {
    }

    /**
     * These values live only in fields. A fragment created through the no-arg constructor has
     * novel_id 0, position 0 and null text.
     */
    public SelectTextShareFragment(int position, String selectText, long book_id, long chapter_id) {
        this.novel_id = book_id;
        this.chapter_id = chapter_id;
        this.selectText = selectText;
        this.position = position;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_selecttextshare;
    }


    @Override
    public void initInfo(String info) {
        // Parsed with the shared Gson instance from HttpUtils. The link decides whether the card
        // gets a QR code or the app icon.
        shareBean = HttpUtils.getGson().fromJson(info, ShareBean.class);
        // An empty link, or one that starts with neither "www" nor "http", falls back to the app
        // icon.
        if (TextUtils.isEmpty(shareBean.link) || !(shareBean.link.startsWith("www") || shareBean.link.startsWith("http"))) {
            fragment_select_text_share_app_erweima.setImageResource(R.drawable.appic);
        } else {
            // The key depends only on the book, so all five pages for one book share a single
            // cached QR bitmap.
            Bitmap bitmap = bitmapCache.getBitmapFromCache("select_text" + novel_id);
            if (bitmap != null)
                fragment_select_text_share_app_erweima.setImageBitmap(bitmap);
            else {
                // QR generation runs on a worker thread as a bitmapwidth-square image. The result
                // is cached, then set on the UI thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final String url = shareBean.link;
                        final Bitmap bitmap = ImageUtil.Create2DCode(activity, false, url, bitmapwidth, bitmapwidth);
                        bitmapCache.addBitmapToCache("select_text" + novel_id, bitmap);
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                fragment_select_text_share_app_erweima.setImageBitmap(bitmap);
                            }
                        });
                    }
                }).start();
            }
        }

    }

    @Override
    public void initData() {
        // startHttp sends the request using the params and httpUrl fields set just before it.
        params = new ReaderParams(activity);
        params.putExtraParams("type", "1");
        params.putExtraParams("novel_id", novel_id);
        // A chapter_id of 0 means no chapter was given, so the key is left out.
        if (chapter_id != 0)
            params.putExtraParams("chapter_id", chapter_id);
        httpUrl = "/novel/share-novel";
        startHttp();
        // Read from local storage. A missing book or chapter leaves those text views as the layout
        // defines them.
        Book book = ObjectBoxUtils.getBook(novel_id);
        BookChapter bookChapter = ObjectBoxUtils.getBookChapter(chapter_id);
        if (book != null) {
            fragment_select_text_share_top_book_name.setText(book.name);
            fragment_select_text_share_top_book_author.setText(book.author);
        }
        // Builds the chapter line as the localized label, two spaces, then the chapter title.
        if (bookChapter != null)
            fragment_select_text_share_chapter_title.setText(LanguageUtil.getString(activity, R.string.share_read_select_title_des) + "  " + bookChapter.chapter_title);
        fragment_select_text_share_book_text.setText(selectText);
    }

    @Override
    public void initView() {
        bitmapCache = BitmapCache.getInstance();
        // 80dp is the QR code's width and height, used when the code is generated in initInfo.
        bitmapwidth = ImageUtil.dp2px(activity, 80);
        ViewGroup.LayoutParams layoutParams = fragment_select_text_share_NestedScrollView_0.getLayoutParams();
        int screenHeight = ScreenSizeUtils.getInstance(activity).getScreenHeight();
        // The scroll view takes the screen height minus 220dp.
        layoutParams.height = screenHeight - ImageUtil.dp2px(activity, 220);
        fragment_select_text_share_NestedScrollView_0.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParam = fragment_select_text_share_LinearLayout.getLayoutParams();
        int screenWidth = ScreenSizeUtils.getInstance(activity).getScreenWidth();
        // The card is the screen width minus 64dp, i.e. 32dp per side.
        layoutParam.width = screenWidth - ImageUtil.dp2px(activity, 64);
        fragment_select_text_share_LinearLayout.setLayoutParams(layoutParam);

        ViewGroup.LayoutParams topLayoutParams = fragment_select_text_share_top_FrameLayout.getLayoutParams();
        topLayoutParams.width = layoutParam.width;
        // The header keeps a 311 : 131.5 width-to-height ratio. For example, a 900px width gives
        // 900 * 131.5 / 311 = 380px after truncation.
        topLayoutParams.height = (int) (topLayoutParams.width * 131.5f / 311);
        fragment_select_text_share_top_FrameLayout.setLayoutParams(topLayoutParams);
        fragment_select_text_share_bottom_bg.setBackground(MyShape.setMyShapeRadiusWithBg(activity, 0, 0, 5, 5, Color.WHITE));

        // A position outside 0..4 leaves the layout's own image and colours in place.
        switch (position) {
            case 0:
                // Themes 0–2 pass a null line colour, so their divider is hidden. Themes 3 and 4
                // colour it instead.
                setImgColor(R.mipmap.read_share_0, "#E3DCC0", "#E3DCC0", "#E3DCC0", "#E3DCC0", "#414141", null);
                break;
            case 1:
                setImgColor(R.mipmap.read_share_1, "#FFFFFF", "#FFFFFF", "#FFFFFF", "#FFFFFF", "#9EB5A3", null);
                break;
            case 2:
                setImgColor(R.mipmap.read_share_2, "#EBD8A8", "#B5A989", "#EBD8A8", "#B5A989", "#1B1C20", null);
                break;
            case 3:
                setImgColor(R.mipmap.read_share_3, "#333333", "#999999", "#333333", "#999999", "#FFFFFF", "#DDDDDD");
                break;
            case 4:
                setImgColor(R.mipmap.read_share_4, "#704C0D", "#8B6F3E", "#704C0D", "#8B6F3E", "#FFFFFF", "#EEEEEE");
                break;

        }
    }

    /**
     * A null divider colour hides the divider. Every other colour must parse with Color.parseColor,
     * or it throws.
     */
    private void setImgColor(int pic, String nameColor, String authorColor, String textColor, String chapterTitleColor, String textBgColor, String lineColor) {
        fragment_select_text_share_top_ImageView.setImageResource(pic);
        fragment_select_text_share_top_book_name.setTextColor(Color.parseColor(nameColor));
        fragment_select_text_share_top_book_author.setTextColor(Color.parseColor(authorColor));
        fragment_select_text_share_book_text.setTextColor(Color.parseColor(textColor));
        fragment_select_text_share_chapter_title.setTextColor(Color.parseColor(chapterTitleColor));
        fragment_select_text_share_book_text_bg.setBackgroundColor(Color.parseColor(textBgColor));
        if (lineColor == null) {
            fragment_select_text_share_line.setVisibility(View.GONE);
        } else
            fragment_select_text_share_line.setBackgroundColor(Color.parseColor(lineColor));
    }

    /**
     * The card is rendered on a worker thread, and the listener is called on the UI thread. If
     * rendering returns null, the listener is never called.
     */
    public void getShareImage(GetShareImage listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = ImageUtil.loadBitmapFromView(fragment_select_text_share_LinearLayout);
                if (bitmap != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.getShareImage(bitmap);
                        }
                    });
                }
            }
        }).start();
    }

}
