/*
 * Robolectric tests of ReaderActivity in simulation page mode on book 1: the control panel's
 * chapter buttons and catalog, the mark shown in reading history, a failed opening load, opening
 * at a given mark, and the VIP gate past chapter 10. Progress is read as the
 * BookReaderController's BookMark. Chapter loads run as coroutine jobs, so awaitChapter and
 * goChapter poll until the mark, the activity's currentCatalog and the catalog cursor's load job
 * agree. A mark holds the zero-based chapter index first and the catalog id last, e.g. index 5 has
 * id 1006 and index 2 has id 1003.
 */
package com.elnerel.rrnovel.ui.reader;

import static com.elnerel.rrnovel.ui.readerLibary.reader.ReadActivityTest.readFromDetail;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.elnerel.rrnovel.AppTestBase;
import com.elnerel.rrnovel.R;
import com.elnerel.rrnovel.reader.model.setting.ReadSettingManager;
import com.elnerel.rrnovel.reader.model.widget.page.PageMode;
import com.elnerel.rrnovel.ui.mine.dredgeVip.DredgeVipActivity;
import com.elnerel.rrnovel.ui.mine.history.ReadingHistoryActivity;
import com.elnerel.rrnovel.util.SharePreferenceUtil;
import com.github.ixronia.BookMark;
import com.github.ixronia.BookReaderController;
import com.github.ixronia.BookReaderView;
import com.github.ixronia.Catalog;

import kotlinx.coroutines.Job;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.net.URI;

import server.ApiServer;

public class ReaderActivityTest extends AppTestBase {
    private static BookMark mark(BookReaderController controller) {
        try {
            // generateBookMark throws IllegalStateException before the reader has a chapter;
            // returning null lets polling loops treat that as not yet.
            return controller.generateBookMark();
        } catch (IllegalStateException notYet) {
            return null;
        }
    }

