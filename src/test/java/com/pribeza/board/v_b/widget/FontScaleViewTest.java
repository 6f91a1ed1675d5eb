package com.pribeza.board.v_b.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.mobads.sdk.api.CpuLpFontSize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import font.scale.FontScaleHelper;
import tp.ican.board.R;

@RunWith(RobolectricTestRunner.class)
public class FontScaleViewTest {

    private final List<Object> heard = new ArrayList<>();

    private FontScaleView panel() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setContentView(R.layout.activity_main);
        FontScaleView view = activity.findViewById(R.id.font_scale_view);
        view.setFontSizeChangeListener(new FontScaleView.FontSizeChangeListener() {
            @Override
            public void onSizeChanged(float fontSize) {
                heard.add(fontSize);
            }

            @Override
            public void onConfirm() {
                heard.add("confirm");
            }
        });
        return view;
    }

    private static ViewGroup levels(FontScaleView view) {
        return view.findViewById(R.id.ll_levels);
    }

    @Test
    public void aChosenSizeIsAppliedKeptAndShownAgainNextTime() {
        FontScaleView view = panel();
        // the app's default is the standard size, which the content pages take as large
        assertTrue(levels(view).getChildAt(1).isSelected());
        assertEquals(CpuLpFontSize.LARGE, FontScaleHelper.getFontSizeLevel());

        levels(view).getChildAt(0).performClick();
        view.findViewById(R.id.tv_confirm).performClick();
        assertEquals(List.of(1.0f, "confirm"), heard);
        assertEquals(1.0f, view.getResources().getConfiguration().fontScale, 0f);
        assertEquals(CpuLpFontSize.REGULAR, FontScaleHelper.getFontSizeLevel());

        FontScaleView next = panel();
        assertTrue(levels(next).getChildAt(0).isSelected());
        assertFalse(levels(next).getChildAt(1).isSelected());
    }
}
