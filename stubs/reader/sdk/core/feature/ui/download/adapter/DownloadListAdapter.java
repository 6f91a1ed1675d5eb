package reader.sdk.core.feature.ui.download.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import reader.sdk.core.feature.ui.download.cache.DownloadCache;

/**
 * Stand-in for the novel SDK's chapter download list: groups of chapters that expand into their
 * chapters, each marked when downloaded or selected.
 */
public class DownloadListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Listener listener;
    public final List<Group> groups = new ArrayList<>();
    public final List<Object> rows = new ArrayList<>();
    public final Set<String> selected = new HashSet<>();
    public boolean vip;

    public DownloadListAdapter(Listener listener) {
        this.listener = listener;
    }

    public void setGroups(List<Group> newGroups) {
        groups.clear();
        groups.addAll(newGroups);
        refresh();
    }

    public void expand(int position, Group group) {
        group.expanded = true;
        refresh();
    }

    public void collapse(List<String> children) {
        refresh();
    }

    public void updateVipState(boolean vip) {
        this.vip = vip;
        refresh();
    }

    public void refresh() {
        rows.clear();
        for (Group group : groups) {
            rows.add(group);
            if (group.expanded && group.children != null) {
                rows.addAll(group.children);
            }
        }
        notifyDataSetChanged();
    }

    public Group groupAt(int row) {
        for (int i = Math.min(row, rows.size() - 1); i >= 0; i--) {
            if (rows.get(i) instanceof Group) {
                return (Group) rows.get(i);
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setPadding(32, 24, 32, 24);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object row = rows.get(position);
        String text;
        if (row instanceof Group) {
            Group group = (Group) row;
            text = (group.expanded ? "- " : "+ ") + group.title;
        } else {
            String chapter = (String) row;
            text = "    " + chapter + (DownloadCache.items.contains(chapter) ? "  已下载"
                    : selected.contains(chapter) ? "  已选" : "");
        }
        ((TextView) holder.itemView).setText(text);
    }

    public static class Group {
        public String title;
        public int position;
        public boolean expanded;
        public List<String> children;
    }

    public interface Listener {
    }
}
