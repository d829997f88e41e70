/*
 * Signs in a guest, puts three novels on that user's shelf through the backend and stores the
 * token. It then builds the shelf tab container with type 3 and takes its first page. Name and
 * footer texts are read only from shown views in a page's list. Requests to /shelf/list are
 * filtered by product_type to count reloads per page. The tests cover list order and opening a
 * work, the comic page's empty footer, logout and login, edit mode with select-all and delete, and
 * reloads on a page change and on a LoginRefreshShelf event.
 */
package com.ixvatia.mhpz.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ixvatia.mhpz.AppScreens;
import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.eventbus.LoginRefreshShelf;
import com.ixvatia.mhpz.ui.activity.BookInfoActivity;
import com.ixvatia.mhpz.ui.activity.SettingActivity;
import com.ixvatia.mhpz.utils.ShareUitls;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * The shelf tab's page of novels, as the tab container makes it, for a signed-in user against the backend stand-in: its list,
 * the kept copy, edit mode with select-all and delete, and the reload after a sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ShelfFragmentTest extends AppScreens {

    private String token;
    private FragmentActivity activity;
    private Public_main_fragment tab;
    private ShelfFragment page;

    @Before
    public void signIn() {
        // The token must exist before add runs, since each add posts it; it is also stored in the
        // app settings so the shelf loads as that user.
        token = guest("shelf-test").get("token").getAsString();
        for (String id : new String[]{"101", "102", "103"}) add(id);
        activity = open(FragmentActivity.class, null).get();
        ShareUitls.putString(activity, "token", token);
    }

    /** A novel put on the shelf outside the app, as the same user. */
    private void add(String id) {
        // The JSON body is built by hand; product_type "1" is the novel page.
        post("/shelf/add", "{\"token\":\"" + token + "\",\"product_type\":\"1\",\"id\":\"" + id + "\"}");
    }

    /** The shelf tab: a container with one shelf page per product type (novel, comic, audio). */
    private void open() {
        tab = new Public_main_fragment(3);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        page = (ShelfFragment) tab.fragmentList.get(0);
    }

    private List<Map<String, String>> listed(String productType) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : backend.requests("/shelf/list")) {
            // Calling equals on the argument skips recorded requests that have no product_type.
            if (productType.equals(r.get("product_type"))) out.add(r);
        }
        return out;
    }

    private List<String> texts(ShelfFragment f, int id) {
        List<String> out = new ArrayList<>();
        for (View v : all(f.shelfRecyclerView, new ArrayList<>())) {
            // isShown leaves out texts in hidden views, so a footer that is not displayed is not
            // counted.
            if (v.getId() == id && v.isShown()) out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    private List<String> names() {
        return texts(page, R.id.item_shelf_name);
    }

    private void longPressFirst() {
        // The cell that holds the first name view takes the long press that enters edit mode.
        View cell = page.shelfRecyclerView.findViewById(R.id.item_shelf_name);
        ((View) cell.getParent()).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void shelfShowsTheUsersWorksOpensThemAndKeepsThemLocally() {
        open();
        waitFor(() -> names().size() == 3);
        // The most recently added work is listed first: 103, added last, heads the list and opens
        // book 103.
        assertEquals(Arrays.asList("都市最强医仙", "剑出青云", "星河夜行"), names());
        tap((View) page.shelfRecyclerView.findViewById(R.id.item_shelf_name).getParent());
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookInfoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(103L, opened.getLongExtra("book_id", 0));
        // The comic page has nothing on the shelf and shows the empty footer text.
        ShelfFragment comics = (ShelfFragment) tab.fragmentList.get(1);
        waitFor(() -> texts(comics, R.id.sc_footer_text).contains(activity.getString(R.string.shelf_empty)));
    }

    @Test
    public void logoutEmptiesTheShelfAndALoginReloadsIt() {
        open();
        waitFor(() -> names().size() == 3);
        // Logging out from the settings screen empties the shelf without a new novel list request,
        // so one is recorded; a guest login then brings a second.
        tap(open(SettingActivity.class, null).get(), R.id.activity_settings_logout);
        waitFor(() -> names().isEmpty());
        allSent();
        assertEquals(1, listed("1").size());
        guestLogin(activity);
        waitFor(() -> listed("1").size() == 2);
    }

    @Test
    public void editModeSelectsAllAndDeletes() {
        open();
        waitFor(() -> names().size() == 3);
        longPressFirst();
        assertEquals(View.VISIBLE, page.shelfBookDeleteBtn.getVisibility());
        // textViews index 2 leaves edit mode without deleting, which hides the delete button.
        tap(page.textViews.get(2));
        assertEquals(View.GONE, page.shelfBookDeleteBtn.getVisibility());

        longPressFirst();
        // Index 0 selects all, so every shown check box is checked.
        tap(page.textViews.get(0));
        for (View v : all(page.shelfRecyclerView, new ArrayList<>())) {
            if (v instanceof CheckBox) assertTrue(v.isShown() && ((CheckBox) v).isChecked());
        }
        // Index 1 deletes; the request sends every id comma-separated, and they are compared as a
        // set so their order does not matter.
        tap(page.textViews.get(1));
        waitFor(() -> names().isEmpty());
        assertEquals(new HashSet<>(Arrays.asList("101", "102", "103")),
                new HashSet<>(Arrays.asList(backend.requests("/shelf/del").get(0).get("id").split(","))));
        assertEquals(View.GONE, page.shelfBookDeleteBtn.getVisibility());
        assertTrue(texts(page, R.id.sc_footer_text).contains(activity.getString(R.string.shelf_empty)));
    }

    @Test
    public void pageChangeLeavesEditModeAndReloadsAndSignInReloads() {
        open();
        waitFor(() -> names().size() == 3);
        longPressFirst();
        // Going to the comics page and back leaves edit mode and reloads the page shown.
        tap(tab.publicSelectionXTabLayout.getTabAt(1));
        assertEquals(View.GONE, page.shelfBookDeleteBtn.getVisibility());
        // Waiting for two product type 2 requests confirms the comic page loaded while shown.
        waitFor(() -> listed("2").size() == 2);
        // 104 is added outside the app while the novel page is hidden; returning to it reloads,
        // and the newest work, 大明工匠, heads the list.
        add("104");
        tap(tab.publicSelectionXTabLayout.getTabAt(0));
        waitFor(() -> names().size() == 4);
        assertEquals("大明工匠", names().get(0));

        add("105");
        // The event alone makes the page reload and pick up 105.
        EventBus.getDefault().post(new LoginRefreshShelf(true));
        waitFor(() -> names().size() == 5);
    }
}
