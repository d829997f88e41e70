/*
 * Tests the profile screen after a guest login: changing the nickname, gender and avatar through
 * its rows, reading each change back, and tapping the version label. openProfile runs before every
 * test and waits for six rows, so row and desc can index them. row lays the list out on each call,
 * because holders exist only after layout. Bottom menus are driven by pickMenu, and what the
 * screen sent is checked in the backend's recorded request parameters.
 */
package com.ixvatia.mhpz.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvatia.mhpz.AppScreens;
import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.ui.activity.UserInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The profile screen (job 4): rows from /user/data, nickname, gender, avatar, version. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest extends AppScreens {

    private UserInfoActivity profile;
    private RecyclerView rows;

    @Before
    public void openProfile() {
        // The profile needs a logged-in user, so a plain activity is opened first just to run the
        // guest login.
        guestLogin(open(Activity.class, null).get());
        profile = open(UserInfoActivity.class, null).get();
        rows = profile.findViewById(R.id.user_info_recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() == 6);
    }

    private RecyclerView.ViewHolder row(int position) {
        rows.measure(0, 0);
        // A height of 2400 pixels leaves room for all six rows, so each position has a bound
        // holder.
        rows.layout(0, 0, 1080, 2400);
        return rows.findViewHolderForAdapterPosition(position);
    }

    private String desc(int position) {
        return ((TextView) row(position).itemView.findViewById(R.id.item_user_info_desc)).getText().toString();
    }

    /** Taps an entry of the bottom menu that is showing. */
    private void pickMenu(int item) {
        Dialog menu = ShadowDialog.getLatestDialog();
        // The dialog's content view wraps a single container whose children are the entries, so
        // item counts from the top entry.
        ViewGroup list = (ViewGroup) ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0);
        list.getChildAt(item).performClick();
    }

    @Test
    public void nicknameAndGenderAreChangedAndReadBack() {
        row(1).itemView.performClick();
        // The nickname dialog is added through a fragment transaction, which runs only when the
        // main looper idles; before that findFragmentByTag would return null.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) profile.getSupportFragmentManager().findFragmentByTag("SetCodeDialog");
        dialog.getDialog().findViewById(R.id.dialog_set_code_confirm).performClick();
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        // An empty nickname gives a toast and leaves the dialog added, so the same dialog is
        // filled in and confirmed again.
        assertTrue(dialog.isAdded());
        ((EditText) dialog.getDialog().findViewById(R.id.dialog_set_code_edit)).setText("小书虫");
        dialog.getDialog().findViewById(R.id.dialog_set_code_confirm).performClick();
        waitFor(() -> "小书虫".equals(desc(1)));

        row(2).itemView.performClick();
        pickMenu(0); // 男
        waitFor(() -> "男".equals(desc(2)));
        // Picking 男 sends the gender parameter as the string 1.
        assertEquals("1", backend.requests("/user/set-gender").get(0).get("gender"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void avatarFromAlbumIsUploadedAndVersionTapsShowChannel() throws IOException {
        row(0).itemView.performClick();
        pickMenu(1); // 从相册选择
        // Choosing the album starts an activity for a result, and the recorded intent is reused
        // below to deliver the answer.
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picture = new File(profile.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 640×480 PNG is written so the screen has an image it can decode and upload.
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The upload is a JPEG data URI, so the screen re-encodes the picked PNG instead of
        // sending the file's own bytes.
        assertTrue(backend.requests("/user/set-avatar").get(0).get("avatar").startsWith("data:image/jpeg;base64,"));

        TextView version = profile.findViewById(R.id.tv_version);
        assertEquals("V1.0.0  build1", version.getText().toString());
        // Five taps on the version label make the screen toast its channel name, official here.
        for (int i = 0; i < 5; i++) {
            version.performClick();
        }
        assertNotNull(ShadowToast.getLatestToast());
        assertEquals("official", ShadowToast.getTextOfLatestToast());
    }
}
