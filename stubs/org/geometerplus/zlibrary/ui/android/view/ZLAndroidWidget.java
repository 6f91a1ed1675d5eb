package org.geometerplus.zlibrary.ui.android.view;

import android.content.Context;
import android.view.View;

import app.reader.menu.PayPreviewController;
import core.reader.engine.view.widget.shift.ShiftViewController;

/** Stand-in for the reader engine's page view and the controllers it holds. */
public class ZLAndroidWidget extends View {
    public final PayPreviewController payPreviewController = new PayPreviewController();
    public final ShiftViewController shiftViewController = new ShiftViewController(this);
    /** Whether the page shows the buy button of a charged chapter. */
    public boolean payButtonShown;

    public ZLAndroidWidget(Context context) {
        super(context);
    }

    public PayPreviewController getPayPreviewController() {
        return payPreviewController;
    }

    public boolean 췌() {
        return payButtonShown;
    }

    public ShiftViewController getShiftViewController() {
        return shiftViewController;
    }
}
