package sdk.withdraw.ui.page.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.to.tosdk.R;

/**
 * 提现首页（红包、话费）的列表部分：标题、列表、说明文字和签到按钮（默认隐藏）。子类在initViews
 * 里设置列表，在loadData里取数据
 */
public abstract class BaseContentFragment extends Fragment {

    public TextView titleView;
    public RecyclerView recyclerView;
    public View footerView;
    public View checkInButton;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.to_fragment_withdraw2_content, container, false);
        titleView = view.findViewById(R.id.tv_title);
        recyclerView = view.findViewById(R.id.recycler_view);
        footerView = view.findViewById(R.id.tv_footer);
        checkInButton = view.findViewById(R.id.btn_check_in);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        loadData();
    }

    public abstract void initViews();

    public abstract void loadData();
}
