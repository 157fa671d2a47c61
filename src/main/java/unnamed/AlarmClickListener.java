package unnamed;

import android.media.RingtoneManager;

import com.solralor.ringtones.ramdevpir.Activity_Playing;

/**
 * Makes the playing sound the phone's default alarm sound.
 */
public class AlarmClickListener extends RingtoneClickListener {
    public AlarmClickListener(Activity_Playing activity) {
        super(activity, RingtoneManager.TYPE_ALARM);
    }
}
