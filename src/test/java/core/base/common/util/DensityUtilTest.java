package core.base.common.util;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class DensityUtilTest {

    @Test
    public void convertsWithTheScreenDensity() {
        assertEquals(20, DensityUtil.dp2px(10f));
        assertEquals(31, DensityUtil.dpToPx(15.5f));
        assertEquals(12f, DensityUtil.px2sp(24f), 0.001f);
    }

    @Test
    public void fitStatusBarPadsTheHeaderAndGrowsAFixedHeight() {
        View header = new View(RuntimeEnvironment.getApplication());
        header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
        View list = new View(RuntimeEnvironment.getApplication());
        list.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int statusBar = StatusBarUtil.getStatusBarHeight(header.getContext());

        StatusBarUtil.fitStatusBar(header.getContext(), header);
        StatusBarUtil.fitStatusBar(list.getContext(), list);

        assertEquals(100 + statusBar, header.getLayoutParams().height);
        assertEquals(statusBar, header.getPaddingTop());
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, list.getLayoutParams().height);
        assertEquals(statusBar, list.getPaddingTop());
    }
}
