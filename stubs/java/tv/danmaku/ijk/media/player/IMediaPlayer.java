// Stands in for ijkplayer's tv.danmaku.ijk.media.player.IMediaPlayer (not served here).
package tv.danmaku.ijk.media.player;

/**
 * ijkplayer's own interface also declares start, pause and many more methods; this one declares
 * only two getters.
 */
public interface IMediaPlayer {
    int MEDIA_INFO_BUFFERING_END = 702;

    long getCurrentPosition();

    long getDuration();

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete(IMediaPlayer mp);
    }

    interface OnErrorListener {
        boolean onError(IMediaPlayer mp, int what, int extra);
    }

    interface OnInfoListener {
        boolean onInfo(IMediaPlayer mp, int what, int extra);
    }
}
