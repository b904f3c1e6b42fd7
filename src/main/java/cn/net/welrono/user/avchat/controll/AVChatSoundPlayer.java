package cn.net.welrono.user.avchat.controll;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;

import cn.net.welrono.user.DemoCache;

import com.netease.nim.avchatkit.common.log.LogUtil;

/**
 * The call tones: the ringtone for a call coming in, a repeating tone while calling out, and one
 * tone when the callee does not answer, is busy or refuses. The device's own sounds are played.
 */
public class AVChatSoundPlayer {
    private static final String TAG = "AVChatSoundPlayer";

    public enum RingerTypeEnum {
        CONNECTING,
        NO_RESPONSE,
        PEER_BUSY,
        PEER_REJECT,
        RING
    }

    private static AVChatSoundPlayer instance;

    private MediaPlayer player;

    public static synchronized AVChatSoundPlayer instance() {
        if (instance == null) {
            instance = new AVChatSoundPlayer();
        }
        return instance;
    }

    /** Stops what plays and starts the tone of type; a sound the device can't play is left out. */
    public synchronized void play(RingerTypeEnum type) {
        stop();
        Context context = DemoCache.getContext();
        if (context == null) {
            return;
        }
        boolean ring = type == RingerTypeEnum.RING;
        boolean loop = ring || type == RingerTypeEnum.CONNECTING;
        Uri uri = RingtoneManager.getDefaultUri(ring ? RingtoneManager.TYPE_RINGTONE : RingtoneManager.TYPE_NOTIFICATION);
        try {
            player = new MediaPlayer();
            player.setDataSource(context, uri);
            player.setAudioStreamType(ring ? AudioManager.STREAM_RING : AudioManager.STREAM_VOICE_CALL);
            player.setLooping(loop);
            player.prepare();
            player.start();
        } catch (Exception e) {
            LogUtil.i(TAG, "can't play " + type + ": " + e.getMessage());
            release();
        }
    }

    public synchronized void stop() {
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException e) {
                LogUtil.i(TAG, "stop: " + e.getMessage());
            }
            release();
        }
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
