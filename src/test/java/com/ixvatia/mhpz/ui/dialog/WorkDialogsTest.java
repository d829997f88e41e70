package com.ixvatia.mhpz.ui.dialog;

import static com.ixvatia.mhpz.WorkTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvatia.mhpz.base.BWNApplication;
import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.ui.audio.dialog.AudioBookCatalogDialogFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/**
 * The two sheets of a work: a book's download options (download, mark, store, manager) and an
 * audio book's episodes (count, paging, order, empty state, close).
 */
@RunWith(RobolectricTestRunner.class)
public class WorkDialogsTest {

    private Backend backend;
    private FragmentActivity activity;

    @Before
    public void setUp() {
        backend = Backend.start(0);
        System.setProperty("mhpz.api", backend.url());
        BWNApplication.applicationContext.initSdk(); // as a process started after the consent: SDKs, store, current screen
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty("mhpz.api");
    }

    private View show(DialogFragment dialog) {
        dialog.show(activity.getSupportFragmentManager(), "sheet");
        shadowOf(Looper.getMainLooper()).idle();
        return dialog.getView();
    }

    private static View row(ListView list, int position, int id) {
        return list.getAdapter().getView(position, null, list).findViewById(id);
    }

    @Test
    public void choosingADownloadRecordsItAndMarksIt() {
        ListView list = show(new BookDownDialogFragment(102, "剑出青云")).findViewById(R.id.dialog_book_down_list);
        waitFor(() -> list.getAdapter().getCount() == 4);
        assertEquals("第1-100章", ((TextView) row(list, 0, R.id.item_dialog_down_adapter_label)).getText().toString());
        assertEquals("全本", ((TextView) row(list, 3, R.id.item_dialog_down_adapter_label)).getText().toString());

        list.performItemClick(null, 1, 1);
        assertEquals(View.VISIBLE, row(list, 1, R.id.item_dialog_down_adapter_RotationLoadingView).getVisibility());
        waitFor(() -> row(list, 1, R.id.item_dialog_down_adapter_downed).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(list, 1, R.id.item_dialog_down_adapter_RotationLoadingView).getVisibility());
        assertEquals("1020101", backend.requests("/book/down").get(0).get("s_chapter"));
        assertEquals("100", backend.requests("/book/down").get(0).get("down_num"));

        // A new sheet finds the download in the store; the manager lists only what is stored.
        ListView again = show(new BookDownDialogFragment(102, "剑出青云")).findViewById(R.id.dialog_book_down_list);
        waitFor(() -> again.getAdapter().getCount() == 4);
        assertEquals(View.VISIBLE, row(again, 1, R.id.item_dialog_down_adapter_downed).getVisibility());
        assertEquals(View.GONE, row(again, 0, R.id.item_dialog_down_adapter_downed).getVisibility());
        again.getRootView().findViewById(R.id.dialog_book_down_manger).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take clicks again
        assertEquals(1, again.getAdapter().getCount());
        assertEquals("第101-200章", ((TextView) row(again, 0, R.id.item_dialog_down_adapter_label)).getText().toString());
    }

    @Test
    public void audioCatalogueIsPagedOrderedAndClosed() {
        AudioBookCatalogDialogFragment dialog = new AudioBookCatalogDialogFragment(302);
        View sheet = show(dialog);
        RecyclerView episodes = sheet.findViewById(R.id.dialog_audio_catalog_recyclerView);
        TextView count = sheet.findViewById(R.id.dialog_audio_catalog_chapter_tv);
        waitFor(() -> episodes.getAdapter().getItemCount() == 10);
        assertEquals("共72集", count.getText().toString());

        ((SmartRefreshLayout) sheet.findViewById(R.id.dialog_audio_catalog_smartRefreshLayout)).autoLoadMore();
        waitFor(() -> episodes.getAdapter().getItemCount() == 20);
        assertEquals("2", backend.requests("/audio/catalog").get(1).get("page_num"));

        sheet.findViewById(R.id.dialog_audio_catalog_order_layout).performClick();
        waitFor(() -> episodes.getAdapter().getItemCount() == 10);
        assertEquals("倒序", ((TextView) sheet.findViewById(R.id.dialog_audio_catalog_order_tv)).getText().toString());
        assertEquals(-1f, sheet.findViewById(R.id.dialog_audio_catalog_order_image).getScaleY(), 0);
        assertEquals("2", backend.requests("/audio/catalog").get(2).get("order"));
        assertEquals(View.GONE, sheet.findViewById(R.id.dialog_audio_catalog_result_layout).getVisibility());

        sheet.findViewById(R.id.dialog_audio_close_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("sheet"));

        View unknown = show(new AudioBookCatalogDialogFragment(999));
        waitFor(() -> unknown.findViewById(R.id.dialog_audio_catalog_result_layout).getVisibility() == View.VISIBLE);
    }
}
