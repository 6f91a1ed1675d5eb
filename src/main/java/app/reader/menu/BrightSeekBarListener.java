package app.reader.menu;

import android.widget.SeekBar;

import org.geometerplus.zlibrary.core.library.ZLibrary;

import engine.zl.core.ui.android.library.AndroidLibrary;

/**
 * The brightness bar of the settings panel sets the library's level, which is then applied.
 */
public class BrightSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ReaderMenuController controller;

    public BrightSeekBarListener(ReaderMenuController controller) {
        this.controller = controller;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        ZLibrary library = ZLibrary.Instance();
        if (fromUser && library instanceof AndroidLibrary) {
            ((AndroidLibrary) library).brightnessLevel = progress;
            controller.applyBrightness();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
