package unnamed;

/**
 * One row of the ringtone list: its title and its play state (1 stopped, 2 paused, 3 playing).
 */
public class RingtoneItem {
    public String title;
    public int playState;
}
