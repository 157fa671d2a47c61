package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import com.solralor.ringtones.ramdevpir.Activity_Playing;

/**
 * Sends a copy of the playing sound to another app as audio, through this app's file provider.
 */
public class ShareClickListener implements View.OnClickListener {
    public final Activity_Playing activity;

    public ShareClickListener(Activity_Playing activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("audio/*");
        share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity,
                activity.getPackageName() + ".provider", activity.copyRawToFile(activity.resourceId)));
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(share);
    }
}
