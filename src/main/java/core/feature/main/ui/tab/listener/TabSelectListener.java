package core.feature.main.ui.tab.listener;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pribeza.board.model.matting.MattingTabItem;
import com.pribeza.board.v_b.widget.ScrollTabLayout;

import tp.ican.board.R;

/**
 * 抠图分类 Tab：标题加下方指示条，选中状态由 ScrollTabLayout 设置。
 */
public class TabSelectListener implements ScrollTabLayout.TabAdapter<MattingTabItem> {
    private final Fragment fragment;

    public TabSelectListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public View createTabView(MattingTabItem item) {
        View tabView = View.inflate(fragment.requireContext(), R.layout.item_matting_category_tab, null);
        ((TextView) tabView.findViewById(R.id.tv_title)).setText(item.title);
        return tabView;
    }

    @Override
    public View findTabView(View parent) {
        return parent.findViewById(R.id.v_indicator);
    }

    @Override
    public void onTabSelected(int index) {
    }
}
