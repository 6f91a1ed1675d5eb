package app.brand.file;

import android.app.Activity;
import android.media.AudioManager;

import app.miniapp.runtime.ActivityProxy;

/**
 * Stand-in for the mini-app runtime's activity proxy of a game: it sets which audio stream the volume keys
 * of its activity control, 3841 the media stream, 3842 the call stream.
 */
public class AudioActivityProxy extends ActivityProxy {

    public AudioActivityProxy(Activity activity) {
        super(activity);
    }

    public void setStreamType(int streamType) {
        if (streamType != 3841 && streamType != 3842) {
            throw new IllegalArgumentException("stream type " + streamType);
        }
        activity.setVolumeControlStream(streamType == 3841 ? AudioManager.STREAM_MUSIC : AudioManager.STREAM_VOICE_CALL);
    }
}
