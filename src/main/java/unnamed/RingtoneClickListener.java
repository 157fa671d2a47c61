package unnamed;

import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import com.solralor.ringtones.ramdevpir.Activity_Playing;

/**
 * Saves the playing sound and makes it the phone's default sound of this listener's type. Without
 * the right to write system settings, it opens this app's page for that right instead.
 */
public class RingtoneClickListener implements View.OnClickListener {
    public final Activity_Playing activity;
    public final int type;

    public RingtoneClickListener(Activity_Playing activity) {
        this(activity, RingtoneManager.TYPE_RINGTONE);
    }

    protected RingtoneClickListener(Activity_Playing activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        if (!Settings.System.canWrite(activity)) {
            activity.startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                    Uri.parse("package:" + activity.getPackageName())));
            return;
        }
        boolean saved = Activity_Playing.saveAsRingtone(activity, activity.copyRawToFile(activity.resourceId), type);
        Toast.makeText(activity, saved ? "Set Successfully." : "Failed - Check your SDCard", Toast.LENGTH_SHORT).show();
    }
}
