/*
 * Flips through child views built by a CarouselAdapter, sliding each one in and out along one of
 * four directions. The constructor keeps in and out animations already given to the flipper; if
 * either is missing, it picks a pair from the direction attribute. setAdapter stores the adapter
 * and rebuilds every child. refreshViews can be called again later to rebuild from the same
 * adapter.
 */
package com.to.withdraw.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.to.tosdk.R;

import sdk.core.withdraw.adapter.CarouselAdapter;

/**
 * 单个轮播View
 */
public class CarouselView extends ViewFlipper {

    /**
     * The int passed to each constant is not stored; the attribute value is mapped to a direction
     * by its position in the directions array instead.
     */
    public enum Direction {
        LEFT_TO_RIGHT(0), TOP_TO_BOTTOM(1), RIGHT_TO_LEFT(2), BOTTOM_TO_TOP(3);

        Direction(int value) {
        }
    }

    public CarouselAdapter adapter;
    public final Direction[] directions = {
            Direction.LEFT_TO_RIGHT,
            Direction.TOP_TO_BOTTOM,
            Direction.RIGHT_TO_LEFT,
            Direction.BOTTOM_TO_TOP
    };
    public Direction direction;

    public CarouselView(Context context) {
        this(context, null);
    }

    public CarouselView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CarouselView);
        Animation defaultInAnim = getInAnimation();
        Animation defaultOutAnim = getOutAnimation();
        // If only one animation was supplied, both are replaced, so the in and out pair always
        // comes from the same direction.
        if (defaultInAnim == null || defaultOutAnim == null) {
            // The attribute value indexes directions directly, so 1 selects TOP_TO_BOTTOM and a
            // value outside 0..3 throws. With no attribute the value falls back to 0.
            direction = directions[ta.getInt(R.styleable.CarouselView_mv_direction, 0)];
            switch (direction) {
                case LEFT_TO_RIGHT:
                default:
                    defaultInAnim = AnimationUtils.loadAnimation(getContext(), R.anim.to_anim_left_in);
                    defaultOutAnim = AnimationUtils.loadAnimation(getContext(), R.anim.to_anim_right_out);
                    break;
                case TOP_TO_BOTTOM:
                    defaultInAnim = AnimationUtils.loadAnimation(getContext(), R.anim.to_anim_top_in);
                    defaultOutAnim = AnimationUtils.loadAnimation(getContext(), R.anim.to_anim_bottom_out);
                    break;
                case RIGHT_TO_LEFT:
                    defaultInAnim = AnimationUtils.loadAnimation(getContext(), R.anim.to_anim_right_in);
                    defaultOutAnim = AnimationUtils.loadAnimation(getContext(), R.anim.to_anim_left_out);
                    break;
                case BOTTOM_TO_TOP:
                    defaultInAnim = AnimationUtils.loadAnimation(getContext(), R.anim.to_anim_bottom_in);
                    defaultOutAnim = AnimationUtils.loadAnimation(getContext(), R.anim.to_anim_top_out);
                    break;
            }
        }
        ta.recycle();
        setInAnimation(defaultInAnim);
        setOutAnimation(defaultOutAnim);
    }

    public void setAdapter(CarouselAdapter adapter) {
        if (adapter == null)
            throw new IllegalArgumentException("CarouselView's adapter must not be null!");
        this.adapter = adapter;
        refreshViews();
    }

    /**
     * An adapter must be set first. Every child is dropped and re-added at full size, one for each
     * adapter position from 0 to getCount() - 1; a count of 0 leaves the flipper empty.
     */
    public final void refreshViews() {
        removeAllViews();
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        int length = adapter.getCount();
        for (int i = 0; i < length; i++) {
            View view = adapter.getView(i, getContext(), this);
            addView(view, lp);
        }
    }
}
