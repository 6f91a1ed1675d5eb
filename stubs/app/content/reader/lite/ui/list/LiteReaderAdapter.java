package app.content.reader.lite.ui.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import data.book.chapter.page.model.PageItem;
import novel.reader.lite.core.view.callback.item.RetryItemHolder;
import novel.sdk.core.theme.mode.NightModeHelper;

/**
 * Stand-in for the lite reader's page list: one text row per page item. Pages merged in are put in
 * chapter and page order; a row of a page that failed is tapped to retry.
 */
public class LiteReaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public enum ChangeType { add, remove, update }

    public List<PageItem> items = new ArrayList<>();
    public boolean hasData;
    public RetryItemHolder.OnRetryClickListener retryListener;

    public PageItem getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public int indexOf(PageItem item) {
        return items.indexOf(item);
    }

    public PageItem findFirstItem(String chapterId) {
        for (PageItem item : items) {
            if (item.chapterId.equals(chapterId)) {
                return item;
            }
        }
        return null;
    }

    public void setItems(List<PageItem> pages) {
        items = new ArrayList<>(pages);
        refresh(ChangeType.update);
    }

    /** Pages of a chapter already listed replace it; others are added at their chapter's place. */
    public void mergeItems(List<PageItem> pages) {
        if (pages.isEmpty()) {
            return;
        }
        String chapterId = pages.get(0).chapterId;
        int at = 0;
        List<PageItem> kept = new ArrayList<>();
        for (PageItem item : items) {
            if (!item.chapterId.equals(chapterId)) {
                if (chapterOrder(item.chapterId) < chapterOrder(chapterId)) {
                    at++;
                }
                kept.add(item);
            }
        }
        kept.addAll(at, pages);
        items = kept;
        refresh(ChangeType.update);
    }

    private static long chapterOrder(String chapterId) {
        try {
            return Long.parseLong(chapterId);
        } catch (NumberFormatException e) {
            return Long.MAX_VALUE;
        }
    }

    public void refresh(ChangeType type) {
        hasData = !items.isEmpty();
        notifyDataSetChanged();
    }

    public void refreshStyle() {
        notifyDataSetChanged();
    }

    public void refreshContent() {
        notifyDataSetChanged();
    }

    public void refreshLayout() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setPadding(32, 24, 32, 24);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final PageItem item = items.get(position);
        TextView row = (TextView) holder.itemView;
        row.setTextColor(NightModeHelper.isNightMode() ? 0xFF888888 : 0xFF222222);
        boolean failed = item.type == PageItem.Type.Failed_Data || item.type == PageItem.Type.UNSHELVE
                || item.type == PageItem.Type.CHAPTER_TITLE_HAS_FILTER;
        row.setText(item.content != null ? item.content : failed ? "加载失败，点击重试" : "第" + item.chapterId + "章");
        row.setOnClickListener(!failed ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (retryListener != null) {
                    retryListener.onRetryClick(item, position);
                }
            }
        });
    }
}
