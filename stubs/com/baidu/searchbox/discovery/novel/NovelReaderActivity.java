package com.baidu.searchbox.discovery.novel;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Part of the Baidu content SDK stand-in (com.baidu.mobads.sdk.api.CPUNovelAd): the reader that a
 * shelf book opens. A page names the book and the chapter; the button turns to the next chapter.
 * It lives in the SDK's novel package, which the app's ReadTimeTracker counts as reading.
 */
public class NovelReaderActivity extends Activity {
    public static final String EXTRA_BOOK = "book";
    public static final String EXTRA_TEXT_SIZE = "text_size";

    private int chapter = 1;
    private TextView page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        page = new TextView(this);
        page.setTextSize(getIntent().getFloatExtra(EXTRA_TEXT_SIZE, 16f));
        root.addView(page, new LinearLayout.LayoutParams(-1, 0, 1f));
        Button next = new Button(this);
        next.setText("下一章");
        next.setOnClickListener(v -> {
            chapter++;
            showPage();
        });
        root.addView(next);
        setContentView(root);
        showPage();
    }

    private void showPage() {
        page.setText("小说 " + getIntent().getIntExtra(EXTRA_BOOK, 1) + " · 第 " + chapter + " 章");
    }
}
