/*
 * A status banner that slides in horizontally to show a title and sub-text, with a close button,
 * and slides back out on close or after a timeout. Showing animates the scroll offset from
 * viewWidth down to 0, and sliding out animates it from 0 back to viewWidth. Both run through one
 * Scroller that computeScroll advances frame by frame, and computeScroll hides the view once a
 * slide-out ends. A Handler on this view carries delayed shows and automatic slide-outs, so all
 * animation starts go through the same methods. The view records its width on the first measure
 * and then hides itself, so it stays hidden until a show call.
 */
package com.baidu.searchbox.novel.reader.tts.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.Scroller;
import android.widget.TextView;

import com.baidu.searchbox.novel.common.widget.BaseNovelCustomView;
import com.example.novelaarmerge.R;

import novel.common.ui.theme.resource.ResourceUtil;
import tracker.aop.view.click.ClickTracker;

public class GlobalTtsReadCurrentPositionView extends BaseNovelCustomView implements View.OnClickListener {
    private static final int MSG_SHOW = 1;
    private static final int MSG_SHOW_AUTO_HIDE = 2;
    private static final int MSG_SLIDE_OUT = 3;
    /**
     * Length in milliseconds of both the slide-in and the slide-out scroll.
     */
    private static final int SCROLLER_DURING = 500;

    public View closeView;
    public ImageView closeIconView;
    public ImageView rightIconView;
    public TextView titleView;
    public TextView subTextView;

    public View rootView;

    public Scroller scroller;
    public OnClickListener clickListener;
    public boolean firstMeasure = true;

    /**
     * Scroll distance for both animations, taken once from the first positive measured width; it
     * stays 0 until then, so a show before the first measure scrolls nothing.
     */
    public int viewWidth;

    public MessageHandler handler;

    public GlobalTtsReadCurrentPositionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initAttrs(AttributeSet attrs) {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.global_tts_reader_current_position_view;
    }

