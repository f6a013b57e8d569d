package com.elnerel.rrnovel.ui.reader;

import static com.elnerel.rrnovel.ui.readerLibary.reader.ReadActivityTest.readFromDetail;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.elnerel.rrnovel.AppTestBase;
import com.elnerel.rrnovel.reader.model.setting.ReadSettingManager;
import com.elnerel.rrnovel.reader.model.widget.page.PageMode;
import com.github.ixronia.BookMark;
import com.github.ixronia.BookReaderController;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ReaderActivityTest extends AppTestBase {
    private static BookMark mark(BookReaderController controller) {
        try {
            return controller.generateBookMark();
        } catch (IllegalStateException notYet) {
            return null;
        }
    }

    @Test
    public void readerOpensTheBookAtItsMarkAndTurningAPageMovesTheMark() throws Exception {
        ReadSettingManager.getInstance().setPageMode(PageMode.SIMULATION);
        Intent read = readFromDetail(1, "星河尽头").putExtra("mark", "{\"cin\":2,\"cwp\":0,\"bid\":1,\"cid\":1003,\"v\":0}");
        assertEquals("the simulation page mode reads in this reader", ReaderActivity.class.getName(), read.getComponent().getClassName());
        ReaderActivity activity = Robolectric.buildActivity(ReaderActivity.class, read).setup().get();
        BookReaderController controller = activity.getViewDataBinding().readerView.getController();
        await("book opened", () -> mark(controller) != null);
        assertEquals(new BookMark(2, 0, 1, 1003), mark(controller));

        controller.goPage(1);
        assertEquals("each chapter fits one page here", new BookMark(3, 0, 1, 1004), mark(controller));
        controller.goPage(-1);
        assertEquals(new BookMark(2, 0, 1, 1003), mark(controller));
    }
}
