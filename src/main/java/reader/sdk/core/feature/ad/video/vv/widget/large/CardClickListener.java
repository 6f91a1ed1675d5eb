/*
 * Forwards taps on the large card ad view to the CardAdController's onCardClick, after recording
 * each tap with ClickTracker.
 */
package reader.sdk.core.feature.ad.video.vv.widget.large;

import android.view.View;

import com.baidu.searchbox.novel.ad.video.vv.widget.large.NovelAdVvCardViewLarge;

import reader.sdk.core.feature.ad.video.vv.presenter.CardAdController;

import tracker.aop.view.click.ClickTracker;

public class CardClickListener implements View.OnClickListener {
    public final CardAdController holder;

    public CardClickListener(final NovelAdVvCardViewLarge view, final CardAdController holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(final View v) {
        ClickTracker.trackClick(v);
        // A null holder skips the card handler, but the tap has already been tracked.
        if (holder != null) {
            holder.onCardClick();
        }
    }
}
