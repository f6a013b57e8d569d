/*
 * Drives the reader screen under Robolectric. Each test builds the reader from the intent that the
 * book detail's read button starts, then waits on its page loader until the wanted chapter is laid
 * out. It then taps, clicks or sends keys, and checks the page index, the page text or the
 * activity started. Progress, the VIP flag and the volume setting carry from one activity to the
 * next within a test, so each test's order of opening, acting and destroying matters.
 */
package com.elnerel.rrnovel.ui.readerLibary.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.RectF;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.elnerel.rrnovel.AppTestBase;
import com.elnerel.rrnovel.R;
import com.elnerel.rrnovel.reader.model.widget.page.PageLoader;
import com.elnerel.rrnovel.ui.bookDetail.BookDetailActivity;
import com.elnerel.rrnovel.ui.mine.dredgeVip.DredgeVipActivity;
import com.elnerel.rrnovel.ui.mine.history.ReadingHistoryActivity;
import com.elnerel.rrnovel.util.SharePreferenceUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

public class ReadActivityTest extends AppTestBase {
    /**
     * Compared with getPageStatus(); pages are read only once the loader reports this status.
     */
    private static final int FINISHED = 2;

    /** The intent the book detail's "read" button starts, as BookDetailTest checks it. */
    public static Intent readFromDetail(int bookId, String name) throws InterruptedException {
        BookDetailActivity detail = openDetail(bookId, name);
        detail.getViewDataBinding().startReadText.performClick();
        // This only returns the recorded intent and launches nothing, so callers build the reader
        // from it themselves.
        return shadowOf(detail).getNextStartedActivity();
    }

    private static PageLoader loader(ReadActivity activity) throws Exception {
        // The member is named by a string, so renaming it breaks these tests when they run, not
        // when they compile.
        return field(activity, "mPageLoader");
    }

    private static ReadActivity openAt(Intent intent, int chapter) throws Exception {
        return openAt(Robolectric.buildActivity(ReadActivity.class, intent).setup(), chapter);
    }

    /**
     * chapter is the loader's zero-based index: 0 is the first chapter, and index 1 shows text
     * starting 第2章. All three conditions are needed so that a page of an earlier chapter, or one
     * still being laid out, is never read.
     */
    private static ReadActivity openAt(ActivityController<ReadActivity> reader, int chapter) throws Exception {
        ReadActivity activity = reader.get();
        PageLoader loader = loader(activity);
        await("chapter " + chapter + " on the page", () -> loader.isChapterOpened()
                && loader.getPageStatus() == FINISHED && loader.getChapterIndex() == chapter);
        return activity;
    }

    private static String pageText(ReadActivity activity) throws Exception {
        Object page = field(loader(activity), "currentPage");
        List<String> lines = field(page, "lines");
        // Joins the lines and strips whitespace and ideographic spaces (U+3000). A line of two
        // indent spaces and 第1章, followed by a line 夜风…, therefore compares as 第1章夜风….
        return String.join("", lines).replaceAll("[\\s\u3000]", "");
    }

    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down and up share one time and one point, so the view sees a tap rather than a drag;
        // idle then runs what the tap posted.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    @Test
    public void openingABookShowsItsCoverThenTheFirstChapterTextAndReopeningReturnsToThatPage() throws Exception {
        login(null);
        ActivityController<ReadActivity> reader = Robolectric.buildActivity(ReadActivity.class, readFromDetail(1, "星河尽头")).setup();
        ReadActivity activity = openAt(reader, 0);
        // Index 0 is the cover; the first chapter's text starts on index 1.
        assertEquals(0, loader(activity).getCurrentPageIndex());

        View page = activity.getViewDataBinding().pageView;
        // A tap near the lower right corner turns one page forward.
        tap(page, page.getWidth() * 0.9f, page.getHeight() * 0.9f);
        assertEquals(1, loader(activity).getCurrentPageIndex());
        assertTrue(pageText(activity), pageText(activity).startsWith("第1章夜风从山口吹来，林舟握紧掌心的星石"));

        // The reopen finds page 1 only if the position was stored by the time destroy returns.
        reader.pause().stop().destroy();
        assertEquals("the detail reopens the book at the page left", 1, loader(openAt(readFromDetail(1, "星河尽头"), 0)).getCurrentPageIndex());
    }

