package novel.tts;

import core.reader.engine.view.widget.shift.ReaderSettings;

/** Stand-in for the novel SDK's read-aloud engine: a pay action stops reading aloud. */
public class TtsManager {
    private static final TtsManager INSTANCE = new TtsManager();

    public static TtsManager getInstance() {
        return INSTANCE;
    }

    public void onPayAction() {
        ReaderSettings.speaking = false;
    }
}
