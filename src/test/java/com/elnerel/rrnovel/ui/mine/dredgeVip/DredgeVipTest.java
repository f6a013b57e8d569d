package com.elnerel.rrnovel.ui.mine.dredgeVip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.elnerel.rrnovel.R;
import com.elnerel.rrnovel.databinding.ActivityDredgeVipBinding;
import com.elnerel.rrnovel.databinding.ActivityLoginBinding;
import com.elnerel.rrnovel.ui.mine.dredgeVip.payRecords.PayRecordsActivity;
import com.elnerel.rrnovel.ui.mine.login.LoginActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class DredgeVipTest {
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start(0);
        System.setProperty("rrnovel.api.url", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("rrnovel.api.url");
        server.stop();
    }

    private static void await(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(what, done.getAsBoolean());
    }

    private static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.toast)).getText().toString();
    }

    private static void login() throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginBinding binding = login.getViewDataBinding();
        binding.phoneEdit.setText("13800000000");
        binding.codeEdit.setText("abc12345");
        binding.loginButton.performClick();
        await("logged in", login::isFinishing);
    }

    private static boolean isVip(ActivityDredgeVipBinding binding) {
        return binding.vipPriceText.getVisibility() == View.VISIBLE && binding.vipPriceText.getText().toString().startsWith("会员到期时间：");
    }

    @Test
    public void alipayOrderStaysUnpaidUntilMarkedPaidThenPollingShowsVipAndRecordsListIt() throws Exception {
        login();
        DredgeVipActivity activity = Robolectric.buildActivity(DredgeVipActivity.class).setup().get();
        ActivityDredgeVipBinding binding = activity.getViewDataBinding();
        await("prices listed", () -> activity.getCostList().size() == 3);
        assertEquals("立即开通 ¥88.00", binding.titleText.getText().toString());

        binding.payLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment pay = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("go2pay");
        assertNotNull("pay dialog", pay);
        pay.getView().findViewById(R.id.ali_pay).performClick();
        pay.getView().findViewById(R.id.go_pay).performClick();
        await("Alipay stand-in answers cancelled", () -> "支付已取消".equals(lastToast()));
        String outTradeNo = binding.getViewModel().getOrderDredgeData().getValue().getOutTradeNo();
        assertEquals(1, binding.getViewModel().getOrderDredgeData().getValue().getPayMode());

        activity.queryPayResult(1);
        await("unpaid answer", () -> binding.getViewModel().getPayResultData().getValue() != null);
        assertEquals(7, binding.getViewModel().getPayResultData().getValue().getStatus());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("dredgeSuccess"));
        assertEquals(0, binding.getViewModel().getUserVipInfo().getValue().getVipStatus());
        assertTrue("still not VIP", !isVip(binding));

        server.markPaid(outTradeNo);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await("success dialog", () -> activity.getSupportFragmentManager().findFragmentByTag("dredgeSuccess") != null);
        await("VIP state shown", () -> isVip(binding));
        assertEquals(1, binding.getViewModel().getUserVipInfo().getValue().getVipStatus());

        PayRecordsActivity records = Robolectric.buildActivity(PayRecordsActivity.class).setup().get();
        RecyclerView list = records.getViewDataBinding().recordsList;
        await("order listed", () -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertTrue("row shows the order number", shows(list.getChildAt(0), outTradeNo));
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
