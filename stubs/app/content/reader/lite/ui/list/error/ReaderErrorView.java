package app.content.reader.lite.ui.list.error;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the lite reader's full-page error: a message for the error type, and back, reload
 * and refresh buttons reported to the retry listener.
 */
public class ReaderErrorView extends LinearLayout {
    public interface OnErrorRetryListener {
        void onErrorShown();

        void onErrorHidden();

        void onBackClick();

        void onReloadClick();

        void onRefreshClick();
    }

    public final TextView messageView;
    public OnErrorRetryListener retryListener;

    public ReaderErrorView(Context context, boolean nightMode) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(nightMode ? 0xFF1A1A1A : 0xFFFFFFFF);
        messageView = new TextView(context);
        messageView.setTextColor(nightMode ? 0xFF999999 : 0xFF333333);
        addView(messageView);
        addButton("返回", 0);
        addButton("重新加载", 1);
        addButton("刷新", 2);
    }

    private void addButton(String label, final int action) {
        TextView button = new TextView(getContext());
        button.setText(label);
        button.setPadding(0, 24, 0, 24);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (retryListener == null) {
                    return;
                }
                if (action == 0) {
                    retryListener.onBackClick();
                } else if (action == 1) {
                    retryListener.onReloadClick();
                } else {
                    retryListener.onRefreshClick();
                }
            }
        });
        addView(button);
    }

    public void setOnErrorRetryListener(OnErrorRetryListener listener) {
        this.retryListener = listener;
    }

    /** Type 1 is a network error; any other type means the book could not be loaded. */
    public void showError(int type) {
        messageView.setText(type == 1 ? "网络不给力，请稍后重试" : "内容加载失败");
        if (retryListener != null) {
            retryListener.onErrorShown();
        }
    }
}
