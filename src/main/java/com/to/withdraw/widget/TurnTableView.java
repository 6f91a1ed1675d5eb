/*
 * Shows a six-sector prize wheel, fills each sector from a prize list, and spins the wheel layout
 * to a chosen sector. init inflates the layout, reads the spin settings, and collects the six
 * sectors in order. It then fans the sectors out around the wheel after layout. spinTo reads and
 * updates the shared fields currentAngle and lastPosition. Each call therefore starts from where
 * the previous spin stopped, and the result is reported through rotateListener.
 */
package com.to.withdraw.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.to.base.network2.LotteryPrizeConfigBean;
import com.to.tosdk.R;

import java.util.ArrayList;
import java.util.List;

import novelkit.core.base.image.loader.ImageLoader;
import sdk.core.ui.turntable.TurnTableListener;

public class TurnTableView extends FrameLayout {


    public View turntableLayout;
    public ImageView turntableImage;


    /**
     * Kept in clockwise-index order in sectors; index i of the prize list and of spinTo positions
     * refers to sector i+1.
     */
    public ViewGroup sector1, sector2, sector3, sector4, sector5, sector6;

    public List<ViewGroup> sectors = new ArrayList<>();

    public ImageView background;


    /**
     *最小转的动画次数
     */
    public int minTimes = 5;
    /**
     * 每份的角度
     */
    public float sectorAngle = 360f / 6;


    /**
     * Accumulated rotation of turntableLayout in degrees; it is never reduced modulo 360, so it
     * only grows across spins.
     */
    public float currentAngle = 0f;
    /**
     * Position passed to the previous spinTo, used to cancel that spin's offset on the next one.
     */
    public int lastPosition;
    /**
     * Milliseconds of animation per sector passed; it stays 0 unless set through XML or
     * setVarTime, which makes spins zero-length.
     */
    public int varTime;
    public ObjectAnimator animator;

    public void setMinTimes(int minTimes) {
        this.minTimes = minTimes;
    }

    public void setPrizeConfig(List<LotteryPrizeConfigBean> prizeConfig) {

        // Anything other than exactly six entries is ignored and leaves the sectors as they were,
        // since entries map one-to-one onto sectors.
        if (prizeConfig == null || prizeConfig.size() != 6) {
            return;
        }
        for (int i = 0; i < prizeConfig.size(); i++) {
            LotteryPrizeConfigBean bean = prizeConfig.get(i);
            ViewGroup sector = sectors.get(i);
            ImageView ivSector = (ImageView) sector.findViewById(R.id.iv_sector);
            TextView tvName = (TextView) sector.findViewById(R.id.tv_name);
            TextView tvAmount = (TextView) sector.findViewById(R.id.tv_amount);

            // The icon is requested for every entry, including type 2, whose icon view is then
            // hidden.
            new ImageLoader().load(ivSector, bean.getIcon());

            // Type 2 entries show only their name; other types also show the icon and an "x"
            // amount label such as "x10".
            if (bean.getType() == 2) {
                tvName.setText(bean.getName());
                ivSector.setVisibility(View.INVISIBLE);
                tvAmount.setVisibility(View.INVISIBLE);
            } else {
                tvName.setText(bean.getName());
                tvAmount.setText("x" + bean.getAmount());
                ivSector.setVisibility(View.VISIBLE);
                tvAmount.setVisibility(View.VISIBLE);
            }
        }

    }

    public TurnTableListener rotateListener;

    public void setRotateListener(TurnTableListener rotateListener) {
        this.rotateListener = rotateListener;
    }

    public void setVarTime(int varTime) {
        this.varTime = varTime;
    }

    public TurnTableView(Context context) {
        this(context, null);
    }

