package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.solralor.ringtones.ramdevpir.Activity_Playing;
import com.solralor.ringtones.ramdevpir.ContactList_Activity;

/**
 * Once contacts may be written, copies the playing sound into audioFile and opens the contact
 * picker for result 7 with the sound's URI.
 */
public class ContactClickListener implements View.OnClickListener {
    public final Activity_Playing activity;

    public ContactClickListener(Activity_Playing activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.requestContactsPermission()) {
            activity.audioFile = activity.copyRawToFile(activity.resourceId);
            Intent intent = new Intent(activity, ContactList_Activity.class);
            intent.putExtra("contFilenm", Uri.fromFile(activity.audioFile).toString());
            activity.startActivityForResult(intent, 7);
        }
    }
}