    @Override
    public void initViews() {
        // The overridden setOnClickListener only stores an outside listener, so this view must
        // register itself through super; onClick then forwards clicks to that stored listener.
        super.setOnClickListener(this);

        rootView = findViewById(R.id.root_view);
        scroller = new Scroller(getContext());

        closeView = findViewById(R.id.close_view);
        closeView.setOnClickListener(this);
        handler = new MessageHandler(this);
        titleView = findViewById(R.id.title);

        subTextView = findViewById(R.id.sub_text);
        rightIconView = findViewById(R.id.right_icon);
        closeIconView = findViewById(R.id.close_view_icon);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onNightModeChanged() {
        Drawable drawable = rootView.getBackground();
        int bgColor = ResourceUtil.getColor(R.color.NC223);
        if (drawable instanceof GradientDrawable) {
            ((GradientDrawable)drawable).setColor(bgColor);
        } else {
            rootView.setBackgroundColor(bgColor);
        }

        if (rightIconView != null) {
            rightIconView.setImageDrawable(ResourceUtil.getDrawable(R.drawable.novel_global_tts_read_current_position_icon));
        }
        if (closeIconView != null) {
            closeIconView.setImageDrawable(ResourceUtil.getDrawable(R.drawable.novel_global_tts_read_current_position_close));
        }

        if (titleView != null) {
            titleView.setTextColor(ResourceUtil.getColor(R.color.NC70));
        }
        if (subTextView != null) {
            subTextView.setTextColor(ResourceUtil.getColor(R.color.NC70));
        }
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void computeScroll() {
        // Each frame moves the content to the scroller's current offset. When the scroll has
        // finished fully out, the view is hidden. For example, with viewWidth 1080 a slide-out
        // ends at scrollX 1080 and sets GONE, while a finished show rests at 0 and stays visible.
        if (!scroller.isFinished()) {
            if (scroller.computeScrollOffset()) {
                int oldX = getScrollX();
                int oldY = getScrollY();
                int x = scroller.getCurrX();
                int y = scroller.getCurrY();
                if(oldX != x || oldY != y) {
                    scrollTo(x, y);
                }
                // Requests another frame so computeScroll runs again until the scroller finishes.
                invalidate();
            }
        } else if (getScrollX() == viewWidth) {
            // setVisibility is overridden as a no-op, so go through super
            super.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        ClickTracker.trackClick(v);
        // The close button starts the slide-out; clicks anywhere else on the banner go to the
        // outside listener, if one is set.
        if (v == closeView) {
            slideOut();
        } else if (clickListener != null) {
            clickListener.onClick(v);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Runs only for the first positive width, so later size changes do not update viewWidth.
        if (firstMeasure && width > 0) {
            firstMeasure = false;
            viewWidth = width;
            super.setVisibility(View.GONE);
        }
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Intentionally empty, so outside callers cannot change visibility; only the super calls
     * inside this class do.
     */
    @Override
    public void setVisibility(int visibility) {
    }

    public void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setSubText(String subText) {
        if (subTextView != null) {
            subTextView.setText(subText);
        }
    }

    public void show(boolean autoHide) {
        // Auto-hide defaults to a 5000 ms timeout.
        showWithTimeout(autoHide, 5000);
    }

    public void showWithTimeout(boolean autoHide, long millis) {
        if (autoHide) {
            // The slide-out is queued before the animation starts; pending slide-out messages are
            // removed only in slideOut.
            handler.sendEmptyMessageDelayed(MSG_SLIDE_OUT, millis);
        }
        if (super.getVisibility() != View.VISIBLE) {
            super.setVisibility(View.VISIBLE);
        }

        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }

        // Starts at x = viewWidth and moves by -viewWidth, so the content enters from the right;
        // with viewWidth 1080, scrollX runs from 1080 to 0 over 500 ms.
        scroller.startScroll(viewWidth, 0, -viewWidth, 0, SCROLLER_DURING);

        invalidate();
    }

    public void showWithoutAutoHide() {
        show(false);
    }

    public void showDelayed(int millis, boolean autoHide) {
        scheduleShow(millis, autoHide, 0);
    }

    public void scheduleShow(int millis, boolean autoHide, int duration) {
        // A delay of zero or less shows at once; otherwise the choice of auto-hide is carried in
        // the message type and the duration in obj as a boxed Integer.
        if (millis <= 0) {
            show(autoHide);
        } else {
            int what = (autoHide ? MSG_SHOW_AUTO_HIDE : MSG_SHOW);
            Message message = handler.obtainMessage(what);
            message.obj = duration;
            handler.sendMessageDelayed(message, millis);
        }
    }

    public void slideOut() {
        // Drops any queued automatic slide-out so it cannot start another slide after this one.
        handler.removeMessages(MSG_SLIDE_OUT);
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }

        // Scrolls from 0 to viewWidth; computeScroll sets GONE when the offset reaches viewWidth.
        scroller.startScroll(0, 0, viewWidth, 0, SCROLLER_DURING);

        invalidate();
    }

    /**
     * Holds the view and runs on the Looper of the thread that built it, which is the thread
     * calling initViews.
     */
    public static final class MessageHandler extends Handler {
        public GlobalTtsReadCurrentPositionView view;
        public MessageHandler(GlobalTtsReadCurrentPositionView view) {
            this.view = view;
        }
        @Override
        public void handleMessage(Message msg) {
            if (view == null) {
                return;
            }
            switch (msg.what) {
                case MSG_SHOW:
                    // A delayed show without auto-hide ignores any duration passed to
                    // scheduleShow.
                    this.view.showWithoutAutoHide();
                    break;
                case MSG_SHOW_AUTO_HIDE:
                    Object rawDuration = msg.obj;
                    int duration = 0;
                    if (rawDuration instanceof Integer) {
                        duration = (Integer)rawDuration;
                    }
                    // A missing, non-Integer or non-positive duration falls back to 5000 ms;
                    // showDelayed always sends 0, so its banner hides after 5000 ms.
                    if (duration <= 0) {
                        duration = 5000;
                    }
                    this.view.showWithTimeout(true, duration);
                    break;
                case MSG_SLIDE_OUT:
                    this.view.slideOut();
                    break;
            }
        }
    }
}