    public TurnTableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public final void init(Context context, AttributeSet attrs) {
        // Inflates directly into this FrameLayout, so the lookups below search the inflated
        // children.
        View view = LayoutInflater.from(context).inflate(R.layout.to_layout_turntable, this);
        // Attribute defaults differ from the field initialisers: with XML attributes present, a
        // missing minTimes becomes 3 rather than 5, and a missing vartime becomes 120.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TurnTableView);
            varTime = typedArray.getInteger(R.styleable.TurnTableView_vartime, 120);
            minTimes = typedArray.getInteger(R.styleable.TurnTableView_minTimes, 3);
            typedArray.recycle();
        }
        turntableLayout = view.findViewById(R.id.cl_turntable);
        background = view.findViewById(R.id.turntable_bg);
        turntableImage = findViewById(R.id.iv_turntable);
        sector1 = findViewById(R.id.ll_sector_1);
        sector2 = findViewById(R.id.ll_sector_2);
        sector3 = findViewById(R.id.ll_sector_3);
        sector4 = findViewById(R.id.ll_sector_4);
        sector5 = findViewById(R.id.ll_sector_5);
        sector6 = findViewById(R.id.ll_sector_6);
        sectors.add(sector1);
        sectors.add(sector2);
        sectors.add(sector3);
        sectors.add(sector4);
        sectors.add(sector5);
        sectors.add(sector6);

        // 布局完成后, 把每个扇区绕转盘中心旋转到各自的位置
        turntableImage.post(new Runnable() {
            @Override
            public void run() {
                sector1.setPivotX(sector1.getWidth() / 2f);
                // Pivot height is half the wheel image's height, so every sector turns about the
                // same point. Each sector is rotated 60 degrees further counter-clockwise than the
                // one before.
                sector1.setPivotY(turntableImage.getHeight() / 2f);
                sector1.setRotation(0f);

                sector2.setPivotX(sector2.getWidth() / 2f);
                sector2.setPivotY(turntableImage.getHeight() / 2f);
                sector2.setRotation(-60f);

                sector3.setPivotX(sector3.getWidth() / 2f);
                sector3.setPivotY(turntableImage.getHeight() / 2f);
                sector3.setRotation(-120f);


                sector4.setPivotX(sector4.getWidth() / 2f);
                sector4.setPivotY(turntableImage.getHeight() / 2f);
                sector4.setRotation(-180f);

                sector5.setPivotX(sector5.getWidth() / 2f);
                sector5.setPivotY(turntableImage.getHeight() / 2f);
                sector5.setRotation(-240f);

                sector6.setPivotX(sector6.getWidth() / 2f);
                sector6.setPivotY(turntableImage.getHeight() / 2f);
                sector6.setRotation(-300f);
            }
        });
    }

    public TurnTableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    /**
     * 抽奖后转到指定的位置
     *
     * @param position 要跳转的位置 0～5
     */
    public void spinTo(final int position) {
        // Adds whole turns, then the target sector's angle, on top of the current angle. Example
        // with minTimes 5, starting at 0: spinTo(2) gives 1800 + 120 = 1920.
        float toAngle = minTimes * 360 + position * sectorAngle + currentAngle;
        // 减去上一次停留位置的偏移, 使目标位置相对转盘初始方向计算
        toAngle = (int) (toAngle - (lastPosition == 0 ? 0f : lastPosition * sectorAngle));
        // Number of 60-degree steps covered. Both examples above give 32, so the duration is 32 *
        // varTime ms.
        int needDuration = (int) ((toAngle - currentAngle) / sectorAngle);

        animator = ObjectAnimator.ofFloat(this.turntableLayout, "rotation", currentAngle, toAngle);
        // Updated before the animation runs, so a call made mid-spin computes from the target
        // angle, not from the wheel's visible angle.
        currentAngle = toAngle;
        lastPosition = position;
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(needDuration * varTime);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (rotateListener!=null) {
                    rotateListener.onRotateUpdate(animation);
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (rotateListener != null) {
                    // Fires when the animator ends, including when it is cancelled, and reports
                    // the requested position with an empty second argument.
                    rotateListener.onRotateEnd(position, "");
                }
            }
        });
        animator.start();
    }

    public boolean isSpinning() {
        // False before the first spin, because animator is still null.
        return animator != null && animator.isRunning();
    }


}
