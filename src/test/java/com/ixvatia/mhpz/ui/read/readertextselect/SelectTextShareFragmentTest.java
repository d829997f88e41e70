package com.ixvatia.mhpz.ui.read.readertextselect;

import static com.ixvatia.mhpz.WorkTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.ixvatia.mhpz.base.BWNApplication;
import com.ixvatia.mhpz.model.Book;
import com.ixvatia.mhpz.model.BookChapter;
import com.ixvatia.mhpz.utils.ObjectBoxUtils;
import com.ixvatia.mhpz.utils.cache.BitmapCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import backend.Backend;

/**
 * One share card of a selected passage: the book and chapter kept on the device, the passage,
 * the book's share link as a QR code, and the card captured as a picture.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectTextShareFragmentTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = Backend.start(0);
        System.setProperty("mhpz.api", backend.url());
        BWNApplication.applicationContext.initSdk(); // as a process started after the consent: SDKs, store, current screen
    }

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty("mhpz.api");
    }

    @Test
    public void cardShowsThePassageWithItsBookAndTheLinkAsQrCode() {
        Book book = new Book();
        book.book_id = 104;
        book.name = "大明工匠";
        book.author = "周野";
        ObjectBoxUtils.addData(book);
        BookChapter chapter = new BookChapter();
        chapter.chapter_id = 1040003;
        chapter.chapter_title = "第3章";
        ObjectBoxUtils.addData(chapter);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SelectTextShareFragment card = new SelectTextShareFragment(3, "一名工匠改变了大明的命运。", 104, 1040003);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, card).commitNow();
        assertEquals("大明工匠", card.fragment_select_text_share_top_book_name.getText().toString());
        assertEquals("周野", card.fragment_select_text_share_top_book_author.getText().toString());
        assertEquals("摘自  第3章", card.fragment_select_text_share_chapter_title.getText().toString());
        assertEquals("一名工匠改变了大明的命运。", card.fragment_select_text_share_book_text.getText().toString());

        waitFor(() -> BitmapCache.getInstance().getBitmapFromCache("select_text104") != null
                && card.fragment_select_text_share_app_erweima.getDrawable() instanceof BitmapDrawable);
        assertSame(BitmapCache.getInstance().getBitmapFromCache("select_text104"),
                ((BitmapDrawable) card.fragment_select_text_share_app_erweima.getDrawable()).getBitmap());
        Map<String, String> sent = backend.requests("/novel/share-novel").get(0);
        assertEquals("104", sent.get("novel_id"));
        assertEquals("1040003", sent.get("chapter_id"));

        Bitmap[] shot = new Bitmap[1];
        card.getShareImage(bitmap -> shot[0] = bitmap);
        waitFor(() -> shot[0] != null);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