    @Test
    public void nextChapterThenLeavingStoresProgressThatHistoryLists() throws Exception {
        Intent read = readFromDetail(1, "星河尽头");
        ActivityController<ReadActivity> reader = Robolectric.buildActivity(ReadActivity.class, read).setup();
        PageLoader loader = loader(reader.get());
        await("first chapter", () -> loader.isChapterOpened() && loader.getPageStatus() == FINISHED);

        reader.get().getViewDataBinding().nextChapterButton.performClick();
        await("second chapter", () -> loader.getChapterIndex() == 1 && loader.getPageStatus() == FINISHED);
        assertTrue(pageText(reader.get()).startsWith("第2章"));
        reader.pause().stop().destroy();

        ReadingHistoryActivity history = Robolectric.buildActivity(ReadingHistoryActivity.class).setup().get();
        RecyclerView list = history.getViewDataBinding().historyRecyclerView;
        // The child count is awaited too, so that getChildAt(0) has a bound row to click.
        await("the book in history", () -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        Intent opened = shadowOf(history).getNextStartedActivity();
        assertEquals("星河尽头", opened.getStringExtra("novelBookName"));
        JSONObject progress = new JSONObject(opened.getStringExtra("readProgress"));
        // cin is the chapter index the reader was left at: 1 after one next-chapter click.
        assertEquals(1, progress.getInt("cin"));
        assertEquals(1002, progress.getInt("cid"));
    }

    @Test
    public void pastChapterTenANonVipUserMeetsTheVipGateAndAVipUserDoesNot() throws Exception {
        // The mark extra starts the reader at chapter index 10, so no paging is needed to reach
        // the gate.
        Intent read = readFromDetail(1, "星河尽头").putExtra("mark", "{\"cin\":10,\"cwp\":0,\"bid\":1,\"cid\":1011,\"v\":0}");
        ReadActivity activity = openAt(read, 10);
        RectF gate = field(loader(activity), "vipRect");
        assertNotNull("no VIP gate drawn", gate);
        tap(activity.getViewDataBinding().pageView, gate.centerX(), gate.centerY());
        assertEquals(DredgeVipActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A second reader is built from the same intent after the flag is set. It is tapped at the
        // first reader's gate centre, which must now start nothing.
        SharePreferenceUtil.Companion.getInstance().set(SharePreferenceUtil.Companion.getIS_VIP_NOMAL(), true);
        ReadActivity vip = openAt(read, 10);
        assertNull(field(loader(vip), "vipRect"));
        tap(vip.getViewDataBinding().pageView, gate.centerX(), gate.centerY());
        assertNull(shadowOf(vip).getNextStartedActivity());
    }

    @Test
    public void volumePagingSwitchedOnFromTheSettingsTurnsPagesAndLeavingOffersTheShelf() throws Exception {
        ReadActivity activity = openAt(readFromDetail(1, "星河尽头"), 0);
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP);
        // With default settings the volume key is not handled: false is returned and the page
        // stays at 0.
        assertFalse(activity.onKeyDown(up.getKeyCode(), up));
        assertEquals(0, loader(activity).getCurrentPageIndex());

        View page = activity.getViewDataBinding().pageView;
        tap(page, page.getWidth() / 2f, page.getHeight() / 2f);
        activity.getViewDataBinding().settingButton.performClick();
        Dialog settings = field(activity, "mSettingDialog");
        settings.findViewById(R.id.read_setting_tv_more).performClick();
        Intent more = shadowOf(activity).getNextStartedActivity();
        Robolectric.buildActivity(MoreSettingActivity.class, more).setup().get().findViewById(R.id.more_setting_rl_volume).performClick();
        // The reader was created before the toggle yet now pages on the key, so the setting is
        // read at each key press.
        assertTrue(activity.onKeyDown(up.getKeyCode(), up));
        assertEquals(1, loader(activity).getCurrentPageIndex());

        // Leaving opens the bookshelf offer as a tagged fragment. idle lets it commit before the
        // lookup, and cancelling still finishes the activity.
        activity.onBackPressed();
        idle();
        DialogFragment offer = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("bookshelf");
        offer.getDialog().findViewById(R.id.cancel_button).performClick();
        assertTrue(activity.isFinishing());
    }
}
