/*
 * Builds and drives the reader's "more" menu: a row of bookmark, barrage, comment and intro
 * buttons inside a layout that the gesture handler supplies. refresh() fetches that layout for the
 * anchor view and pulls the four TextViews out of it by child position. It then sets which buttons
 * are visible for the current book and rebinds all four click listeners. show() and dismiss()
 * report the layout to the gesture handler. The current ReaderModel is read from
 * ReaderHolder.instance on each use rather than kept, and the anchor and source tag must be set
 * before refresh() for it to use them.
 */
package com.baidu.searchbox.reader.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.order.model.BookInfo;
import app.order.model.GestureHandler;
import app.order.model.GestureManager;
import app.order.model.event.ReaderEventHolder;
import app.order.model.event.UbcEvents;

import com.example.novelaarmerge.R;

import reader.base.common.book.model.BookConstants;

import org.geometerplus.android.fbreader.FBReader;
import org.geometerplus.fbreader.book.Book;

import novel.sdk.core.stats.logger.StatisticsLogger;
import novel.common.ui.theme.resource.ResourceUtil;
import novel.sdk.core.reader.holder.ReaderHolder;
import novel.sdk.core.reader.bookmark.BookmarkTask;
import novel.sdk.core.reader.barrage.BarrageController;
import app.reader.menu.MorePopupWindow;
import app.reader.menu.ReaderUtils;
import app.reader.menu.DelayedRunnable;
import novel.sdk.core.reader.theme.NightModeManager;
import novel.sdk.core.plugin.api.ReaderMenuDelegate;

import tracker.aop.view.click.ClickTracker;

import bookengine.core.runtime.model.ReaderModel;
import bookengine.core.action.registry.base.ReaderActionRegistry;

public class ReaderMarkMoreView {
    /**
     * Set once the barrage button's show event has been logged, so refresh() logs it at most once
     * per instance even when it is called repeatedly.
     */
    public boolean mBarrageReported;
    public GestureHandler mGestureHandler;
    public MainMenuView mMainMenuView;
    public View mAnchorView;
    public String mSourceTag;
    public String mTitle;
    public ViewGroup mContainer;
    public View mLayout;
    public TextView mBookmarkView;
    public TextView mBarrageView;
    public TextView mCommentView;
    public TextView mIntroView;
    public Context mContext;
    public MorePopupWindow mMorePopup;

    public ReaderMarkMoreView(Context context) {
        mContext = context;
    }

