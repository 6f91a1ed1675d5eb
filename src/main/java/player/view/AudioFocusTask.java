/*
 * Runnable that the player posts to the UI thread for each focus change: on a permanent or
 * transient loss while playing, it stops playback with state 2 and drops focus; other changes are
 * ignored.
 */
package player.view;

import android.media.AudioManager;

public class AudioFocusTask implements Runnable {

    public final BaseVideoPlayer2 player;

    public final int focusType;

    public AudioFocusTask(BaseVideoPlayer2 player, int focusType) {
        this.player = player;
        this.focusType = focusType;
    }

    @Override
    public void run() {
        switch (focusType) {
            case AudioManager.AUDIOFOCUS_LOSS:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                if (player.canPlay()) {
                    player.stopWithState(2);
                    player.abandonAudioFocus();
                }
                break;
            default:
                break;
        }
    }
}
