// Stand-in for internal types of the media player library whose base player class TimelinePlayer
// copies, declaring only what TimelinePlayer uses.
package unnamed;

final class TimelineWindow {
    boolean seekable;
    boolean dynamic;

    boolean isSeekable() {
        return seekable;
    }
}

abstract class MediaTimeline {
    abstract boolean isEmpty();

    abstract int getPreviousWindowIndex(int windowIndex, int repeatMode, boolean shuffle);

    abstract int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffle);

    abstract TimelineWindow getWindow(int windowIndex, TimelineWindow window, long defaultPositionProjectionUs);
}

final class PlaybackInfo {
    MediaTimeline timeline;
}

abstract class PlayerImpl extends TimelinePlayer {
    PlaybackInfo playbackInfo;
}
