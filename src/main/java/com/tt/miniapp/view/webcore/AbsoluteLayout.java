package com.tt.miniapp.view.webcore;

import android.content.Context;

import com.tt.miniapp.component.nativeview.game.GameAbsoluteLayout;

/**
 * The layer of a page that holds its native components, each placed at a left and top.
 */
public class AbsoluteLayout extends GameAbsoluteLayout {

    public AbsoluteLayout(Context context) {
        super(context);
    }

    public int getCurScrollX() {
        return getScrollX();
    }

    public int getCurScrollY() {
        return getScrollY();
    }

    public static class PositionParams extends GameLayoutParams {

        public final int x;
        public final int y;

        public PositionParams(int width, int height, int x, int y) {
            super(width, height, x, y);
            this.x = x;
            this.y = y;
        }
    }
}
