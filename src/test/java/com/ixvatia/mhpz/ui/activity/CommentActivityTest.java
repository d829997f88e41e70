package com.ixvatia.mhpz.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ixvatia.mhpz.AppScreens;
import com.ixvatia.mhpz.utils.ShareUitls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/**
 * Comments of a book: the empty state, the input's length limit, sending (refused logged out, an
 * empty text refused here) and the new comment read back.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest extends AppScreens {

    private void send(CommentActivity screen, String text) {
        screen.editText.setText(text);
        screen.editText.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    @Test
    public void commentsArePagedAndANewOneIsSentAndReadBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class).putExtra("product_type", 1).putExtra("id", 103L);
        CommentActivity screen = open(CommentActivity.class, intent).get();
        // Waits for both the list request and the empty layout, since the request reaches the
        // backend before the answer changes the view.
        waitFor(() -> backend.requests("/comment/list").size() == 1 && screen.noResultLayout.getVisibility() == View.VISIBLE);
        assertEquals("暂无评论，快来抢沙发吧", screen.fragment_option_noresult_text.getText().toString());

        screen.editText.setText("长".repeat(250));
        // 250 characters typed, the input keeps 200.
        assertEquals(200, screen.editText.length());
        send(screen, "  ");
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        send(screen, "好看");
        // This send reaches the backend and is refused there, since no token is stored yet.
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));

        ShareUitls.putString(screen, "token", guest("comment-test").get("token").getAsString());
        send(screen, "好看");
        waitFor(() -> screen.publicRecycleview.getVisibility() == View.VISIBLE);
        assertEquals("", screen.editText.getText().toString());
        List<Map<String, String>> sent = backend.requests("/comment/post");
        // Index 1 because the logged-out send was also posted and recorded first; the blank one
        // never left the device, so there are two in all.
        assertEquals("好看", sent.get(1).get("content"));
        assertEquals("103", sent.get(1).get("id"));
        assertEquals("the blank one is not sent", 2, sent.size());
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // The list is measured and laid out by hand so its rows exist for findViewById.
        screen.publicRecycleview.measure(0, 0);
        screen.publicRecycleview.layout(0, 0, 480, 800);
        TextView content = screen.publicRecycleview.findViewById(com.ixvatia.mhpz.R.id.item_comment_content);
        assertEquals("好看", content.getText().toString());
    }
}