    private static View control(ReaderActivity activity, int button) throws InterruptedException {
        // Sends a down and an up event at the reader's centre with the same time, which opens the
        // control fragment in ctrlContainer; its view with the given id is returned.
        View reader = activity.getViewDataBinding().readerView;
        long now = SystemClock.uptimeMillis();
        reader.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, reader.getWidth() / 2f, reader.getHeight() / 2f, 0));
        reader.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, reader.getWidth() / 2f, reader.getHeight() / 2f, 0));
        await("control panel", () -> activity.getSupportFragmentManager().findFragmentById(R.id.ctrlContainer) != null);
        return activity.getSupportFragmentManager().findFragmentById(R.id.ctrlContainer).getView().findViewById(button);
    }

    /**
     * Waits until the reader has reported that chapter's page and no neighbour chapter still loads: a page turn
     * during a load is dropped, and the opening jump to the mark, once its load is done, reports the page again.
     */
    private static void awaitChapter(ReaderActivity activity, int chapter) throws InterruptedException {
        BookReaderController controller = activity.getViewDataBinding().readerView.getController();
        await("chapter " + chapter, () -> {
            try {
                BookMark mark = mark(controller);
                Catalog shown = field(activity, "currentCatalog");
                // The activity's currentCatalog must be the catalog the mark points to, so the
                // page report has reached the activity.
                if (mark == null || mark.getChapterIndex() != chapter || shown == null || shown.getId() != mark.getCatalogId()) return false;
                Job load = field(field(controller, "mCatalogCursor"), "mLoadJob");
                return load == null || load.isCompleted();
            } catch (Exception e) {
                // Reflection failures are rethrown unchecked so the polling lambda can use field.
                throw new AssertionError(e);
            }
        });
    }

    /** A tap while a neighbour chapter still loads is dropped, so it is repeated until the reader gets there. */
    private static void goChapter(View button, BookReaderController controller, int chapter) throws InterruptedException {
        // performClick returns true when a click listener ran, so clicking repeats while the
        // chapter differs, and a button without a listener ends the wait at once.
        await("chapter " + chapter, () -> mark(controller).getChapterIndex() == chapter || !button.performClick());
    }

    @Test
    public void controlPanelTurnsChaptersAndOpensTheCatalogProgressIsKeptAndBackOffersTheShelf() throws Exception {
        ReadSettingManager.getInstance().setPageMode(PageMode.SIMULATION);
        ActivityController<ReaderActivity> reader = Robolectric.buildActivity(ReaderActivity.class, readFromDetail(1, "星河尽头")).setup();
        ReaderActivity activity = reader.get();
        BookReaderController controller = activity.getViewDataBinding().readerView.getController();
        awaitChapter(activity, 0);
        View next = control(activity, R.id.btnNextChapter);
        goChapter(next, controller, 1);
        goChapter(next, controller, 2);
        goChapter(control(activity, R.id.btnPrevChapter), controller, 1);

        control(activity, R.id.btnCatalog).performClick();
        // The catalog list is laid out, and its child at index 5 is tapped until the reader
        // reaches chapter index 5, catalog id 1006.
        goChapter(laidOut(activity.getViewDataBinding().recycler).getChildAt(5), controller, 5);
        assertEquals(new BookMark(5, 0, 1, 1006), mark(controller));
        // Picking a catalog entry closes the panel, which must be gone before control opens it
        // again for the back button.
        await("panel closed", () -> activity.getSupportFragmentManager().findFragmentById(R.id.ctrlContainer) == null);
        control(activity, R.id.ivBack).performClick();
        idle();
        // The book was never added to the shelf, so back must show the fragment tagged bookshelf.
        assertNotNull("leaving a book off the shelf offers the shelf", activity.getSupportFragmentManager().findFragmentByTag("bookshelf"));

        // The reader is paused before the history screen is built, and the history entry must then
        // carry cid 1006, the last chapter reached.
        reader.pause();
        ReadingHistoryActivity history = Robolectric.buildActivity(ReadingHistoryActivity.class).setup().get();
        RecyclerView list = history.getViewDataBinding().historyRecyclerView;
        await("the book in history", () -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        assertEquals(1006, new JSONObject(shadowOf(history).getNextStartedActivity().getStringExtra("readProgress")).getInt("cid"));
    }

    @Test
    public void anOpeningChapterThatFailsToLoadLeavesTheReaderOpen() throws Exception {
        ReadSettingManager.getInstance().setPageMode(PageMode.SIMULATION);
        // The activity is not made visible yet; the catalog is awaited and the server stopped
        // first, so only the opening chapter load, started by visible(), runs without a server.
        ActivityController<ReaderActivity> reader = Robolectric.buildActivity(ReaderActivity.class, readFromDetail(1, "星河尽头")).create().start().resume();
        await("catalog", () -> reader.get().getViewDataBinding().recycler.getAdapter().getItemCount() > 0);
        // The port is kept so the finally block restarts the server at the same address for later
        // tests.
        int port = URI.create(server.baseUrl()).getPort();
        server.stop();
        try {
            reader.visible();
            Job load = field(field(reader.get().getViewDataBinding().readerView.getController(), "mCatalogCursor"), "mLoadJob");
            while (!load.isCompleted()) Thread.sleep(10);
            idle();
            // The failed load leaves currentCatalog null.
            assertNull(field(reader.get(), "currentCatalog"));
        } finally {
            server = ApiServer.start(port);
        }
    }

    @Test
    public void readerOpensTheBookAtItsMarkAndTurningAPageMovesTheMark() throws Exception {
        ReadSettingManager.getInstance().setPageMode(PageMode.SIMULATION);
        // The mark opens at chapter index 2, catalog id 1003.
        Intent read = readFromDetail(1, "星河尽头").putExtra("mark", "{\"cin\":2,\"cwp\":0,\"bid\":1,\"cid\":1003,\"v\":0}");
        assertEquals("the simulation page mode reads in this reader", ReaderActivity.class.getName(), read.getComponent().getClassName());
        ReaderActivity activity = Robolectric.buildActivity(ReaderActivity.class, read).setup().get();
        BookReaderController controller = activity.getViewDataBinding().readerView.getController();
        awaitChapter(activity, 2);
        assertEquals(new BookMark(2, 0, 1, 1003), mark(controller));

        // Each chapter is one page here, so goPage(1) moves the mark to the next chapter at once;
        // awaitChapter then lets neighbour loads finish before turning back, since a turn during a
        // load is dropped.
        controller.goPage(1);
        assertEquals("each chapter fits one page here", new BookMark(3, 0, 1, 1004), mark(controller));
        awaitChapter(activity, 3);
        controller.goPage(-1);
        assertEquals(new BookMark(2, 0, 1, 1003), mark(controller));
    }

    /** Opens chapter 10, whose neighbour chapter 11 is fetched with it, and turns the page to chapter 11. */
    private static ReaderActivity turnToChapterEleven(Intent read) throws Exception {
        ReaderActivity activity = Robolectric.buildActivity(ReaderActivity.class, read).setup().get();
        BookReaderController controller = activity.getViewDataBinding().readerView.getController();
        // Index 9 is chapter 10; nothing may be started while its neighbour is fetched, so any
        // start seen later comes from the turn.
        awaitChapter(activity, 9);
        assertNull("fetching chapter 11 beside chapter 10 opens nothing", shadowOf(activity).getNextStartedActivity());
        controller.goPage(1);
        awaitChapter(activity, 10);
        return activity;
    }

    private static String chapterText(ReaderActivity activity) throws Exception {
        // mCurrentChapter is read by reflection to get the text actually bound to the reader.
        BookReaderView.ChapterLinkedCursor chapter = field(activity.getViewDataBinding().readerView.getController(), "mCurrentChapter");
        return chapter.getChapter().getContent();
    }

    @Test
    public void pastChapterTenANonVipUserIsSentToTheVipPageAndAVipUserReadsOn() throws Exception {
        ReadSettingManager.getInstance().setPageMode(PageMode.SIMULATION);
        // The mark opens at chapter index 9, catalog id 1010.
        Intent read = readFromDetail(1, "星河尽头").putExtra("mark", "{\"cin\":9,\"cwp\":0,\"bid\":1,\"cid\":1010,\"v\":0}");
        ReaderActivity activity = turnToChapterEleven(read);
        // Without VIP the turn starts DredgeVipActivity, and the chapter text must not contain
        // 夜风从山口吹来.
        assertEquals(DredgeVipActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(chapterText(activity), chapterText(activity).contains("夜风从山口吹来"));

        // Setting the VIP flag and opening a fresh reader from the same intent makes the same turn
        // start nothing and show that text.
        SharePreferenceUtil.Companion.getInstance().set(SharePreferenceUtil.Companion.getIS_VIP_NOMAL(), true);
        ReaderActivity vip = turnToChapterEleven(read);
        assertNull(shadowOf(vip).getNextStartedActivity());
        assertTrue(chapterText(vip), chapterText(vip).contains("夜风从山口吹来"));
    }
}
