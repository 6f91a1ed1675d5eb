package com.baidu.searchbox.reader.litereader.view.litemenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NovelListFastSrollBarTest {

    private static void layout(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    @Test
    public void draggingTheThumbScrollsTheListToTheMatchingRow() {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 50; i++) {
            rows.add("第" + i + "章");
        }
        ListView list = new ListView(RuntimeEnvironment.getApplication());
        list.setAdapter(new ArrayAdapter<>(RuntimeEnvironment.getApplication(), android.R.layout.simple_list_item_1, rows));
        layout(list, 400, 1000);
        int visible = list.getChildCount();
        NovelListFastSrollBar bar = new NovelListFastSrollBar(RuntimeEnvironment.getApplication());
        bar.setup(list, new ColorDrawable(), new ColorDrawable(), 20, 100);
        layout(bar, 20, 1000);
        NovelListFastSrollBar.changeState(bar, 1);

        // The thumb (100 px) starts at the top: y 500 misses it, y 50 grabs it.
        assertFalse(bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 500, 0)));
        assertTrue(bar.isOnThumb(50));
        assertTrue(bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 50, 0)));
        // Thumb centre at y 500 is half way, (500 - 50) / 900 = 0.5, of the 50 - visible + 1 rows
        // that can come first; the row after it is set half a row down, so that one shows first.
        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 500, 0));
        layout(list, 400, 1000);

        assertEquals((50 - visible + 1) / 2, list.getFirstVisiblePosition());
        // Dragging to the bottom shows the last screenful.
        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 2000, 0));
        layout(list, 400, 1000);
        assertEquals(49, list.getLastVisiblePosition());
    }
}