    /**
     * Bind listener for comment click
     */
    public void bindCommentListener() {
        // The tag is copied when the listener is bound, so a later setSourceTag() only takes
        // effect after the next refresh() rebinds this listener.
        String tag = mSourceTag;
        if (mCommentView != null) {
            mCommentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickTracker.trackClick(view);
                    // Taps within 500 ms of the previous one are ignored; the same guard opens
                    // every click listener in this class.
                    if (ReaderUtils.isFastClick(500L)) {
                        return;
                    }

                    MainMenuView mainMenuView = mMainMenuView;
                    if (mainMenuView == null) {
                        return;
                    }

                    ReaderMenuDelegate menuDelegate = mainMenuView.getMenu().getMenuDelegate();

                    if (menuDelegate != null) {
                        ReaderModel reader = ReaderUtils.getReaderModel();

                        if (reader != null) {
                            // Marks the reader as opened from the menu before the comment screen
                            // is requested.
                            reader.openedFromMenu = true;
                        }

                        // The popup is built once and reused, so its sourceTag keeps the value
                        // from the first click even if later bindings capture a different tag.
                        if (mMorePopup == null) {
                            mMorePopup = new MorePopupWindow(mContext, 4, null);
                            mMorePopup.sourceTag = tag;
                        }
                        menuDelegate.showComment(mMorePopup, mContext, getBookInfo());
                    }
                    // The click is logged and the menu closed even when the menu delegate is
                    // absent and no comment screen was opened.
                    StatisticsLogger.onEvent(UbcEvents.UBC_EVENT_TOOLBAR_MENU_CLICK,
                            new String[]{"reader_setting", "comment"});
                    dismiss(true);
                }
            });
        }
    }

    /**
     * Bind listener for barrage click
     */
    public void bindBarrageListener() {
        if (mBarrageView != null) {
            mBarrageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickTracker.trackClick(view);
                    if (ReaderUtils.isFastClick(500L)) {
                        return;
                    }
                    if (mMainMenuView == null) {
                        return;
                    }

                    // Current barrage content is cleared on every toggle, whether barrage is being
                    // turned on or off.
                    BarrageController.getInstance().clear();

                    // Flips the stored barrage setting, shows a mid-screen toast with the new
                    // state through the gesture handler, and logs an open or close event to match.
                    if (!ReaderUtils.isBarrageOpen()) {
                        ReaderUtils.setBarrageOpen(true);
                        GestureHandler gestureHandler = ReaderUtils.getGestureHandler();
                        if (gestureHandler != null) {
                            gestureHandler.onNotify("NOTIFY_SHOW_MID_TOAST", "弹幕已开启");
                        }
                        StatisticsLogger.onEvent("novel", "click", "readpage", "barrage", "openbarrage");
                    } else {
                        ReaderUtils.setBarrageOpen(false);
                        GestureHandler gestureHandler = ReaderUtils.getGestureHandler();
                        if (gestureHandler != null) {
                            gestureHandler.onNotify("NOTIFY_SHOW_MID_TOAST", "弹幕已关闭");
                        }
                        StatisticsLogger.onEvent("novel", "click", "readpage", "barrage", "closebarrage");
                    }

                    // The menu is closed before the first child of the reader's view below is
                    // marked selected; both steps are skipped on a fast click or when no main menu
                    // is set.
                    dismiss(true);
                    FBReader fBReader = ReaderUtils.getFBReader();
                    if (fBReader != null && fBReader.춰() != null) {
                        View firstChild = fBReader.춰().getChildAt(0);
                        if (firstChild != null) {
                            firstChild.setSelected(true);
                        }
                    }
                }
            });
        }
    }

    /**
     * Bind listener for intro click
     */
    public void bindIntroListener() {
        if (mIntroView != null) {
            mIntroView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickTracker.trackClick(view);
                    if (ReaderUtils.isFastClick(500L)) {
                        return;
                    }

                    GestureHandler gestureHandler = mGestureHandler;
                    if (gestureHandler != null) {
                        gestureHandler.openBookIntro(getBookInfo());
                    }

                    StatisticsLogger.onEvent(UbcEvents.UBC_EVENT_TOOLBAR_MENU_CLICK,
                            new String[]{"reader_setting", "brief_introduction"});
                    StatisticsLogger.onEvent("novel", "click", "reader_setting", "more_intro", "");
                    dismiss(true);
                }
            });
        }
    }

    /**
     * Bind listener for bookmark click
     */
    public void bindBookmarkListener() {
        if (mBookmarkView != null) {
            mBookmarkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    ClickTracker.trackClick(view);
                    // In night mode updateBookmarkState() also disables this button, and taps are
                    // ignored here as well.
                    if (NightModeManager.getInstance().isNightMode() || ReaderUtils.isFastClick(500L)) {
                        return;
                    }

                    ReaderModel readerModel = (ReaderModel) ReaderHolder.instance;
                    if (readerModel != null) {
                        // The task is fetched before the toggle and handed to the delayed runnable
                        // below, together with the new state code.
                        BookmarkTask addBookmarkTask = ReaderEventHolder.sInstance.bookmarkTask;
                        String newState;

                        // The button's icon and text switch to the opposite state before the model
                        // changes, so the view shows the result at once.
                        if (!readerModel.hasBookmark()) {
                            mMainMenuView.getAlphaMode();
                            BMenuView.MenuAlphaMode menuAlphaMode = BMenuView.MenuAlphaMode.Day;
                            Drawable navIcon = ReaderUtils.getDrawable("bdreader_bookmark_remove");
                            mBookmarkView.setCompoundDrawablesWithIntrinsicBounds(null, navIcon, null, null);
                            mBookmarkView.setText("已加书签");
                            readerModel.addBookmark();
                            // Adding yields state code "0" and removing yields "1"; in this class
                            // only the DelayedRunnable receives it.
                            newState = "0";
                        } else {
                            mMainMenuView.getAlphaMode();
                            BMenuView.MenuAlphaMode menuAlphaMode = BMenuView.MenuAlphaMode.Day;
                            Drawable navIcon = ReaderUtils.getDrawable("bdreader_bookmark_add");
                            mBookmarkView.setCompoundDrawablesWithIntrinsicBounds(null, navIcon, null, null);
                            mBookmarkView.setText("添加书签");
                            readerModel.removeBookmark();
                            newState = "1";
                        }

                        // The bookmark task is posted to run 500 ms later on the tapped view,
                        // while the page is refreshed at once; unlike the other buttons, this one
                        // leaves the menu open.
                        view.postDelayed(new DelayedRunnable(this, addBookmarkTask, newState), 500L);
                        readerModel.refreshView();
                    }
                    StatisticsLogger.onEvent(UbcEvents.UBC_EVENT_TOOLBAR_MENU_CLICK,
                            new String[]{"reader_setting", "add_bookmark"});
                }
            });
        }
    }

    /**
     * Closes the menu in two steps. With notifyDismiss it runs the reader's registered "menu_hide"
     * action, if present, with no arguments. Then, whatever the flag, it tells the gesture handler
     * the layout is dismissed, provided the handler and the bound comment view exist.
     */
    public final void dismiss(boolean notifyDismiss) {
        if (notifyDismiss) {
            ReaderModel reader = (ReaderModel) ReaderHolder.instance;
            if (reader != null) {
                Object[] emptyArgs = new Object[0];
                ReaderActionRegistry.ReaderAction action = reader.actionMap.get("menu_hide");
                if (action != null) {
                    action.invoke(emptyArgs);
                }
            }
        }

        GestureHandler gestureHandler = ReaderUtils.getGestureHandler();
        // mCommentView is only set by refresh(), so no dismiss notice is sent before the first
        // refresh.
        if (gestureHandler == null || mCommentView == null) {
            return;
        }
        gestureHandler.onNotify("NOTIFY_MENU_MORE_DISMISS", mLayout);
    }

    /**
     * Resets the text colour and icons of the bookmark, comment and intro buttons, and needs
     * refresh() to have bound them. The bookmark always gets the add icon here;
     * updateBookmarkState() matches it to the real bookmark, and the barrage button is styled only
     * by updateBarrageState().
     */
    public void applyThemeColors() {
        this.mBookmarkView.setTextColor(ResourceUtil.getColor(R.color.GC1));
        this.mIntroView.setTextColor(ResourceUtil.getColor(R.color.GC1));
        this.mCommentView.setTextColor(ResourceUtil.getColor(R.color.GC1));

        this.mBookmarkView.setCompoundDrawablesWithIntrinsicBounds(null, ReaderUtils.getDrawable("bdreader_bookmark_add"), null, null);
        this.mCommentView.setCompoundDrawablesWithIntrinsicBounds(null, ReaderUtils.getDrawable("bdreader_actionbar_comment_icon"), null, null);
        this.mIntroView.setCompoundDrawablesWithIntrinsicBounds(null, ReaderUtils.getDrawable("bdreader_actionbar_detail"), null, null);
    }

    /**
     * Returns the open book's info, or a freshly constructed empty BookInfo when there is no
     * reader or no book.
     */
    public final BookInfo getBookInfo() {
        BookInfo bookInfo = new BookInfo();

        ReaderModel readerModel = (ReaderModel) ReaderHolder.instance;

        if (readerModel != null) {
            Book book = readerModel.book;
            if (book != null) {
                bookInfo = book.createBookInfo();
            }
        }
        return bookInfo;
    }

    public void refresh() {
        // Without a gesture handler nothing is requested, and the views from any earlier refresh
        // stay bound.
        GestureHandler gestureHandler = GestureManager.getInstance(this.mContext).gestureHandler;
        if (gestureHandler == null) {
            return;
        }

        // The handler builds the menu layout for the anchor view. The layout's tag carries the
        // container of the buttons; when the tag is not a ViewGroup, the previous container is
        // kept.
        this.mLayout = gestureHandler.requestView("GET_MORE_MENU_VIEW", this.mAnchorView);
        if (this.mLayout.getTag() instanceof ViewGroup) {
            this.mContainer = (ViewGroup) this.mLayout.getTag();
        }
        this.mGestureHandler = GestureManager.getInstance(this.mContext).gestureHandler;

        // Child 0 of the container is the button row. Index 0 is the bookmark, 1 the barrage, 2 a
        // wrapper whose first child is the comment button, and 3 the intro; the casts depend on
        // this exact layout.
        this.mBookmarkView = (TextView) ((ViewGroup) this.mContainer.getChildAt(0)).getChildAt(0);
        this.mBarrageView = (TextView) ((ViewGroup) this.mContainer.getChildAt(0)).getChildAt(1);
        this.mCommentView = (TextView) ((ViewGroup) ((ViewGroup) this.mContainer.getChildAt(0)).getChildAt(2)).getChildAt(0);
        this.mIntroView = (TextView) ((ViewGroup) this.mContainer.getChildAt(0)).getChildAt(3);

        ReaderModel readerModel = (ReaderModel) ReaderHolder.instance;
        if (readerModel != null) {
            Book book = readerModel.book;
            // Local TXT books get only the bookmark button. Other books show comment and intro,
            // and the barrage button only when barrage is supported.
            if (book != null && book.getReadType() == BookConstants.BookFormat.LOCAL_TXT) {
                this.mCommentView.setVisibility(View.GONE);
                this.mIntroView.setVisibility(View.GONE);
                this.mBarrageView.setVisibility(View.GONE);
            } else {
                this.mCommentView.setVisibility(View.VISIBLE);
                this.mIntroView.setVisibility(View.VISIBLE);

                if (ReaderUtils.isBarrageSupported()) {
                    this.mBarrageView.setVisibility(View.VISIBLE);
                    // The first time the barrage button is shown, its current open or closed state
                    // is logged as a show event.
                    if (!this.mBarrageReported) {
                        this.mBarrageReported = true;
                        String action = ReaderUtils.isBarrageOpen() ? "openbarrage" : "closebarrage";
                        StatisticsLogger.onEvent("novel", "show", "readpage", "barrage", action);
                    }
                } else {
                    this.mBarrageView.setVisibility(View.GONE);
                }
            }
        }

        // Comment and intro end up hidden regardless of the book type
        this.mCommentView.setVisibility(View.GONE);
        // The intro takes the comment button's left margin. That margin is read from
        // RelativeLayout params because the comment sits inside a wrapper, while the intro's own
        // params are LinearLayout ones.
        LinearLayout.LayoutParams introParams = (LinearLayout.LayoutParams) this.mIntroView.getLayoutParams();
        introParams.leftMargin = ((RelativeLayout.LayoutParams) this.mCommentView.getLayoutParams()).leftMargin;
        this.mIntroView.setLayoutParams(introParams);
        this.mIntroView.setVisibility(View.GONE);

        // Listeners are rebound on every refresh, so they use the freshly fetched views and the
        // current source tag.
        bindBookmarkListener();
        bindBarrageListener();
        bindCommentListener();
        bindIntroListener();
    }

    /**
     * Set the anchor view used to request the menu layout
     */
    public void setAnchorView(View anchorView) {
        this.mAnchorView = anchorView;
    }

    /**
     * Set reference to main menu view
     */
    public void setMainMenuView(MainMenuView mainMenuView) {
        this.mMainMenuView = mainMenuView;
    }

    /**
     * Title of the page the menu is opened on; show() hands it to the host as the menu's label.
     */
    public void setTitle(String title) {
        this.mTitle = title;
    }

    /**
     * Announces the menu to the gesture handler, the counterpart of dismiss(). Nothing is shown
     * before refresh() has requested the layout.
     */
    public void show() {
        GestureHandler gestureHandler = ReaderUtils.getGestureHandler();
        if (gestureHandler == null || mLayout == null) {
            return;
        }
        mLayout.setContentDescription(mTitle);
        gestureHandler.onNotify("NOTIFY_MENU_MORE_SHOW", mLayout);
    }

    /**
     * Set source tag passed to the comment popup
     */
    public void setSourceTag(String sourceTag) {
        this.mSourceTag = sourceTag;
    }

    /**
     * Hands a comment count to the gesture handler as badge text, stored in the comment view's
     * tag. It does nothing unless the handler exists and the comment button exists and is visible.
     */
    public void showCommentBadge(String countStr) {
        GestureHandler gestureHandler = ReaderUtils.getGestureHandler();
        if (gestureHandler == null || mCommentView == null || this.mCommentView.getVisibility() != View.VISIBLE) {
            return;
        }

        try {
            // A zero count becomes a placeholder text and counts of 1000 or more become "999+".
            // For example, "1500" shows as "999+" and "42" is kept as it is.
            long count = ReaderUtils.parseCount(countStr);
            if (count == 0) {
                countStr = "抢沙发";
            } else if (count >= 1000) {
                countStr = "999+";
            }
        } catch (Exception e) {
            // If parsing throws, the original string is used unchanged as the badge text.
            e.printStackTrace();
        }

        mCommentView.setTag(countStr);
        gestureHandler.onNotify("NOTIFY_SHOW_COMMENT_BADGE", mCommentView);
    }

    /**
     * Sets the barrage button's colour, icon and label from the stored barrage setting; like the
     * other update methods, it needs refresh() to have bound the view.
     */
    public void updateBarrageState() {
        mBarrageView.setTextColor(ResourceUtil.getColor(R.color.GC1));

        String text;
        Drawable drawable;

        if (ReaderUtils.isBarrageOpen()) {
            drawable = ReaderUtils.getDrawable("bdreader_actionbar_danmu_open");
            text = "已开弹幕";
        } else {
            drawable = ReaderUtils.getDrawable("bdreader_actionbar_danmu_close");
            text = "开启弹幕";
        }

        mBarrageView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        mBarrageView.setText(text);
    }

    /**
     * Sets the bookmark button from night mode and the current reader. Night mode shows a neutral
     * icon and label and disables the button; otherwise the button is enabled and shows whether
     * the page already has a bookmark.
     */
    public void updateBookmarkState() {
        mBookmarkView.setTextColor(ResourceUtil.getColor(R.color.GC1));
        // The alpha mode is queried, but every mode is handled alike
        mMainMenuView.getAlphaMode();
        ReaderModel readerModel = (ReaderModel) ReaderHolder.instance;
        String text;
        Drawable drawable;

        if (NightModeManager.getInstance().isNightMode()) {
            Drawable navIcon = ReaderUtils.getDrawable("bdreader_bookmark_add_null");
            mBookmarkView.setCompoundDrawablesWithIntrinsicBounds(null, navIcon, null, null);
            mBookmarkView.setEnabled(false);
            text = "书签";
            mBookmarkView.setText(text);
            return;
        }

        mBookmarkView.setEnabled(true);

        // With no reader, the button is enabled but keeps whatever icon and text it already had.
        if (readerModel == null) {
            return;
        }

        if (readerModel.hasBookmark()) {
            drawable = ReaderUtils.getDrawable("bdreader_bookmark_remove");
            text = "已加书签";
            mBookmarkView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            mBookmarkView.setText(text);
            return;
        }

        drawable = ReaderUtils.getDrawable("bdreader_bookmark_add");
        text = "添加书签";
        mBookmarkView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        mBookmarkView.setText(text);
    }
}
