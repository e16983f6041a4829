/*
 * Tests the teacher's money pages under Robolectric: the balance with fund records grouped by
 * month, a withdrawal that needs a trade password, and setting and then changing that password.
 * Screens are reached by clicking through HomeActivity or by opening a fragment in a
 * FragmentControlActivity. Each started activity is then built from the captured intent, and its
 * result is fed back by hand where the test needs the follow-up behaviour. Shared helpers find the
 * profile page inside the home pager, find the fragment currently shown in a host, and type into
 * fields.
 */
package in.kaka.teacher;

import static in.kaka.TestHost.nextStarted;
import static in.kaka.TestHost.server;
import static in.kaka.TestHost.texts;
import static in.kaka.TestHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import in.kaka.TestHost;
import in.kaka.lib.activities.FragmentControlActivity;
import in.kaka.lib.activities.SetTradePasswordActivity;
import in.kaka.lib.fragments.WithdrawFragment;
import in.kaka.lib.manager.UserSession;
import in.kaka.lib.network.RequestManager;
import in.kaka.lib.network.request.UserInfoRequest;
import in.kaka.teacher.activities.AccountActivity;
import in.kaka.teacher.activities.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @BeforeClass
    public static void startServer() {
        // Runs once before any test; later assertions read user records through the value it
        // returns.
        server();
    }

    /**
     * Moves the home pager to its third page and waits until the session's nickname, or "?" when
     * it is null, appears. It then climbs from the balance view to the pager's direct child, so
     * that later lookups stay within that page.
     */
    private static View profilePage(HomeActivity home) throws Exception {
        ((ViewPager) home.findViewById(R.id.viewpager)).setCurrentItem(2);
        waitUntil(() -> texts(home).contains(UserSession.getUserInfo().getNickname() == null ? "?" : UserSession.getUserInfo().getNickname()));
        View page = home.findViewById(R.id.txtBalance);
        while (!(page.getParent() instanceof ViewPager)) {
            page = (View) page.getParent();
        }
        return page;
    }

    /**
     * Treats the last fragment in the manager's list as the one on screen; this relies on a pushed
     * page being appended after the pages beneath it.
     */
    private static View shownPage(FragmentControlActivity host) {
        List<Fragment> pages = host.getSupportFragmentManager().getFragments();
        return pages.get(pages.size() - 1).getView();
    }

    /**
     * Sets the text directly rather than sending keys; text watchers on the field still fire.
     */
    private static void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    @Test
    public void showsTheBalanceAndFundRecordsByMonth() throws Exception {
        TestHost.signIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        profilePage(home).findViewById(R.id.balanceRLayout).performClick();
        // The balance row only starts AccountActivity, so the test builds it from the captured
        // intent.
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class, nextStarted()).setup().get();

        RecyclerView records = (RecyclerView) account.findViewById(R.id.rv_recyclerview_data);
        // Five rows: two month headers and three records (one in 2026-12, two in 2026-11).
        waitUntil(() -> records.getChildCount() == 5);
        // The balance is shown as `String.valueOf` of the stored double, e.g. 500.0 becomes
        // "500.0".
        assertEquals(String.valueOf(server().user(1001).getDoubleValue("funds")),
                ((TextView) account.findViewById(R.id.txtBalance)).getText().toString());
        // Flattened in display order: a month header, then each record's name, time and signed
        // amount, newest first.
        assertEquals(Arrays.asList("2026-12", "李小明", "2026-12-02 18:00", "+360.0元",
                "2026-11", "赵小红", "2026-11-25 15:00", "+120.0元", "李小明", "2026-11-20 11:00", "+240.0元"), texts(records));
    }

    @Test
    public void withdrawsWithATradePasswordAndListsTheRecord() throws Exception {
        // Uses the second account, which has funds but no trade password; the user info is
        // requested explicitly so that the form can read the owner's name from the session.
        TestHost.signIn("13800000002");
        RequestManager.addRequest(new UserInfoRequest(null));
        waitUntil(() -> "刘红梅".equals(UserSession.getUserInfo().getNickname()));
        FragmentControlActivity host = TestHost.openPage(WithdrawFragment.class, null);
        View form = shownPage(host);
        assertEquals("刘红梅", ((TextView) form.findViewById(R.id.txtOwnerName)).getText().toString());
        // The hint shows the available balance with two decimals, 500.00.
        assertEquals("可提现余额500.00元", ((TextView) form.findViewById(R.id.txtAmount)).getHint().toString());
        type(form, R.id.editCardNo, "6222000011112222");
        type(form, R.id.txtBankName, "招商银行");
        type(form, R.id.txtAmount, "120");
        form.findViewById(R.id.btn_submit).performClick();
        // Lets the push to the confirmation page finish before `shownPage` is read.
        TestHost.settle();

        View confirm = shownPage(host);
        // The amount typed as "120" is shown back as the double "120.0".
        assertEquals("120.0", ((TextView) confirm.findViewById(R.id.txtAmount)).getText().toString());
        type(confirm, R.id.txtTradePsw, "135790");
        confirm.findViewById(R.id.btn_submit).performClick();
        // no trade password yet: the server refuses and the app asks for one to be set
        waitUntil(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent toSet = nextStarted();
        assertEquals(SetTradePasswordActivity.class.getName(), toSet.getComponent().getClassName());
        SetTradePasswordActivity set = Robolectric.buildActivity(SetTradePasswordActivity.class, toSet).setup().get();
        // The password activity hosts no fragment, so fields are looked up from its decor view.
        type(set.getWindow().getDecorView(), R.id.editPsw, "135790");
        type(set.getWindow().getDecorView(), R.id.editConfirmNewPsw, "135790");
        set.findViewById(R.id.btn_submit).performClick();
        waitUntil(set::isFinishing);
        // The confirmation page stays on screen and is submitted again below.
        assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());

        type(confirm, R.id.txtTradePsw, "000000");
        confirm.findViewById(R.id.btn_submit).performClick();
        // A wrong password is refused by the server and reported in a toast, and the form stays
        // open.
        waitUntil(() -> "交易密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(confirm, R.id.txtTradePsw, "135790");
        confirm.findViewById(R.id.btn_submit).performClick();
        // Success is checked on the server: 500 − 120 = 380.
        waitUntil(() -> server().user(1002).getDoubleValue("funds") == 380);

        // The right button on the confirmation page opens the withdrawal records.
        confirm.findViewById(R.id.nav_right).performClick();
        TestHost.settle();
        RecyclerView records = (RecyclerView) shownPage(host).findViewById(R.id.rv_recyclerview_data);
        waitUntil(() -> records.getChildCount() == 1);
        // Checked without regard to order; the record shows the amount as "120" and the status as
        // pending.
        assertTrue(texts(records).containsAll(Arrays.asList("刘红梅", "120", "招商银行", "6222000011112222", "处理中")));
        ((BGARefreshLayout) shownPage(host).findViewById(R.id.rl_recyclerview_refresh)).beginRefreshing();
        TestHost.settle();
        // After a pull-to-refresh the count is still 1, so the reload does not append duplicate
        // entries.
        assertEquals(1, records.getAdapter().getItemCount());
    }

    @Test
    public void setsThenUpdatesTheTradePasswordCheckingTheOldOne() throws Exception {
        TestHost.signIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View profile = profilePage(home);
        // With no password set yet, the row starts the set-password activity for a result.
        profile.findViewById(R.id.tradePswRLayout).performClick();
        ShadowActivity.IntentForResult toSet = shadowOf(home).getNextStartedActivityForResult();
        SetTradePasswordActivity set = Robolectric.buildActivity(SetTradePasswordActivity.class, toSet.intent).setup().get();
        View form = set.getWindow().getDecorView();
        type(form, R.id.editPsw, "24681");
        type(form, R.id.editConfirmNewPsw, "24681");
        set.findViewById(R.id.btn_submit).performClick();
        // Checked at once, without waiting, so the length check runs locally and before the match
        // check.
        assertEquals("密码至少6位", ShadowToast.getTextOfLatestToast());
        type(form, R.id.editPsw, "246810");
        set.findViewById(R.id.btn_submit).performClick();
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        type(form, R.id.editConfirmNewPsw, "246810");
        set.findViewById(R.id.btn_submit).performClick();
        waitUntil(set::isFinishing);
        // Once RESULT_OK reaches home, the same row opens the change form in a
        // FragmentControlActivity instead.
        shadowOf(home).receiveResult(toSet.intent, Activity.RESULT_OK, null);

        profile.findViewById(R.id.tradePswRLayout).performClick();
        FragmentControlActivity update = Robolectric.buildActivity(FragmentControlActivity.class, nextStarted()).setup().get();
        View page = shownPage(update);
        type(page, R.id.editOldPsw, "111111");
        type(page, R.id.editNewPsw, "135791");
        type(page, R.id.editConfirmNewPsw, "135791");
        page.findViewById(R.id.btn_submit).performClick();
        // The old password is checked by the server, so the test waits for the toast.
        waitUntil(() -> "原始密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(page, R.id.editOldPsw, "246810");
        page.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
