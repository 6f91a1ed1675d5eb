package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.searchbox.discovery.novel.NovelReaderActivity;

/**
 * Stand-in for the Baidu content SDK's novel channel (its content servers and reader can't be had
 * here). Its view is the channel's shelf of BOOKS books, numbered; tapping one opens the
 * stand-in reader (NovelReaderActivity) at its first chapter. Text is 18sp for the LARGE font
 * size of the request, else 16sp. Without an app id the view only says that the channel failed.
 */
public class CPUNovelAd {
    public static final int BOOKS = 10;

    private final View view;

    public CPUNovelAd(final Context context, String appId, CPUWebAdRequestParam param) {
        final float textSize = param.lpFontSize == CpuLpFontSize.LARGE ? 18f : 16f;
        if (TextUtils.isEmpty(appId)) {
            view = text(context, "小说频道加载失败：没有 app id", textSize);
            return;
        }
        LinearLayout shelf = new LinearLayout(context);
        shelf.setOrientation(LinearLayout.VERTICAL);
        for (int i = 1; i <= BOOKS; i++) {
            final int book = i;
            TextView item = text(context, "小说 " + book, textSize);
            item.setOnClickListener(v -> context.startActivity(new Intent(context, NovelReaderActivity.class)
                    .putExtra(NovelReaderActivity.EXTRA_BOOK, book)
                    .putExtra(NovelReaderActivity.EXTRA_TEXT_SIZE, textSize)));
            shelf.addView(item);
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(shelf);
        view = scroll;
    }

    public View getNovelView() {
        return view;
    }

    private static TextView text(Context context, String text, float textSize) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(textSize);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }
}
