/*
 * Forwards each system audio-focus change to the owning player's handleFocusChange, which decides
 * whether and on which thread to act.
 */
package player.view;

import android.media.AudioManager;

public class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    public final BaseVideoPlayer2 player;

    public AudioFocusListener(BaseVideoPlayer2 player, AudioFocusTask audioFocusTask) {
        this.player = player;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        player.handleFocusChange(focusChange);
    }
}
