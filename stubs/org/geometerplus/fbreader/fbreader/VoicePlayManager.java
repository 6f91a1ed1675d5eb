package org.geometerplus.fbreader.fbreader;

import core.reader.engine.view.widget.shift.ReaderSettings;

/** Stand-in for the reader engine's read-aloud state: the reader type and whether it plays. */
public class VoicePlayManager {
    public enum l { NORMAL_READER, LITE_READER }

    public l readerType;
    public boolean playing;

    public void 궤(l type) {
        readerType = type;
    }

    public void 눼(boolean play) {
        playing = play;
        ReaderSettings.speaking = play;
    }
}
