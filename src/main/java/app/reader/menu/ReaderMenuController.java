/*
 * Manages the reader's overlay menus: the main, settings, chapter, source-change, speech,
 * auto-scroll and mark-more views. Each view is created on first use and added full-size to the
 * root container. currentMenu holds the menu that showCurrentMenu shows and hideCurrentMenu hides,
 * and showMainMenu chooses it from the speech and auto-scroll state. showMenu stores the requested
 * submenu in pendingMenu, then hides the current menu with the animation listeners attached. Other
 * methods run named entries from the session's action map (font, brightness, orientation), load
 * the current chapter's sources on a worker thread with results posted to the UI thread, and set
 * the main menu's pay state.
 */
package app.reader.menu;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.reader.novel.common.util.ReaderHelper;
import app.reader.novel.ui.SourceItem;
import app.reader.novel.ui.core.ReaderModelHolder;
import app.reader.novel.ui.record.MarkRecorder;
import app.reader.novel.ui.sensor.OrientationSensorHelper;
import app.reader.novel.ui.sensor.ScreenRotationHelper;
import app.reader.novel.ui.stat.StatEventListener;
import app.reader.novel.ui.util.thread.UiHandler;

import com.baidu.searchbox.reader.view.AutoScrollMenuView;
import com.baidu.searchbox.reader.view.BMenuView;
import com.baidu.searchbox.reader.view.ChangeChapterMenuView;
import com.baidu.searchbox.reader.view.ChangeSrcAdapter;
import com.baidu.searchbox.reader.view.ChangeSrcMenuView;
import com.baidu.searchbox.reader.view.MainMenuView;
import com.baidu.searchbox.reader.view.ReaderMarkMoreView;
import com.baidu.searchbox.reader.view.SpeechControlMenuView;
import com.example.novelaarmerge.R;

import core.reader.app.manager.ChapterPayHelper;
import core.reader.app.manager.ReaderModel;
import core.reader.app.manager.ReceiverHolder;
import core.reader.app.source.SourceLoadThread;
import core.reader.app.source.SourceManager;
import core.reader.engine.application.base.ReaderApplication;
import core.reader.engine.book.chapter.ChapterBookModel;
import core.reader.engine.book.chapter.ChapterList;
import core.reader.engine.book.state.BookState;
import core.reader.engine.book.state.adjust.LayoutAdjuster;
import core.reader.engine.view.widget.shift.BookManager;
import core.reader.engine.view.widget.shift.ReaderSettings;
import core.reader.engine.view.widget.shift.ShiftViewController;

import engine.zl.core.text.model.BookModel;
import engine.zl.core.ui.android.library.AndroidLibrary;

import host.novel.reader.bridge.ReaderNotifier;
import host.novel.reader.bridge.ReaderSettingStore;
import app.novel.core.video.stat.event.StatEvent;
import host.novel.reader.bridge.stat.StatManager;
import host.novel.reader.bridge.view.SettingMenuView;

import java.util.ArrayList;
import java.util.List;

import org.geometerplus.android.fbreader.FBReader;
import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.fbreader.VoicePlayManager;
import org.geometerplus.zlibrary.core.library.ZLibrary;
import org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget;
import org.json.JSONObject;

/**
 * 菜单管理控制器
 * 负责管理阅读器中所有菜单的显示和交互
 */
public class ReaderMenuController {

    // 引用
    public android.content.Context context = null;
    /**
     * Name of the chapter whose sources were last loaded. loadChapter reuses sourceList only while
     * this matches the current chapter, and replaces it only when it is already non-empty and
     * differs.
     */
    public String lastChapterName = null;
    /**
     * Session used for speaking state, action lookups, title and book id. Most callers here
     * dereference it directly, so it must be set before use.
     */
    public ReaderModel bookSession = null;  // 书籍会话对象
    /**
     * Read once from ReaderModelHolder when the controller is built. loadChapter and
     * refreshMenuState use it, while toggleDayNightMode, showSourceMenu and getReadTypeCode read
     * the holder again on each call.
     */
    public final ReaderModel globalManager = (ReaderModel) ReaderModelHolder.model;
    /**
     * Cached sources for lastChapterName. loadChapter only reads it, and treats null or empty as
     * no cache.
     */
    public java.util.List<SourceItem> sourceList = null;  // 源列表
    /**
     * Every lazily built menu view is added to this container with MATCH_PARENT width and height.
     */
    public android.view.ViewGroup rootContainer = null;  // 根容器
    public android.widget.RelativeLayout layout = null;
    public MenuCallback callback = null;

    // 阅读器界面引用
    public FBReader activity = null;
    /**
     * Built on the first showMenu(9). It is not a BMenuView, so currentMenu never holds it and it
     * is shown without hiding the current menu.
     */
    public ReaderMarkMoreView markMoreView = null;

    // 状态标志
    public boolean menuSuppressed = false;  // 菜单抑制标志
    /**
     * showCurrentMenu does nothing until this is true, and nothing in this class sets it.
     */
    public boolean started = false;
    public boolean callbackPending = false;

