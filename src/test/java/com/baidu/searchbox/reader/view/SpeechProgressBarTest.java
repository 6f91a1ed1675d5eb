package com.baidu.searchbox.reader.view;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SpeechProgressBarTest {

    private static boolean touch(SpeechProgressBar bar, int action, float x) {
        return bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 20, 0));
    }

    @Test
    public void touchMapsToProgressBetweenTheBarEnds() {
        SpeechProgressBar bar = new SpeechProgressBar(RuntimeEnvironment.getApplication());
        bar.setMax(4);
        // 300 x 40: the ends sit at 20 and 280, so each of the 4 steps is 65 px wide.
        bar.layout(0, 0, 300, 40);
        final List<Integer> reported = new ArrayList<>();
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                reported.add(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                reported.add(-1);
            }
        });

        touch(bar, MotionEvent.ACTION_DOWN, 150);
        assertEquals(2, bar.getProgress());
        // Within the same step: no report.
        touch(bar, MotionEvent.ACTION_MOVE, 160);
        assertEquals(2, bar.getProgress());
        // Past either end the progress stops at min and max.
        touch(bar, MotionEvent.ACTION_MOVE, 1000);
        assertEquals(4, bar.getProgress());
        touch(bar, MotionEvent.ACTION_MOVE, -50);
        assertEquals(0, bar.getProgress());
        touch(bar, MotionEvent.ACTION_UP, -50);

        assertEquals(java.util.Arrays.asList(2, 4, 0, -1), reported);
        // One tick at each inner step: 85, 150 and 215.
        assertEquals(3, bar.lineCount);
        assertEquals(150f, bar.linePoints[4], 0.01f);
    }
}
