/*
 * A text view that reads an integer font index from its FontTextView styleable attributes at
 * construction and, when the index is positive, swaps in a typeface from FontCache.
 */
package com.pribeza.board.v_b.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.pribeza.board.R;

import app.support.FontCache;

public class FontTextView extends AppCompatTextView {
    public FontTextView(Context context) {
        this(context, null);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FontTextView);
        // When the attribute is absent, this reads 0, which applyFont treats as keeping the
        // default typeface.
        int fontType = typedArray.getInteger(0, 0);
        typedArray.recycle();
        applyFont(context, fontType);

    }

    public void applyFont(Context context, int fontTypeIndex) {
        // Zero or negative indexes, and a null typeface from the cache, leave the current typeface
        // unchanged.
        if (fontTypeIndex > 0) {
            Typeface typeface = FontCache.getTypeface(context, fontTypeIndex);
            if (typeface != null) {
                this.setTypeface(typeface);
            }
        }
    }

}