    public long lastActionTime = 0;

    // 各种菜单视图引用
    public BMenuView mainMenu = null;
    public BMenuView brightnessMenu = null;
    public ChangeChapterMenuView chapterMenu = null;
    public ChangeSrcMenuView sourceMenu = null;
    public SpeechControlMenuView speechMenu = null;
    public AutoScrollMenuView autoScrollMenu = null;
    /**
     * Menu targeted by showCurrentMenu and hideCurrentMenu. showMainMenu always assigns a non-null
     * view here.
     */
    public BMenuView currentMenu = null;
    /**
     * Submenu requested by showMenu before it hides the current menu. It is null for unknown menu
     * types.
     */
    public BMenuView pendingMenu = null;
    /**
     * Filled on demand by ensureShiftController from the library widget. It stays null while no
     * activity or widget is available.
     */
    public ShiftViewController shiftViewController = null;

    /**
     * Set on the current menu before every show and hide. It is null unless assigned from outside.
     */
    public BMenuView.IAnimationListener menuAnimationListener = null;
    /**
     * Bound to this controller in the constructor and attached only in showMenu, before the hide.
     */
    public BMenuView.InternalAnimationListener menuInternalAnimationListener = null;
    /**
     * StatManager's listener, captured once at construction. Later changes to StatManager are not
     * seen here.
     */
    public StatEventListener chapterSwitchListener = null;

    // ==================== 构造函数 ====================

    /**
     * 构造函数
     * @param context 应用上下文
     * @param container 根容器
     * @param bookSession 书籍会话
     * @param activity 阅读器Activity
     */
    public ReaderMenuController(android.content.Context context, android.view.ViewGroup container, ReaderModel bookSession, FBReader activity) {
        // Only the application context is stored here. Menu views are built from the activity
        // field instead.
        this.context = context.getApplicationContext();
        this.rootContainer = container;
        this.bookSession = bookSession;
        this.activity = activity;
        this.menuInternalAnimationListener = new MenuInternalListener(this);
        this.chapterSwitchListener = StatManager.sInstance.eventListener;
    }

    /**
     * 通知事件
     * @param event 事件类型
     * @param extras 额外参数
     */
    public static void notifyEvent(ReaderMenuController controller, StatEvent event, String[] extras) {
        // A null listener drops the event and its extras silently.
        if (controller.chapterSwitchListener != null) {
            controller.chapterSwitchListener.onEvent(event, extras);
        }
    }

    // ==================== 字体大小调整方法 ====================

    /**
     * 调整字体大小
     * @param increase 是否增大字体
     */
    public static void changeFontSize(ReaderMenuController controller, boolean increase) {
        // The action name follows the flag: "increaseFont" or "decreaseFont". A key missing from
        // the action map makes the font step a no-op, but the refresh steps below still run.
        if (increase) {
            ReaderApplication application = controller.bookSession;
            ReaderApplication.Action action = application.actionMap.get("increaseFont");
            if (action != null) {
                action.execute(new Object[0]);
            }
        } else {
            ReaderApplication application = controller.bookSession;
            ReaderApplication.Action action = application.actionMap.get("decreaseFont");
            if (action != null) {
                action.execute(new Object[0]);
            }
        }

        // Outside scroll mode the paging controller is refreshed so pages are laid out again at
        // the new size. If no widget is available yet, this step is skipped.
        if (!ReaderUtils.isScrollMode()) {
            controller.ensureShiftController();
            if (controller.shiftViewController != null) {
                controller.shiftViewController.refresh();
            }
        }

        LayoutAdjuster browserAdjust = LayoutAdjuster.getInstance();
        // Notifies the layout adjuster, then casts brightnessMenu to SettingMenuView. The settings
        // menu must therefore already exist through showMenu(2) before this is called.
        browserAdjust.listener.onChanged();

        // 更新设置菜单状态
        ((SettingMenuView) controller.brightnessMenu).updateState();
    }

    // ==================== 菜单显示/隐藏方法 ====================

