package core.base.lib.ui;

import android.view.View;

/**
 * A page that sets itself up in onInitView and then loads in initData, both once its views exist.
 */
public abstract class BaseFragment extends com.lib.common.base.BaseFragment {

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        onInitView(view);
        initData();
    }

    protected void onInitView(View rootView) {
    }

    protected void initData() {
    }
}
