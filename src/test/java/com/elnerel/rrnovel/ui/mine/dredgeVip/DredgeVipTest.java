/*
 * Tests the VIP purchase screen: listing prices, ordering through the pay dialog by Alipay or
 * WeChat, querying the pay result, and the pages linked from it. The order lives in the view
 * model's orderDredgeData and the query answer in payResultData. An order becomes paid only when
 * the test calls server.markPaid, so a query made before that answers with status 7 and the page
 * stays non-VIP. After markPaid, running the main looper for one second brings the success dialog,
 * the VIP end time and a row in PayRecordsActivity. Pages reached from the screen are built from
 * their started intents with open.
 */
package com.elnerel.rrnovel.ui.mine.dredgeVip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.elnerel.modu.wxapi.WXPayEntryActivity;
import com.elnerel.rrnovel.AppTestBase;
import com.elnerel.rrnovel.R;
import com.elnerel.rrnovel.databinding.ActivityDredgeVipBinding;
import com.elnerel.rrnovel.ui.mine.dredgeVip.payRecords.PayRecordsActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class DredgeVipTest extends AppTestBase {
    /**
     * VIP is judged by the end-time label, which must be visible and begin with 会员到期时间：.
     */
    private static boolean isVip(ActivityDredgeVipBinding binding) {
        return binding.vipEndTime.getVisibility() == View.VISIBLE && binding.vipEndTime.getText().toString().startsWith("会员到期时间：");
    }

    @Test
    public void alipayOrderStaysUnpaidUntilMarkedPaidThenPollingShowsVipAndRecordsListIt() throws Exception {
        login(null);
        DredgeVipActivity activity = Robolectric.buildActivity(DredgeVipActivity.class).setup().get();
        ActivityDredgeVipBinding binding = activity.getViewDataBinding();
        await("prices listed", () -> activity.getCostList().size() == 3);
        // With the three prices loaded, the button shows the 88.00 price.
        assertEquals("立即开通 ¥88.00", binding.costText.getText().toString());

        binding.payLayout.performClick();
        idle();
        // "go2pay" is the pay dialog's tag; idle commits the dialog before it is looked up.
        DialogFragment pay = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("go2pay");
        assertNotNull("pay dialog", pay);
        pay.getView().findViewById(R.id.ali_pay).performClick();
        pay.getView().findViewById(R.id.go_pay).performClick();
        // The Alipay call answers with a cancel toast here, yet the order already exists, with pay
        // mode 1 for Alipay.
        await("Alipay stand-in answers cancelled", () -> "支付已取消".equals(lastToast()));
        String outTradeNo = binding.getViewModel().getOrderDredgeData().getValue().getOutTradeNo();
        assertEquals(1, binding.getViewModel().getOrderDredgeData().getValue().getPayMode());

        // A manual query before markPaid must get the unpaid answer: status 7, no success dialog
        // and vip status 0.
        activity.queryPayResult(1);
        await("unpaid answer", () -> binding.getViewModel().getPayResultData().getValue() != null);
        assertEquals(7, binding.getViewModel().getPayResultData().getValue().getStatus());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("dredgeSuccess"));
        assertEquals(0, binding.getViewModel().getUserVipInfo().getValue().getVipStatus());
        assertTrue("still not VIP", !isVip(binding));

        server.markPaid(outTradeNo);
        // Advancing the main looper one second lets the page's next poll see the paid order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await("success dialog", () -> activity.getSupportFragmentManager().findFragmentByTag("dredgeSuccess") != null);
        await("VIP state shown", () -> isVip(binding));
        assertEquals(1, binding.getViewModel().getUserVipInfo().getValue().getVipStatus());

        PayRecordsActivity records = Robolectric.buildActivity(PayRecordsActivity.class).setup().get();
        RecyclerView list = records.getViewDataBinding().recordsList;
        // Waits for one laid-out row so getChildAt(0) exists; that row must show the same
        // outTradeNo.
        await("order listed", () -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertTrue("row shows the order number", shows(list.getChildAt(0), outTradeNo));
    }

    @Test
    public void weChatSuccessReachesThePageWhichQueriesTheStillUnpaidOrder() throws Exception {
        login(null);
        DredgeVipActivity activity = Robolectric.buildActivity(DredgeVipActivity.class).setup().get();
        ActivityDredgeVipBinding binding = activity.getViewDataBinding();
        await("prices listed", () -> activity.getCostList().size() == 3);
        binding.payLayout.performClick();
        idle();
        DialogFragment pay = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("go2pay");
        pay.getView().findViewById(R.id.wx_pay).performClick();
        pay.getView().findViewById(R.id.go_pay).performClick();
        await("WeChat order", () -> binding.getViewModel().getOrderDredgeData().getValue() != null);
        // Pay mode 2 marks the WeChat order, and payResultData is still null because nothing has
        // queried yet.
        assertEquals(2, binding.getViewModel().getOrderDredgeData().getValue().getPayMode());
        assertNull(binding.getViewModel().getPayResultData().getValue());

        // errCode 0 is the WeChat SDK's success code, and passing it to WXPayEntryActivity.onResp
        // must make the VIP page query the order.
        PayResp resp = new PayResp();
        resp.errCode = 0;
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(resp);
        await("result queried", () -> binding.getViewModel().getPayResultData().getValue() != null);
        // The order was never marked paid, so the query still answers 7 and no success dialog
        // appears.
        assertEquals(7, binding.getViewModel().getPayResultData().getValue().getStatus());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("dredgeSuccess"));
        assertTrue("still not VIP", !isVip(binding));
    }

    /**
     * Builds whatever activity class the intent names and passes it the intent, so its extras
     * arrive as in a real launch. asSubclass throws ClassCastException if the class is not an
     * Activity.
     */
    private static Activity open(Intent intent) throws Exception {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    @Test
    public void problemProtocolAndPrivacyPagesShowTheirText() throws Exception {
        login(null);
        DredgeVipActivity activity = Robolectric.buildActivity(DredgeVipActivity.class).setup().get();
        await("prices listed", () -> activity.getCostList().size() == 3);
        activity.getViewDataBinding().nomalProblem.performClick();
        // texts gathers the page's text, which must hold both the heading and the first question.
        String problem = texts(open(shadowOf(activity).getNextStartedActivity()).getWindow().getDecorView());
        assertTrue(problem, problem.contains("常见问题") && problem.contains("问：怎样支付？"));
        activity.getViewDataBinding().payLayout.performClick();
        idle();
        View pay = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("go2pay")).getView();
        for (String page : new String[]{"protocol", "privacy"}) {
            // The agreement and privacy links each open a web page that loads the asset file named
            // after that page.
            pay.findViewById(page.equals("protocol") ? R.id.service_agree : R.id.service_conceal).performClick();
            WebView web = open(shadowOf(activity).getNextStartedActivity()).findViewById(R.id.webView);
            assertEquals("file:///android_asset/html/" + page + ".html", shadowOf(web).getLastLoadedUrl());
        }
    }
}
