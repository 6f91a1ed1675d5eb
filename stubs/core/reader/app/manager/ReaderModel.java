package core.reader.app.manager;

import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.fbreader.VoicePlayManager;
import org.json.JSONException;
import org.json.JSONObject;

import core.reader.engine.application.base.ReaderApplication;
import core.reader.engine.book.chapter.ChapterBookModel;
import core.reader.engine.book.state.BookState;
import novel.sdk.core.theme.mode.NightModeHelper;

/** Stand-in for the reader's session: the open book, where it is read and how. */
public class ReaderModel extends ReaderApplication {
    public final Book book;
    public final String bookId;
    public String currentTitle = "";
    public BookState bookState;
    public VoicePlayManager voicePlayManager = new VoicePlayManager();
    public boolean onlineRead;
    public boolean followSystemBrightness;

    public ReaderModel(Book book) {
        this.book = book;
        this.bookId = book.id;
    }

    public boolean isSpeaking() {
        return voicePlayManager != null && voicePlayManager.playing;
    }

    public JSONObject createParams(String key, String value) {
        JSONObject params = new JSONObject();
        try {
            params.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return params;
    }

    public String wrapParams(JSONObject params) {
        return params.toString();
    }

    public boolean isNightMode() {
        return NightModeHelper.isNightMode();
    }

    public void switchToDayMode() {
        NightModeHelper.setNightMode(false);
    }

    public void switchToNightMode() {
        NightModeHelper.setNightMode(true);
    }

    public BookState getBookState() {
        return bookState;
    }

    public boolean isFollowSystemBrightness() {
        return followSystemBrightness;
    }

    /** The pay info of the chapter being read, null for a free one. */
    public ChapterPayHelper.PayInfo getPayInfo() {
        if (bookState == null || !(bookState.model instanceof ChapterBookModel)) {
            return null;
        }
        return ((ChapterBookModel) bookState.model).findPayInfo(bookState.position.chapterIndex);
    }

    /** Online books can be read from other sources. */
    public boolean isSourceChangeable() {
        return onlineRead;
    }

    public boolean isOnlineRead() {
        return onlineRead;
    }
}
