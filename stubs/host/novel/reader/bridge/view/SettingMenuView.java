package host.novel.reader.bridge.view;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.baidu.searchbox.reader.view.BMenuView;

import app.reader.menu.ReaderMenuController;
import novel.sdk.core.theme.mode.NightModeHelper;

/**
 * Stand-in for the reader's settings panel: bigger (1) and smaller (2) text, day/night (3), and a
 * brightness bar.
 */
public class SettingMenuView extends BMenuView {
    public final Activity activity;
    public final SeekBar brightnessBar;
    public final TextView dayNightEntry;
    public ReaderMenuController controller;

    public SettingMenuView(Context context, Activity activity) {
        super(context);
        this.activity = activity;
        addEntry(1, "A+");
        addEntry(2, "A-");
        dayNightEntry = addEntry(3, "");
        brightnessBar = new SeekBar(context);
        entries.addView(brightnessBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 2));
        updateState();
    }

    public void setMenuViewController(ReaderMenuController controller) {
        this.controller = controller;
    }

    public void setBrightSeekBarListener(SeekBar.OnSeekBarChangeListener listener) {
        brightnessBar.setOnSeekBarChangeListener(listener);
    }

    public void updateState() {
        dayNightEntry.setText(NightModeHelper.isNightMode() ? "日间" : "夜间");
    }
}
