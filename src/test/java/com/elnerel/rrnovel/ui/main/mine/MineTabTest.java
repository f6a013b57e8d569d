/*
 * Drives the Mine tab of MainActivity through Robolectric and checks what it shows and which
 * screens its rows start. It covers a logged-out user, a user after login, and a user after a VIP
 * purchase and logout. Helpers fetch the tab's view, read TextViews, and click a view and then pop
 * the next started Intent, so each check sees only the launch its own click caused. A VIP purchase
 * goes through DredgeVipActivity and becomes active only once server.markPaid is called with the
 * order number, while logout goes through SettingsActivity. A fixed location sits in the
 * "rrnovel.location" system property for the whole class; the location test swaps it and then puts
 * it back.
 */
package com.elnerel.rrnovel.ui.main.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elnerel.rrnovel.AppTestBase;
import com.elnerel.rrnovel.R;
import com.elnerel.rrnovel.location.LocationManager;
import com.elnerel.rrnovel.ui.main.MainActivity;
import com.elnerel.rrnovel.ui.main.bookShelf.BookShelfFragment;
import com.elnerel.rrnovel.ui.mine.about.AboutActivity;
import com.elnerel.rrnovel.ui.mine.dredgeVip.DredgeVipActivity;
import com.elnerel.rrnovel.ui.mine.history.ReadingHistoryActivity;
import com.elnerel.rrnovel.ui.mine.login.LoginActivity;
import com.elnerel.rrnovel.ui.mine.settings.SettingsActivity;
import com.elnerel.rrnovel.ui.webview.WebViewActivity;
import com.elnerel.rrnovel.util.SharePreferenceUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class MineTabTest extends AppTestBase {
    /**
     * Comma-separated location read by the app: latitude, longitude, two city-level names,
     * district, then the address. The location test reads 39.9087 back as LATITUDE and the last
     * field back as GEO_ADDR.
     */
    private static final String BEIJING = "39.9087,116.3975,北京市,北京市,东城区,东长安街";

    @BeforeClass
    public static void setLocation() {
        System.setProperty("rrnovel.location", BEIJING);
    }

    @AfterClass
    public static void clearLocation() {
        System.clearProperty("rrnovel.location");
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the id is
     * absent from the view.
     */
    private static String text(View mine, int id) {
        return ((TextView) mine.findViewById(id)).getText().toString();
    }

    /**
     * Tab position 3 holds the Mine fragment; the fragment class is passed along with the index.
     */
    private static View mineTab(MainActivity main) {
        return tab(main, 3, MineFragment.class).getView();
    }

    /**
     * getNextStartedActivity removes the intent it returns and gives null when the click started
     * nothing, which the logged-in avatar check relies on.
     */
    private static Intent clicked(Activity host, View mine, int id) {
        mine.findViewById(id).performClick();
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void loggedOutAvatarOpensLoginAndAfterLoginShowsTheMaskedNumber() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        View mine = mineTab(controller.get());
        assertEquals(controller.get().getString(R.string.mine_default_welcome), text(mine, R.id.nickName));
        assertEquals(View.GONE, mine.findViewById(R.id.vip_end_time).getVisibility());

        // While logged out, the avatar click starts LoginActivity, and that intent is handed to
        // login so the login runs with what the tab sent.
        Intent open = clicked(controller.get(), mine, R.id.avatar);
        assertEquals(LoginActivity.class.getName(), open.getComponent().getClassName());
        login(open);
        // Pausing and resuming makes the tab re-read the user after the login done in another
        // activity. The nickname then shows the number with its middle four digits masked, e.g.
        // 138****0000.
        controller.pause().resume();
        assertEquals("138****0000", text(mine, R.id.nickName));
        // Null means the avatar click started no activity at all.
        assertNull("avatar does nothing once logged in", clicked(controller.get(), mine, R.id.avatar));
    }

    /** Buys VIP with Alipay as the logged-in user; the server stand-in then marks the order paid. */
    private static void buyVip() throws InterruptedException {
        DredgeVipActivity vip = Robolectric.buildActivity(DredgeVipActivity.class).setup().get();
        // All three price rows must arrive before the pay button is used, otherwise there is no
        // cost to order.
        await("prices", () -> vip.getCostList().size() == 3);
        vip.getViewDataBinding().payLayout.performClick();
        idle();
        // "go2pay" is the tag of the payment dialog that payLayout opens; idle lets its fragment
        // transaction commit first.
        View pay = vip.getSupportFragmentManager().findFragmentByTag("go2pay").getView();
        pay.findViewById(R.id.ali_pay).performClick();
        pay.findViewById(R.id.go_pay).performClick();
        // The order is created asynchronously, and its outTradeNo is what markPaid needs to make
        // this purchase count.
        await("order", () -> vip.getViewDataBinding().getViewModel().getOrderDredgeData().getValue() != null);
        server.markPaid(vip.getViewDataBinding().getViewModel().getOrderDredgeData().getValue().getOutTradeNo());
    }

    private static void logout() throws InterruptedException {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The logout toast is awaited so the caller never builds its next screen while still
        // logged in.
        settings.getViewDataBinding().logoutButton.performClick();
        awaitToast(settings.getString(R.string.logout_success));
    }

    @Test
    public void paidVipShowsTheActiveCardWithItsEndDate() throws Exception {
        login(null);
        buyVip();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View mine = mineTab(main);
        // The card switches to the renew label only after the VIP info arrives, so this waits
        // rather than asserting at once.
        await("active card", () -> main.getString(R.string.mine_renew_vip_now).equals(text(mine, R.id.dredge_vip)));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.vip_end_time).getVisibility());
        // The end date must read yyyy-MM-dd followed by 到期; the failure message is the actual
        // text.
        assertTrue(text(mine, R.id.vip_end_time), text(mine, R.id.vip_end_time).matches("\\d{4}-\\d{2}-\\d{2}到期"));
    }

    @Test
    public void vipUserLoggingInFromTheMineTabGetsBothVipCardsAndLogoutTakesThemBack() throws Exception {
        login(null);
        buyVip();
        // Buying and then logging out leaves a VIP account on the server while the app is logged
        // out, so both tabs start with the dredge label.
        logout();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View shelf = tab(main, 0, BookShelfFragment.class).getView();
        View mine = mineTab(main);
        String dredge = main.getString(R.string.mine_dredge_vip_now);
        String renew = main.getString(R.string.mine_renew_vip_now);
        assertEquals(dredge, text(mine, R.id.dredge_vip));

        // Logging in through the Mine tab's own avatar intent must update the card on both the
        // Mine and bookshelf tabs, since both are checked.
        login(clicked(main, mine, R.id.avatar));
        await("both cards active", () -> renew.equals(text(mine, R.id.dredge_vip)) && renew.equals(text(shelf, R.id.dredge_vip)));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.vip_end_time).getVisibility());
        logout();
        // Logging out from SettingsActivity while this MainActivity is still alive must reset both
        // cards without a pause or resume.
        await("both cards back", () -> dredge.equals(text(mine, R.id.dredge_vip)) && dredge.equals(text(shelf, R.id.dredge_vip)));
    }

    @Test
    public void menuRowsOpenTheirScreensAndShareStartsTheShareSheet() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View mine = mineTab(main);
        // Each row is checked against its own started intent because clicked pops exactly one
        // intent per call.
        assertEquals(ReadingHistoryActivity.class.getName(), clicked(main, mine, R.id.layoutHistory).getComponent().getClassName());
        assertEquals(SettingsActivity.class.getName(), clicked(main, mine, R.id.layoutSetting).getComponent().getClassName());
        assertEquals(AboutActivity.class.getName(), clicked(main, mine, R.id.layoutAbout).getComponent().getClassName());
        assertEquals(DredgeVipActivity.class.getName(), clicked(main, mine, R.id.vip_bg).getComponent().getClassName());
        Intent web = clicked(main, mine, R.id.layoutQuestionnaire);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The questionnaire row hands the survey address to WebViewActivity in EXTRA_TEXT.
        assertEquals("https://survey.example/form/", web.getStringExtra(Intent.EXTRA_TEXT));

        // Share wraps its ACTION_SEND intent in a chooser; the inner intent sits in EXTRA_INTENT
        // and its text is the app name.
        Intent chooser = clicked(main, mine, R.id.layoutShare);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(main.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Returns the stored preference, or missing when the key is unset; callers cast to the type
     * that was stored.
     */
    private static Object pref(String key, Object missing) {
        return SharePreferenceUtil.getInstance().get(key, missing);
    }

    /**
     * Returns how many times onLocationChanged fired for one new LocationManager given this
     * location, so 0 means the stored location was kept and 1 means it was replaced.
     */
    private static int fix(String location) {
        // A one-cell array, because the anonymous class can only capture effectively final locals
        // yet must still count.
        int[] changes = {0};
        System.setProperty("rrnovel.location", location);
        new LocationManager(RuntimeEnvironment.getApplication(), false) {
            @Override
            public void onLocationChanged() {
                changes[0]++;
            }
        };
        // Lets the main looper deliver the location before the count is read.
        idle();
        return changes[0];
    }

    @Test
    public void appsLocationFixIsSavedAndOnlyAMoveOverFiveKmReplacesIt() {
        // The startup location from the class property must be saved before any check.
        idle();
        assertEquals(39.9087f, (Float) pref(SharePreferenceUtil.Companion.getLATITUDE(), -1f), 1e-4f);
        assertEquals("东长安街", pref(SharePreferenceUtil.Companion.getGEO_ADDR(), ""));
        try {
            // Moving 0.0213 degrees of latitude north is about 2.4 km at about 111 km per degree.
            // That is under five km, so no change fires and the stored address stays.
            assertEquals(0, fix("39.9300,116.3975,北京市,北京市,西城区,西四"));
            assertEquals("东长安街", pref(SharePreferenceUtil.Companion.getGEO_ADDR(), ""));
            // Shanghai is over 1000 km away, so exactly one change fires and both the city and the
            // address are overwritten.
            assertEquals(1, fix("31.2304,121.4737,上海市,上海市,黄浦区,人民广场"));
            assertEquals("上海市", pref(SharePreferenceUtil.Companion.getGEO_CITY(), ""));
            assertEquals("人民广场", pref(SharePreferenceUtil.Companion.getGEO_ADDR(), ""));
        } finally {
            // Restores the class location even when an assertion fails, so later tests in this
            // class read the Beijing location again.
            System.setProperty("rrnovel.location", BEIJING);
        }
    }
}
