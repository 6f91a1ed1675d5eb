package com.baidu.searchbox.novel.ad.video.vv.widget.large;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.baidu.searchbox.novel.ad.video.vv.widget.small.NovelAdVvBottomViewAdTagViewSmall;
import com.lib.common.base.BaseApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import novel.sdk.core.theme.mode.NightModeHelper;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class NovelAdVvBottomCardAdTagViewLargeTest {

    private static void assertColors(NovelAdVvBottomCardAdTagViewLarge view, int card, int text) {
        assertEquals(card, view.cardRoot.cardBackground.getColor().getDefaultColor());
        assertEquals(text, view.adTagText.getCurrentTextColor());
    }

    @After
    public void dayAgain() {
        NightModeHelper.setNightMode(false);
    }

    @Test
    public void adTagsTakeTheirDayAndNightColours() {
        Context context = RuntimeEnvironment.getApplication();
        assertColors(new NovelAdVvBottomCardAdTagViewLarge(context, null), 0x0F000000, 0xff999999);
        assertColors(new NovelAdVvBottomViewAdTagViewLarge(context, null), 0x33000000, 0xffffffff);
        assertColors(new NovelAdVvBottomViewAdTagViewSmall(context, null), 0x33000000, 0xffffffff);

        NightModeHelper.setNightMode(true);
        assertColors(new NovelAdVvBottomCardAdTagViewLarge(context, null), 0x0FFFFFFF, 0xff444444);
        assertColors(new NovelAdVvBottomViewAdTagViewLarge(context, null), 0x19000000, 0xff666666);
        assertColors(new NovelAdVvBottomViewAdTagViewSmall(context, null), 0x19000000, 0xff666666);
    }
}
