/*
 * Base for a player that reports timeline and playback state through abstract getters and answers
 * window navigation questions from the current timeline. The four final checks cast this to
 * PlayerImpl to read its playback timeline, so any subclass that uses them must be a PlayerImpl.
 * Each check returns false for an empty timeline before asking it anything.
 */
package unnamed;

public abstract class TimelinePlayer {
    /**
     * One window object is passed to every getWindow lookup below instead of allocating a new one
     * per query.
     */
    public final TimelineWindow window = new TimelineWindow();

    public abstract MediaTimeline getCurrentTimeline();

    public abstract boolean isPlaying();

    public abstract int getPlaybackState();

    public abstract int getRepeatMode();

    public abstract int getCurrentWindowIndex();

    public abstract int getCurrentPeriodIndex();

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract long getBufferedPosition();

    public final boolean hasPreviousWindow() {
        MediaTimeline timeline = ((PlayerImpl) this).playbackInfo.timeline;
        // -1 means there is no such window. The player's repeat mode is passed, so repeating
        // wraps around; shuffle is always false.
        return !timeline.isEmpty() && timeline.getPreviousWindowIndex(getCurrentWindowIndex(), getRepeatMode(), false) != -1;
    }

    public final boolean hasNextWindow() {
        MediaTimeline timeline = ((PlayerImpl) this).playbackInfo.timeline;
        // Mirrors the previous-window test and asks for the following window; a result of -1 means
        // none exists.
        return !timeline.isEmpty() && timeline.getNextWindowIndex(getCurrentWindowIndex(), getRepeatMode(), false) != -1;
    }

    public final boolean isCurrentWindowSeekable() {
        MediaTimeline timeline = ((PlayerImpl) this).playbackInfo.timeline;
        // Seekability is read from the window that the lookup returns for the current index.
        return !timeline.isEmpty() && timeline.getWindow(getCurrentWindowIndex(), this.window, 0L).isSeekable();
    }

    public final boolean isCurrentWindowDynamic() {
        MediaTimeline timeline = ((PlayerImpl) this).playbackInfo.timeline;
        return !timeline.isEmpty() && timeline.getWindow(getCurrentWindowIndex(), this.window, 0L).dynamic;
    }
}
