/*
 * Places children at absolute pixel positions inside a FrameLayout: GameLayoutParams stores x and
 * y as the left and top margins, and FrameLayout's default top-start placement then makes those
 * margins act as coordinates.
 */
package com.tt.miniapp.component.nativeview.game;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 类似于普通Layout,但是提供了设置left,top方法
 */
public class GameAbsoluteLayout extends FrameLayout {
    public GameAbsoluteLayout(@NonNull Context context) {
        super(context);
    }

    public GameAbsoluteLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GameAbsoluteLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public static class GameLayoutParams extends LayoutParams {

        /**
         * Overwrites both margins, so each call fully replaces the previous position.
         */
        public void setPosition(int x, int y) {
            this.leftMargin = x;
            this.topMargin = y;
        }

        /**
         * For example, (100, 50, 10, 20) gives a 100x50 child with leftMargin 10 and topMargin 20.
         */
        public GameLayoutParams(int width, int height, int x, int y) {
            super(width, height);
            setPosition(x, y);
        }
    }
}
