package app.reader.menu;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import com.baidu.searchbox.reader.view.MainMenuView;

import org.geometerplus.android.fbreader.FBReader;
import org.geometerplus.fbreader.book.Book;
import org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.reader.novel.ui.core.ReaderModelHolder;
import core.reader.app.manager.ChapterPayHelper;
import core.reader.app.manager.ReaderModel;
import core.reader.engine.book.chapter.ChapterBookModel;
import core.reader.engine.book.chapter.ChapterList;
import core.reader.engine.book.state.BookState;
import core.reader.engine.view.widget.shift.ShiftViewController;
import engine.zl.core.text.model.BookModel;
import engine.zl.core.ui.android.library.AndroidLibrary;

@RunWith(RobolectricTestRunner.class)
public class ReaderMenuControllerTest {
    private ReaderModel model;
    private ZLAndroidWidget widget;
    private ReaderMenuController controller;
    private MainMenuView menu;

    @Before
    public void openBookWithFreeAndChargedChapter() {
        FBReader reader = Robolectric.buildActivity(FBReader.class).setup().get();
        widget = new ZLAndroidWidget(reader);
        new AndroidLibrary(reader, widget);
        ChapterBookModel book = new ChapterBookModel();
        book.chapters.items.add(new ChapterList.Chapter("1", "第一章", null));
        book.chapters.items.add(new ChapterList.Chapter("2", "第二章", new ChapterPayHelper.PayInfo(1)));
        model = new ReaderModel(new Book("b1", "书", BookModel.ReadType.ONLINE));
        model.bookState = new BookState(book);
        ReaderModelHolder.model = model;
        controller = new ReaderMenuController(reader, new FrameLayout(reader), model, reader);
        controller.showMainMenu();
        menu = (MainMenuView) controller.mainMenu;
    }

    @After
    public void closeBook() {
        ReaderModelHolder.model = null;
        ShiftViewController.shiftMode = false;
    }

    private boolean restricted() {
        return !menu.speechEntry.isEnabled() && !menu.autoScrollEntry.isEnabled();
    }

    @Test
    public void chargedChapterRestrictsTheMenuAndFreeChapterDoesNot() {
        controller.refreshMenuState();
        assertFalse(restricted());

        model.bookState.position.chapterIndex = 1;
        controller.refreshMenuState();
        assertTrue(restricted());

        model.bookState.position.chapterIndex = 0;
        controller.refreshMenuState();
        assertFalse(restricted());

        // A free chapter whose page shows the buy button is restricted too.
        widget.payButtonShown = true;
        controller.refreshMenuState();
        assertTrue(restricted());
    }

    @Test
    public void inPageTurnModeTheShownChapterDecides() {
        ShiftViewController.shiftMode = true;
        widget.shiftViewController.currentChapterIndex = 1;
        controller.refreshMenuState();
        assertTrue(restricted());

        widget.shiftViewController.currentChapterIndex = 0;
        controller.refreshMenuState();
        assertFalse(restricted());
    }
}
