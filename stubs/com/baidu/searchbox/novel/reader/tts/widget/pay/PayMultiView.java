package com.baidu.searchbox.novel.reader.tts.widget.pay;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.searchbox.novel.common.ui.bdview.loadingview.LoadingView;

import novel.tts.pay.handlers.PayMultiClickListener;
import reader.core.lib.pay.model.PayMultiInfo;
import reader.core.lib.view.app.tts.presenter.ReaderPayPresenter;

/**
 * Stand-in for the read-aloud panel that sells chapters (obfuscated names): five options of how
 * many chapters (퉤 뭐 뿨 s E), the buy button (b0), the chapter on sale (a0 or f0), its terms (g0),
 * the loading line (m0) and the pay presenter (c0, also 뭬 and 뛔).
 */
public class PayMultiView extends LinearLayout {
    public final TextView 퉤;
    public final TextView 뭐;
    public final TextView 뿨;
    public final TextView s;
    public final TextView E;
    public final TextView b0;
    public final LoadingView m0;
    public final ReaderPayPresenter c0 = new ReaderPayPresenter(this);
    public ReaderPayPresenter 뭬 = c0;
    public ReaderPayPresenter 뛔 = c0;
    public PayMultiInfo f0;
    public PayMultiInfo g0;
    public int a0;
    public int selected;

    public PayMultiView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        퉤 = option("1章");
        뭐 = option("10章");
        뿨 = option("50章");
        s = option("100章");
        E = option("全本");
        b0 = option("购买");
        m0 = new LoadingView(context);
        m0.setVisibility(GONE);
        addView(m0);
        궤(0, false);
    }

    private TextView option(String label) {
        TextView option = new TextView(getContext());
        option.setText(label);
        option.setPadding(24, 24, 24, 24);
        option.setOnClickListener(new PayMultiClickListener(this));
        addView(option);
        return option;
    }

    /** Marks option index as picked. */
    public void 궤(int index, boolean fromUser) {
        selected = index;
        View[] options = {퉤, 뭐, 뿨, s, E};
        for (int i = 0; i < options.length; i++) {
            options[i].setSelected(i == index);
        }
    }

    public void 궤(int index) {
        궤(index, false);
    }

    /** Shows the terms in g0: a chapter that can be borrowed is borrowed instead of bought. */
    public void 뤠() {
        b0.setText(g0 != null && g0.borrowStatus == 1 ? "借阅" : "购买");
    }
}
