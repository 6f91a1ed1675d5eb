package sdk.core.withdraw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.to.tosdk.R;

import java.util.List;

/**
 * The lines of a CarouselView, one item layout each, the line shown in its content_tv.
 */
public class CarouselAdapter {

    private final List<String> items;
    private final int layoutId;

    public CarouselAdapter(List<String> items) {
        this(items, R.layout.to_item_carousel_view);
    }

    public CarouselAdapter(List<String> items, int layoutId) {
        this.items = items;
        this.layoutId = layoutId;
    }

    public int getCount() {
        return items == null ? 0 : items.size();
    }

    public View getView(int position, Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        ((TextView) view.findViewById(R.id.content_tv)).setText(items.get(position));
        return view;
    }
}
