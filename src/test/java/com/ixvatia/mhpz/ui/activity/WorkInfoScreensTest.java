package com.ixvatia.mhpz.ui.activity;

import static com.ixvatia.mhpz.WorkTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ixvatia.mhpz.base.BWNApplication;
import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.ui.fragment.BookCatalogFragment;
import com.ixvatia.mhpz.utils.ObjectBoxUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/**
 * The book, comic and audio pages: the work loaded by its id, and the ways out each kind has.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkInfoScreensTest {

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

    private <T extends Activity> T open(Class<T> screen, String key, long id) {
        T activity = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, id)).setup().get();
        waitFor(() -> text(activity, R.id.activity_work_info_name).length() > 0 || ShadowToast.getLatestToast() != null);
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bookPageShowsTheBookAndLeadsToCatalogueCommentsAndShare() {
        BookInfoActivity page = open(BookInfoActivity.class, "book_id", 101);
        assertEquals("星河夜行", text(page, R.id.activity_work_info_name));
        assertEquals("林风", text(page, R.id.activity_work_info_author));
        assertEquals("共320章", text(page, R.id.activity_work_info_chapters));
        assertEquals("101", backend.requests("/book/info").get(0).get("book_id"));
        assertEquals("林风", ObjectBoxUtils.getBook(101).author);

        click(page, R.id.activity_work_info_catalog);
        BookCatalogFragment catalogue = (BookCatalogFragment) page.getSupportFragmentManager().findFragmentById(R.id.activity_work_info_catalog_container);
        waitFor(() -> catalogue.getView().findViewById(R.id.public_recycleview).getVisibility() == View.VISIBLE);
        assertEquals("第10章", ObjectBoxUtils.getBookChapter(1010010).chapter_title);
        assertEquals(null, ObjectBoxUtils.getBookChapter(1010011));

        click(page, R.id.activity_work_info_comment);
        Intent comments = shadowOf(page).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals(101, comments.getLongExtra("id", 0));

        click(page, R.id.activity_work_info_share);
        Intent share = shadowOf(page).getNextStartedActivity();
        assertEquals("少年踏上星河，寻找失落的故乡。", share.getStringExtra("selectText"));
        assertEquals(101, share.getLongExtra("book_id", 0));
    }

    @Test
    public void audioPageOpensItsEpisodesAndComicPageOnlyItsComments() {
        AudioInfoActivity audio = open(AudioInfoActivity.class, "audio_id", 302);
        assertEquals("共72集", text(audio, R.id.activity_work_info_chapters));
        assertEquals(View.GONE, audio.findViewById(R.id.activity_work_info_download).getVisibility());
        click(audio, R.id.activity_work_info_catalog);
        assertNotNull(audio.getSupportFragmentManager().findFragmentByTag("catalog"));

        ComicInfoActivity comic = open(ComicInfoActivity.class, "comic_id", 201);
        assertEquals("魂师大陆", text(comic, R.id.activity_work_info_name));
        assertEquals(View.GONE, comic.findViewById(R.id.activity_work_info_catalog).getVisibility());
        assertEquals(View.VISIBLE, comic.findViewById(R.id.activity_work_info_comment).getVisibility());
    }

    @Test
    public void unknownBookIsReportedAndItsCatalogueIsEmpty() {
        BookInfoActivity page = open(BookInfoActivity.class, "book_id", 999);
        assertEquals("作品不存在", ShadowToast.getTextOfLatestToast());
        BookCatalogFragment catalogue = new BookCatalogFragment(999);
        page.getSupportFragmentManager().beginTransaction().add(R.id.activity_work_info_catalog_container, catalogue).commitNow();
        waitFor(() -> backend.requests("/book/catalog").size() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, catalogue.getView().findViewById(R.id.fragment_option_noresult).getVisibility());
    }
}
