/*
 * Tests the mine tab, hosted as a fragment in a bare FragmentActivity: its user-centre rows, its
 * sign-in row, and the phone-code login started from its header. Each test first calls openMine,
 * which sets host and mine, and the helpers read views through host. Results that arrive later are
 * polled with waitFor, not asserted at once.
 */
package com.ixvatia.mhpz.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvatia.mhpz.AppScreens;
import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.ui.activity.LoginActivity;
import com.ixvatia.mhpz.ui.activity.SettingActivity;
import com.ixvatia.mhpz.ui.fragment.MineFragment;
import com.ixvatia.mhpz.ui.fragment.WelfareCenterFragment;
import com.ixvatia.mhpz.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The mine tab (job 1) and logging in from it (job 2). */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest extends AppScreens {

    private FragmentActivity host;
    private MineFragment mine;

    /**
     * commitNow attaches the fragment synchronously, so its views can be found as soon as openMine
     * returns.
     */
    private void openMine() {
        host = open(FragmentActivity.class, null).get();
        mine = new MineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
    }

    private String name() {
        return ((TextView) host.findViewById(R.id.fragment_mine_name)).getText().toString();
    }

    private RecyclerView rows() {
        return host.findViewById(R.id.fragment_mine_recyclerView);
    }

    /**
     * Returns an empty string rather than failing when the row is not laid out yet, so a waitFor
     * caller just polls again instead of hitting a null holder.
     */
    private String rowDesc(int position) {
        RecyclerView.ViewHolder row = rows().findViewHolderForAdapterPosition(position);
        return row == null ? "" : ((TextView) row.itemView.findViewById(R.id.item_user_info_desc)).getText().toString();
    }

    @Test
    public void signingInOnTheWelfareTabShowsOnTheMineTab() {
        openMine();
        guestLogin(host);
        // Row 1 must show 去签到 before signing, so the later change to 今日已签到 shows the mine tab
        // reloaded after the welfare tab signed.
        waitFor(() -> "去签到".equals(rowDesc(1)));
        WelfareCenterFragment welfare = new WelfareCenterFragment();
        // The welfare fragment goes into the same content view, so the mine tab stays attached and
        // can reload.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, welfare).commitNow();
        tap(welfare.getView().findViewById(R.id.fragment_welfare_sign_btn));
        waitFor(() -> "今日已签到".equals(rowDesc(1)));
    }

    @Test
    public void userCentreShowsRowsAndReloadsOnLogin() {
        openMine();
        waitFor(() -> rows().getAdapter().getItemCount() == 6);
        assertEquals("点击登录", name());
        // Holders exist only after measure and layout; without these two calls
        // findViewHolderForAdapterPosition(5) would return null.
        rows().measure(0, 0);
        rows().layout(0, 0, 1080, 2000);
        rows().findViewHolderForAdapterPosition(5).itemView.performClick(); // 设置
        next(host, SettingActivity.class);

        ((TextView) host.findViewById(R.id.fragment_mine_name)).setText("");
        guestLogin(host); // a guest is still asked to log in
        waitFor(() -> "点击登录".equals(name()));
    }

    @Test
    public void loginPromptLogsInWithPhoneCode() {
        openMine();
        waitFor(() -> rows().getAdapter().getItemCount() == 6);
        host.findViewById(R.id.fragment_mine_header).performClick();
        LoginActivity login = next(host, LoginActivity.class); // JVerification is not available

        EditText phone = login.findViewById(R.id.activity_login_phone);
        phone.setText("123");
        login.findViewById(R.id.activity_login_send_code).performClick();
        // A three-digit number is refused locally with a toast, before any code is requested.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        phone.setText("13800001111");
        login.findViewById(R.id.activity_login_send_code).performClick();
        // The code request is asynchronous, so the test polls until the backend has a code for
        // this number, then types exactly that code.
        waitFor(() -> backend.sentCode("13800001111") != null);
        ((EditText) login.findViewById(R.id.activity_login_code)).setText(backend.sentCode("13800001111"));
        login.findViewById(R.id.activity_login_btn).performClick();

        waitFor(login::isFinishing);
        assertTrue(UserUtils.isLogin(host));
        // The name is filled in after the login reply, so it is awaited, and only its 书友 prefix is
        // fixed.
        waitFor(() -> name().startsWith("书友"));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }
}
