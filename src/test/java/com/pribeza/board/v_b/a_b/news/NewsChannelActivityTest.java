package com.pribeza.board.v_b.a_b.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import tp.ican.board.R;

@RunWith(RobolectricTestRunner.class)
public class NewsChannelActivityTest {

    private static List<String> names(RecyclerView grid) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            names.add(((TextView) grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_content)).getText().toString());
        }
        return names;
    }

    private static void tap(RecyclerView grid, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void recentChannelsPutTheLastOpenedFirstOnceEachAndAreKeptForTheNextVisit() {
        NewsChannelActivity activity = Robolectric.buildActivity(NewsChannelActivity.class).setup().get();
        // a new user has no recent channels: the header's categories are recommended instead
        assertEquals("推荐使用", activity.mTvRecent.getText().toString());
        assertEquals(List.of("健康", "太极", "中医", "养生", "菜谱", "书法", "收藏"), names(activity.mRvRecent));

        tap(activity.mRvMore, 1); // 热讯
        tap(activity.mRvMore, 5); // 汽车
        assertEquals(List.of("汽车", "热讯"), names(activity.mRvRecent));
        tap(activity.mRvRecent, 1); // 热讯 again
        tap(activity.mRvMore, 0); // 推荐
        assertEquals(List.of("推荐", "热讯", "汽车"), names(activity.mRvRecent));

        NewsChannelActivity again = Robolectric.buildActivity(NewsChannelActivity.class).setup().get();
        assertEquals(List.of("推荐", "热讯", "汽车"), names(again.mRvRecent));
    }
}
