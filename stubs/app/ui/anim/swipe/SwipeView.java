package app.ui.anim.swipe;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import app.ui.anim.slide.SwipeHost;

/**
 * Stand-in for the novel SDK's slide-back container: a drag from the left edge, when the host
 * allows it, moves the page and finishes the activity past a third of the width, otherwise the
 * page slides back and a {@link HostTask} resets the state. The window is asked to turn
 * translucent through {@link CallbackProxy}, whose answer comes back in {@link #onResult}.
 */
public class SwipeView extends FrameLayout implements Presenter {
    public static final int STATE_IDLE = 0;
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;

    public int state;
    public SwipeHost host;
    public boolean translucent;
    public float downX;
    public final int edge;
    public final int touchSlop;

    public SwipeView(Context context) {
        super(context);
        edge = (int) (24 * context.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setState(int state) {
        this.state = state;
        if (state == STATE_IDLE && getChildCount() > 0) {
            getChildAt(0).setTranslationX(0);
        }
    }

    @Override
    public void onResult(boolean translucent) {
        this.translucent = translucent;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (state == STATE_IDLE && ev.getX() < edge && host != null && host.isSlidable(ev)) {
                    downX = ev.getX();
                    setState(STATE_DRAGGING);
                    requestTranslucent();
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                return state == STATE_DRAGGING && ev.getX() - downX > touchSlop;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == STATE_DRAGGING) {
                    setState(STATE_IDLE);
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (state != STATE_DRAGGING || getChildCount() == 0) {
            return super.onTouchEvent(ev);
        }
        View content = getChildAt(0);
        float dx = Math.max(0, ev.getX() - downX);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            content.setTranslationX(dx);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            setState(STATE_SETTLING);
            if (dx > getWidth() / 3f && getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            } else {
                content.animate().translationX(0).withEndAction(new HostTask(this));
            }
        }
        return true;
    }

    /** Asks the activity's window to turn translucent so the page below shows while dragging. */
    public void requestTranslucent() {
        try {
            Class<?> listener = null;
            for (Class<?> c : Activity.class.getDeclaredClasses()) {
                if (c.getSimpleName().equals("TranslucentConversionListener")) {
                    listener = c;
                }
            }
            Object callback = Proxy.newProxyInstance(listener.getClassLoader(), new Class<?>[]{listener},
                    new CallbackProxy(this));
            Method convert = Activity.class.getDeclaredMethod("convertToTranslucent", listener, ActivityOptions.class);
            convert.setAccessible(true);
            convert.invoke(getContext(), callback, null);
        } catch (Throwable t) {
            onResult(false);
        }
    }
}