    /**
     * 显示当前菜单
     */
    public void showCurrentMenu() {
        // 检查视图状态和菜单类型
        if (!started) {
            // Before start-up no menu is shown and no statistics are sent.
            return;
        }

        // 语音播放状态同步
        if (!bookSession.isSpeaking() && currentMenu instanceof SpeechControlMenuView ||
            bookSession.isSpeaking() && !(currentMenu instanceof SpeechControlMenuView)) {
            // Drops a current menu that no longer matches the speech state. For example, when
            // speech stops while the speech panel is current, currentMenu becomes null and
            // showMainMenu picks the main or auto-scroll menu.
            currentMenu = null;
        }

        if (currentMenu == null) {
            // showMainMenu assigns a menu on every branch, so currentMenu is non-null below.
            showMainMenu();
        }

        if (!currentMenu.isHidden()) {
            // A menu that is already visible is left as it is, and no second show event is sent.
            return;
        }

        // 显示菜单并设置动画
        if (currentMenu != null) {
            // The listener is attached and the animation reset before show(), so each show starts
            // from a fresh animation state.
            currentMenu.setMenuAnimationListener(menuAnimationListener);
            currentMenu.resetAnimation();
            currentMenu.show();

            // ============ Analytics 事件记录 ============
            BMenuView shownMenu = currentMenu;
            // With no notifier, the menu is still shown but nothing is reported.
            ReaderNotifier notifier = ReaderUtils.getReaderNotifier();
            if (notifier != null) {
                org.json.JSONObject eventData = new org.json.JSONObject();
                try {
                    // The payload is the same for both notifications; a failed put is only logged.
                    eventData.put("isLegal", true);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // 区分不同菜单类型记录事件
                java.lang.String eventType;

                // The main menu reports the TTS button and the speech panel reports the TTS panel.
                // The settings panel goes through ReaderHelper instead, and any other menu type
                // reports nothing.
                if (shownMenu instanceof MainMenuView) {
                    eventType = "NOTIFY_STAT_TTS_BTN_SHOW";
                } else {
                    if (shownMenu instanceof SpeechControlMenuView) {
                        eventType = "NOTIFY_STAT_TTS_PANEL_SHOW";
                    } else {
                        if (shownMenu instanceof SettingMenuView) {
                            ReaderHelper.onEvent(StatEvent.UBC_EVENT_TOOLBAR_SHOW,
                                new java.lang.String[]{"reader_setting", "setting_panel"});
                        }
                        // The settings menu and all other types return here and never reach
                        // sendNotification.
                        return;
                    }
                }

                // 发送通知
                notifier.sendNotification(eventType, eventData);
            }
        }
    }

    /**
     * 开始普通阅读模式的语音播放
     * @return 是否已开始
     */
    public final boolean startVoiceReading() {
        // Returns true only when the session and its voice manager both exist. Only then are the
        // two manager calls made and the record-status message posted with the reader-type
        // parameter.
        ReaderModel model = bookSession;
        boolean result = false;
        if (model != null) {
            VoicePlayManager voiceManager = model.voicePlayManager;
            if (voiceManager != null) {
                voiceManager.궤(VoicePlayManager.l.NORMAL_READER);
                model.voicePlayManager.눼(true);
                ReaderUtils.postMessage("record_status_check_message",
                    model.wrapParams(model.createParams("readertype", "nomal")));
                result = true;
            }
        }
        return result;
    }

    /**
     * 切换日间/夜间模式
     */
    public final void toggleDayNightMode() {
        // Reads the holder's model rather than bookSession. Nothing happens when the holder's
        // model is null.
        ReaderModel model = (ReaderModel) ReaderModelHolder.model;
        if (model != null) {
            boolean nightMode;
            // nightMode records the new state after the flip, and that value is sent to the
            // notifier.
            if (model.isNightMode()) {
                nightMode = false;
                model.switchToDayMode();
            } else {
                nightMode = true;
                model.switchToNightMode();
            }
            // Brightness is applied again after the mode switch. applyBrightness skips this when
            // the session follows system brightness.
            applyBrightness();
            ReaderNotifier notifier = ReaderUtils.getReaderNotifier();
            if (notifier != null) {
                notifier.onDayNightChanged(nightMode);
            }
        }
    }

    /**
     * 加载当前章节的源列表
     * 章节未变化且已有源列表时直接使用已有结果
     */
    public final void loadChapter() {
        // Loads the sources for the reading position. Any missing model, book state or book model
        // leads to SourceLoadErrorTask at the end.
        ReaderModel model = globalManager;
        if (model != null && model.getBookState() != null) {
            BookState bookState = globalManager.getBookState();
            if (bookState != null) {
                BookModel bookModel = bookState.model;
                if (bookModel != null) {
                    int chapterIndex = bookState.position.chapterIndex;
                    // The cached list is reused only when all of these hold: lastChapterName is
                    // non-empty, sourceList is non-empty, the index is within the chapter list,
                    // and the chapter's name equals lastChapterName.
                    if (!TextUtils.isEmpty(lastChapterName)) {
                        List<SourceItem> sources = sourceList;
                        if (sources != null && sources.size() > 0) {
                            ChapterList chapters = ((ChapterBookModel) bookModel).chapters;
                            if (chapters != null && chapterIndex >= 0 && chapterIndex < chapters.items.size()) {
                                ChapterList.Chapter chapter = chapters.get(chapterIndex);
                                if (chapter != null && lastChapterName.equals(chapter.name)) {
                                    FBReader reader = activity;
                                    if (reader != null) {
                                        reader.n();
                                        // Cache hit: the cached sources are shown on the UI thread
                                        // and no load thread starts.
                                        reader.runOnUiThread(new ShowCachedSourcesTask(this));
                                    }
                                    return;
                                }
                                if (chapter != null) {
                                    // Chapter changed, for example from "Ch 3" to "Ch 4". The new
                                    // name is remembered and the method falls through to a fresh
                                    // load.
                                    lastChapterName = chapter.name;
                                }
                            }
                        }
                    }
                    FBReader reader = activity;
                    // The activity is dereferenced here without a null check, so it must be set on
                    // this path.
                    reader.n();
                    SourceManager sourceManager = ReaderHelper.getSourceManager(reader);
                    // Without a source manager, the UI thread shows SourceUnavailableTask and no
                    // load is attempted.
                    if (sourceManager == null) {
                        FBReader currentReader = activity;
                        if (currentReader != null) {
                            currentReader.n();
                            currentReader.runOnUiThread(new SourceUnavailableTask(this));
                        }
                        return;
                    }
                    Book book = globalManager.book;
                    SourceLoadListener listener = new SourceLoadListener(this);
                    SourceLoadThread loadThread = sourceManager.loadThread;
                    // Any earlier load thread on the manager is cancelled. The new thread is
                    // stored on the manager, so the next call can cancel it in turn.
                    if (loadThread != null) {
                        loadThread.cancel();
                    }
                    (sourceManager.loadThread = new SourceLoadThread(book, bookModel, chapterIndex, listener)).start();
                    return;
                }
            }
        }
        // Error path for a missing model, book state or book model.
        FBReader reader = activity;
        if (reader != null) {
            reader.n();
            reader.runOnUiThread(new SourceLoadErrorTask(this));
        }
    }

    /**
     * 获取当前标题
     */
    public String getCurrentTitle() {
        // Returns "" when there is no session. Otherwise the session's currentTitle is returned as
        // is.
        ReaderModel model = bookSession;
        if (model == null) {
            return "";
        }
        return model.currentTitle;
    }

    /**
     * 显示主菜单
     */
    public void showMainMenu() {
        // 语音播放模式特殊处理
        if (bookSession.isSpeaking()) {
            // Speech playback wins over every other state. The speech panel becomes current and
            // the main menu is left untouched.
            ensureSpeechMenu();
            currentMenu = speechMenu;
            return;
        }

        // 检查是否需要切换到自动滚动菜单
        if (ReaderSettings.autoScrolling || ReaderSettings.speaking) {
            // Auto-scroll, or the ReaderSettings speaking flag, selects the auto-scroll menu. A
            // main menu that already exists is hidden so the two do not overlap.
            ensureAutoScrollMenu();
            currentMenu = autoScrollMenu;

            if (mainMenu != null) {
                mainMenu.hide();
            }
            return;
        }

        // 正常主菜单
        if (mainMenu == null) {
            // The main menu is built once, bound to this controller, initialised and given its
            // click handler before it joins the container.
            FBReader reader = activity;
            reader.n();
            mainMenu = new MainMenuView(reader);
            ((MainMenuView) mainMenu).setMenuViewController(this);
            ((MainMenuView) mainMenu).init();
            mainMenu.setMenuClickListener(new MenuClickHandler(this));
            rootContainer.addView(mainMenu, new android.widget.RelativeLayout.LayoutParams(
                android.widget.RelativeLayout.LayoutParams.MATCH_PARENT,
                android.widget.RelativeLayout.LayoutParams.MATCH_PARENT));
        }

        // Reached only when neither speech nor auto-scroll is active.
        currentMenu = mainMenu;
    }

    /**
     * 获取当前书籍标识
     */
    public String getCurrentBookId() {
        // Returns "" when there is no session. The result is also used as the mark-more view's
        // source tag.
        ReaderModel model = bookSession;
        if (model == null) {
            return "";
        }
        return model.bookId;
    }

    /**
     * 按当前亮度等级应用亮度（跟随系统亮度时跳过）
     */
    public void applyBrightness() {
        ReaderModel model = bookSession;
        // Following system brightness skips this. A null session does not skip it; the action
        // lookup below is then skipped instead.
        if (model != null && model.isFollowSystemBrightness()) {
            return;
        }
        AndroidLibrary library = (AndroidLibrary) ZLibrary.Instance();
        if (library != null) {
            // The library's current brightness level is the single argument to the
            // "increaseBrightness" action.
            int brightnessLevel = library.getBrightnessLevel();
            ReaderApplication application = bookSession;
            if (application != null) {
                Object[] params = {brightnessLevel};
                ReaderApplication.Action action = application.actionMap.get("increaseBrightness");
                if (action != null) {
                    action.execute(params);
                }
            }
        }
    }

    /**
     * 刷新菜单状态
     * 根据付费状态更新主菜单
     */
    public void refreshMenuState() {
        // hasPayChapter and showPayButton come from whichever view mode is active. Paging mode
        // never sets showPayButton.
        boolean isPagingMode = ShiftViewController.isShiftMode();
        boolean paidWhenUnknown = false;
        boolean showPayButton;
        boolean hasPayChapter;

        if (isPagingMode) {
            ShiftViewController shiftController = ReaderUtils.getShiftViewController();
            if (shiftController != null) {
                int currentPageIndex = shiftController.getCurrentChapterIndex();
                BookModel book = BookManager.getCurrentModel();
                // In paging mode a chapter counts as paid content when the book model has pay info
                // for the current chapter index.
                if (book != null && ((ChapterBookModel) book).findPayInfo(currentPageIndex) != null) {
                    showPayButton = false;
                    hasPayChapter = true;
                } else {
                    showPayButton = false;
                    hasPayChapter = false;
                }
            } else {
                showPayButton = false;
                hasPayChapter = false;
            }
        } else {
            AndroidLibrary library = (AndroidLibrary) ZLibrary.Instance();
            ZLAndroidWidget widget;
            PayPreviewController payController;
            if (library != null && library.getActivity() != null && (widget = library.getWidget()) instanceof ZLAndroidWidget
                    && (payController = widget.getPayPreviewController()) != null) {
                // In the other mode both flags come from the widget's pay-preview controller.
                // Without a library, activity, widget or controller, both stay false.
                hasPayChapter = payController.isPayPreview();
                showPayButton = widget.췌();
            } else {
                showPayButton = false;
                hasPayChapter = false;
            }
        }

        // 检查是否付费章节
        ReaderModel model = globalManager;
        BMenuView menu;
        // Without pay info on globalManager the test uses !paidWhenUnknown, which is true. So a
        // book with no pay info counts as unpaid.
        if ((model != null && model.getPayInfo() != null
                ? !ChapterPayHelper.INSTANCE.isPaid(globalManager.getPayInfo().payType)
                : !paidWhenUnknown) && !showPayButton) {
            // 更新菜单显示状态
            menu = mainMenu;
            // Unpaid, no pay button and no pay chapter gives the normal state. Every other
            // combination gives the restricted state, for example a paid book or a pay chapter.
            // Nothing happens while mainMenu is null.
            if (!hasPayChapter) {
                if (menu != null) {
                    ((MainMenuView) menu).updateNormalState();
                }
                return;
            }
            if (menu == null) {
                return;
            }
        } else {
            menu = mainMenu;
            if (menu == null) {
                return;
            }
        }
        ((MainMenuView) menu).updateRestrictedState();
    }

    /**
     * 显示换源菜单
     */
    public void showSourceMenu() {
        // Only books whose model reports a changeable source get this menu.
        ReaderModel model = (ReaderModel) ReaderModelHolder.model;
        if (model == null || !model.isSourceChangeable()) {
            return;
        }

        // The source menu is built once, with click, state-change and reload listeners, then added
        // to the container.
        if (sourceMenu == null && sourceMenu == null) {
            FBReader reader = activity;
            reader.n();
            sourceMenu = new ChangeSrcMenuView(reader);
            sourceMenu.setMenuClickListener(new SourceMenuClickListener(this));
            sourceMenu.setMenuStateChangeListener(new SourceMenuStateListener(this));
            sourceMenu.setReloadListener(new SourceReloadListener(this));
            rootContainer.addView(sourceMenu, new android.widget.RelativeLayout.LayoutParams(
                android.widget.RelativeLayout.LayoutParams.MATCH_PARENT,
                android.widget.RelativeLayout.LayoutParams.MATCH_PARENT));
        }

        // The current menu is hidden before the source menu takes its place. If speech is playing,
        // showCurrentMenu swaps the source menu for the speech panel.
        hideCurrentMenu();
        currentMenu = sourceMenu;
        showCurrentMenu();
        sourceMenu.loadSources();

        // The chapter title is shown trimmed. It shows as empty when the title is empty or the
        // index is out of range.
        BookState bookState = model.getBookState();
        if (bookState != null) {
            int currentIndex = bookState.position.chapterIndex;
            BookModel format = bookState.model;

            if (format != null) {
                ChapterList chapters = ((ChapterBookModel) format).chapters;
                if (chapters != null && currentIndex >= 0 && currentIndex < chapters.items.size()) {
                    ChapterList.Chapter chapter = chapters.get(currentIndex);
                    if (chapter != null) {
                        java.lang.String title = chapter.title;
                        if (android.text.TextUtils.isEmpty(title)) {
                            title = "";
                        }
                        sourceMenu.setChapterTitle(title.trim());
                    }
                }
            }
        }

        // Fetches the chapter's sources, or reuses sourceList when the chapter has not changed.
        loadChapter();
    }

    /**
     * 取消注册接收器
     */
    public void unregisterReceiver() {
        // The flag is cleared before unregistering, so a second call returns early.
        ReceiverHolder holder = ReceiverHolder.getInstance();
        if (holder.context == null || !holder.registered) {
            return;
        }
        holder.registered = false;
        holder.context.unregisterReceiver(holder.receiver);
    }

    /**
     * 构建源列表项
     * @param controller 菜单控制器
     * @param sources 源列表
     * @return 转换后的项列表
     */
    public static ArrayList buildSourceItems(ReaderMenuController controller, List sources) {
        // The activity must be set, since it is used without a null check.
        FBReader reader = controller.activity;
        reader.n();
        SourceManager sourceManager = ReaderHelper.getSourceManager(reader);

        // 转换为ChangeSrcAdapter.Item格式
        ArrayList result = new ArrayList<>();
        // Returns an empty list when the sources, the manager or the manager's sources are null.
        // Null entries are skipped, so [A, null, B] yields two items, and only name and url are
        // copied.
        if (sources != null && sourceManager != null && sourceManager.sources != null) {
            for (SourceItem source : (List<SourceItem>) sources) {
                if (source != null) {
                    ChangeSrcAdapter.Item item = new ChangeSrcAdapter.Item();
                    item.name = source.name;
                    item.url = source.url;
                    result.add(item);
                }
            }
        }
        return result;
    }

    /**
     * 获取阅读类型代码
     * @return 阅读类型代码字符串
     */
    public final java.lang.String getReadTypeCode() {
        // Returns null when no model is present.
        String readTypeCode = null;
        ReaderModel model = (ReaderModel) ReaderModelHolder.model;

        if (model != null) {
            // Read types are checked before the online flag: plain offline gives "0", organized
            // offline "2", organized mixture "3", online "4", and anything else "1".
            boolean isPlainOffline = model.book != null && 
                model.book.getReadType() == BookModel.ReadType.PLAIN_OFFLINE;

            if (isPlainOffline) {
                readTypeCode = String.valueOf(0);
            } else if (model.book != null && 
                       model.book.getReadType() == BookModel.ReadType.ORGANIZED_OFFLINE) {
                readTypeCode = String.valueOf(2);
            } else if (model.book != null && 
                       model.book.getReadType() == BookModel.ReadType.ORGANIZED_MIXTURE) {
                readTypeCode = String.valueOf(3);
            } else if (model.isOnlineRead()) {
                readTypeCode = String.valueOf(4);
            } else {
                readTypeCode = String.valueOf(1);
            }
        }

        return readTypeCode;
    }

    /**
     * 分发操作（通用方法）
     * @param controller 菜单控制器
     * @param action 操作名称
     */
    public static void dispatchAction(ReaderMenuController controller, java.lang.String action) {
        // A null session or an unknown action name makes this a no-op.
        ReaderApplication application = controller.bookSession;
        if (application != null) {
            ReaderApplication.Action readerAction = application.actionMap.get(action);
            if (readerAction != null) {
                readerAction.execute(new Object[0]);
            }
        }
    }

    /**
     * 设置屏幕方向
     * @param orientation 方向（landscape/portrait）
     */
    public void setOrientation(java.lang.String orientation) {
        // Without a session or context, nothing changes and the menu stays open.
        if (bookSession == null || context == null) {
            return;
        }

        ReaderSettingStore manager = ReaderSettingStore.getInstance(context);
        ZLibrary library = ZLibrary.Instance();

        if (library == null) {
            return;
        }

        // 方向未变化时不处理
        if (library.getOrientationOption().눼().equals(orientation)) {
            return;
        }

        // The orientation action runs only when it exists and reports itself enabled.
        if ("landscape".equals(orientation)) {
            ReaderApplication application = bookSession;
            Object[] params = new Object[0];
            ReaderApplication.Action action = application.actionMap.get("screenOrientationLandscape");
            if (action != null && action.isEnabled()) {
                action.run(params);
            }

            // The setting store is updated only when its mode is non-zero: landscape stores 1 and
            // portrait 2. The sensor and rotation helpers are then applied again.
            if (manager.orientationMode != 0) {
                manager.setOrientationMode(1);  // 设置为横屏
                OrientationSensorHelper orientationService = OrientationSensorHelper.getInstance();
                if (orientationService != null) {
                    orientationService.apply();
                }
                ScreenRotationHelper.getInstance().apply();
            }
        } else if ("portrait".equals(orientation)) {
            ReaderApplication application = bookSession;
            Object[] params = new Object[0];
            ReaderApplication.Action action = application.actionMap.get("screenOrientationPortrait");
            if (action != null && action.isEnabled()) {
                action.run(params);
            }

            if (manager.orientationMode != 0) {
                manager.setOrientationMode(2);  // 设置为竖屏
                OrientationSensorHelper orientationService = OrientationSensorHelper.getInstance();
                if (orientationService != null) {
                    orientationService.apply();
                }
                ScreenRotationHelper.getInstance().apply();
            }
        }

        // 收起菜单
        hideCurrentMenu();

        // 移除语音菜单
        RelativeLayout speechLayout = speechMenu;
        // Any other orientation string still reaches this point. The speech panel is detached and
        // cleared so the next ensureSpeechMenu builds a new one.
        if (speechLayout != null && speechLayout.getParent() instanceof ViewGroup) {
            ((ViewGroup) speechMenu.getParent()).removeView(speechMenu);
            speechMenu = null;
        }
    }

    /**
     * 显示指定类型的菜单
     * @param menuType 菜单类型
     */
    public void showMenu(int menuType) {
        // With no current menu, no type is handled, including type 9.
        if (currentMenu == null) {
            return;
        }

        switch (menuType) {
            // 5 is the chapter menu, 2 settings, 1 source, 7 speech, 8 auto-scroll and 9
            // mark-more. Any other value clears pendingMenu.
            case 5:
                if (chapterMenu == null) {
                    FBReader reader = activity;
                    reader.n();
                    chapterMenu = new ChangeChapterMenuView(reader);
                    chapterMenu.setMenuClickListener(new ChapterMenuClickListener(this));
                    chapterMenu.setReloadListener(new ChapterReloadListener(this));
                    rootContainer.addView(chapterMenu, new android.widget.RelativeLayout.LayoutParams(
                        android.widget.RelativeLayout.LayoutParams.MATCH_PARENT,
                        android.widget.RelativeLayout.LayoutParams.MATCH_PARENT));
                }
                // Only the target is recorded here. The current menu is hidden at the end of the
                // method.
                pendingMenu = chapterMenu;
                break;

            case 2:
                if (brightnessMenu == null) {
                    FBReader reader = activity;
                    reader.n();
                    brightnessMenu = new SettingMenuView(reader, activity);
                    ((SettingMenuView) brightnessMenu).setMenuViewController(this);
                    brightnessMenu.setMenuClickListener(new BrightMenuClickListener(this));
                    ((SettingMenuView) brightnessMenu).setBrightSeekBarListener(
                        new BrightSeekBarListener(this));
                    rootContainer.addView(brightnessMenu, new android.widget.RelativeLayout.LayoutParams(
                        android.widget.RelativeLayout.LayoutParams.MATCH_PARENT,
                        android.widget.RelativeLayout.LayoutParams.MATCH_PARENT));
                }
                pendingMenu = brightnessMenu;
                break;

            case 1:
                showSourceMenu();
                // If the model refuses a source change, sourceMenu can still be null, and
                // pendingMenu is then null.
                pendingMenu = sourceMenu;
                break;

            case 7:
                ensureSpeechMenu();
                pendingMenu = speechMenu;
                break;

            case 8:
                ensureAutoScrollMenu();
                pendingMenu = autoScrollMenu;
                break;

            case 9:
                // The mark-more view is built once, linked to the main menu when it is a
                // MainMenuView, anchored to the root and tagged with the book id.
                if (markMoreView == null) {
                    FBReader reader = activity;
                    reader.n();
                    markMoreView = new ReaderMarkMoreView(reader);
                    if (mainMenu instanceof MainMenuView) {
                        markMoreView.setMainMenuView((MainMenuView) mainMenu);
                    }
                    markMoreView.setAnchorView(rootContainer);
                    java.lang.String bookId = getCurrentBookId();
                    markMoreView.setSourceTag(bookId);
                }
                // Refreshed and re-titled on every open, so its bookmark and barrage state match
                // the current book.
                markMoreView.refresh();
                java.lang.String title = getCurrentTitle();
                markMoreView.setTitle(title);
                markMoreView.updateBookmarkState();
                markMoreView.updateBarrageState();
                markMoreView.show();

                MarkRecorder.getInstance().record();
                // Returns early, so the current menu stays visible under the mark-more view.
                return;

            default:
                pendingMenu = null;
                break;
        }

        // Both listeners are attached before hide().
        if (currentMenu != null) {
            currentMenu.setMenuAnimationListener(menuAnimationListener);
            currentMenu.setMenuInternalAnimationListener(menuInternalAnimationListener);
            currentMenu.hide();
        }
    }

    /**
     * 禁用菜单
     * @param disabled 是否禁用
     */
    public static boolean setMenuSuppressed(ReaderMenuController controller, boolean disabled) {
        // Returns the stored value, so a call can be used inline as a boolean.
        controller.menuSuppressed = disabled;
        return disabled;
    }

    // ==================== 自动滚动速度调整 ====================

    /**
     * 减速自动滚动
     */
    public void decreaseAutoScrollSpeed() {
        // Stored speed defaults to 4 and is clamped at 0. The toast shows speed + 1, so a stored 4
        // becomes 3 and the toast shows "4".
        int speed = ReaderSettings.getInt("auto_scroll_speed", 4) - 1;
        if (speed <= 0) {
            speed = 0;
        }

        if (context != null) {
            ReaderUtils.showToast(context.getResources()
                .getString(R.string.bdreader_speed_tip, String.valueOf(speed + 1)));
        }

        // An existing auto-scroll menu steps the speed itself, and the computed value is then used
        // only for the toast.
        if (autoScrollMenu != null) {
            autoScrollMenu.decreaseSpeed();
        } else {
            ReaderSettings.setAutoScrollSpeed(speed);
        }
    }

    /**
     * 启动菜单更新
     */
    public void scheduleMenuUpdate() {
        // Posts DelayedUpdateTask to the UI handler with a 200 ms delay.
        UiHandler.postDelayed(new DelayedUpdateTask(this), 200L);
    }

    /**
     * 锁定屏幕方向
     */
    public void lockScreenOrientation() {
        // Has no effect in shift mode. Otherwise both orientation helpers get mode 3 and are
        // applied.
        if (!ShiftViewController.isShiftMode()) {
            OrientationSensorHelper orientationService = OrientationSensorHelper.getInstance();
            orientationService.setMode(3);
            orientationService.apply();

            ScreenRotationHelper appOrientationService = ScreenRotationHelper.getInstance();
            appOrientationService.setMode(3);
            appOrientationService.apply();
        }
    }

    /**
     * 解锁屏幕方向
     */
    public void restoreScreenOrientation() {
        // The sensor helper is reset only if it is registered. The rotation helper is applied
        // again with whatever mode it already holds.
        if (!ShiftViewController.isShiftMode()) {
            OrientationSensorHelper orientationService = OrientationSensorHelper.getInstance();
            if (orientationService.isRegistered()) {
                orientationService.setMode(3);
                orientationService.apply();
            }

            ScreenRotationHelper appOrientationService = ScreenRotationHelper.getInstance();
            appOrientationService.apply();
        }
    }

    /**
     * 菜单关闭回调
     */
    public void onMenuDismissed() {
        // Resumes the paging controller when it can be obtained. Otherwise nothing happens.
        ensureShiftController();
        if (shiftViewController != null) {
            shiftViewController.resume();
        }
    }

    /**
     * 隐藏当前菜单
     */
    public void hideCurrentMenu() {
        // With no current menu, the suppression flag is left unchanged.
        if (currentMenu == null) {
            return;
        }

        // A showing menu is hidden only when not suppressed. Otherwise the flag is cleared, so a
        // suppression skips exactly one call.
        if (currentMenu.isShowing() && !menuSuppressed) {
            // 检查是否是主菜单正在显示二级菜单
            if (currentMenu instanceof MainMenuView && ((MainMenuView) currentMenu).isSubMenuShowing()) {
                // A main menu with an open submenu stays visible.
                return;
            }

            if (currentMenu != null) {
                currentMenu.setMenuAnimationListener(menuAnimationListener);
                currentMenu.resetAnimation();
                currentMenu.hide();
                // After hiding, currentMenu is reset to whichever menu showMainMenu selects.
                showMainMenu();
            }
        } else {
            menuSuppressed = false;
        }
    }

    /**
     * 加速自动滚动
     */
    public void increaseAutoScrollSpeed() {
        // Stored speed defaults to 4 and is clamped at 9. A stored 4 becomes 5 with a toast of
        // "6"; at 9 the toast shows "10".
        int speed = ReaderSettings.getInt("auto_scroll_speed", 4) + 1;
        if (speed >= 9) {
            speed = 9;
        }

        if (context != null) {
            ReaderUtils.showToast(context.getResources()
                .getString(R.string.bdreader_speed_tip, String.valueOf(speed + 1)));
        }

        // Same split as when slowing down: the menu steps the speed itself when it exists,
        // otherwise the value is stored directly.
        if (autoScrollMenu != null) {
            autoScrollMenu.increaseSpeed();
        } else {
            ReaderSettings.setAutoScrollSpeed(speed);
        }
    }

    // ==================== 辅助方法 ====================

    /**
     * 确保自动滚动菜单已初始化
     */
    public final void ensureAutoScrollMenu() {
        // Builds and adds the auto-scroll menu only when it is absent.
        if (autoScrollMenu == null) {
            FBReader reader = activity;
            reader.n();
            autoScrollMenu = new AutoScrollMenuView(reader);
            autoScrollMenu.setMenuClickListener(new AutoScrollClickListener(this));
            rootContainer.addView(autoScrollMenu, new android.widget.RelativeLayout.LayoutParams(
                android.widget.RelativeLayout.LayoutParams.MATCH_PARENT,
                android.widget.RelativeLayout.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * 确保语音菜单已初始化
     */
    public final void ensureSpeechMenu() {
        // Builds the speech menu with its click and timer listeners only when it is absent.
        // setOrientation clears the field so that it gets rebuilt.
        if (speechMenu == null) {
            FBReader reader = activity;
            reader.n();
            speechMenu = new SpeechControlMenuView(reader);
            speechMenu.setMenuClickListener(new SpeechMenuClickListener(this));
            speechMenu.setSpeechTimerListener(new SpeechTimerListener(this));
            rootContainer.addView(speechMenu, new android.widget.RelativeLayout.LayoutParams(
                android.widget.RelativeLayout.LayoutParams.MATCH_PARENT,
                android.widget.RelativeLayout.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * 确保平移视图控制器已初始化
     */
    public final void ensureShiftController() {
        // While no library, activity or widget is available this leaves the field null, and the
        // next call tries again.
        if (shiftViewController == null) {
            AndroidLibrary library = (AndroidLibrary) ZLibrary.Instance();
            if (library != null && library.getActivity() != null) {
                ZLAndroidWidget widget = library.getWidget();
                if (widget instanceof ZLAndroidWidget) {
                    shiftViewController = widget.getShiftViewController();
                }
            }
        }
    }

    public boolean isCurrentMenuHidden() {
        // With no current menu this reports hidden.
        if (currentMenu != null) {
            return currentMenu.isHidden();
        }
        return true;
    }

    public boolean isMenuShown() {
        // With no current menu this reports not showing.
        if (currentMenu != null) {
            return currentMenu.isShowing();
        }
        return false;
    }

    public interface MenuCallback {
    }
}
