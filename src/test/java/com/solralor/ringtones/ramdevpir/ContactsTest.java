/*
 * Robolectric tests of the contact-ringtone flow. Each test resets the AdManager singleton with
 * ads allowed, gives the media player a fixed duration, and fills the test Contacts provider with
 * five contacts. The seeded fields decide list order, and one contact has no phone number. The
 * tests cover the picker's order, search and up button, a full pick that writes a custom ringtone,
 * the no-number failure, and the permission request and denial paths.
 */
package com.solralor.ringtones.ramdevpir;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AdManager;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ContactsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AdManager.instance = null;
        AdManager.getInstance(app).adShownFlag = "true";
        // Any data source reports a 5000 ms duration with no preparation delay, so the player can
        // prepare without real media.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        TestProviders.register();
        TestProviders.Contacts.add(1, "Ravi Patel", 0, 5, 100, "111");
        TestProviders.Contacts.add(2, "Amit Shah", 1, 0, 0, "222");
        TestProviders.Contacts.add(3, "Rakesh", 0, 5, 300, null);
        TestProviders.Contacts.add(4, "Bhavna", 0, 0, 0, "444");
        TestProviders.Contacts.add(5, "Anand", 0, 0, 0, "555");
    }

    /** The picker, titled "Contacts", lists starred, most and latest contacted, then by name; search narrows it; up closes it. */
    @Test
    public void pickerListsContactsInOrderAndSearchNarrows() {
        ContactList_Activity picker = picker("file:///sound.mp3");
        assertEquals("Contacts", picker.getSupportActionBar().getTitle().toString());
        // The expected order follows the seeded fields. Id 2 is the only starred contact and comes
        // first. Ids 3 and 1 tie at 5 times contacted, and 3's later last-contacted value (300
        // against 100) puts it ahead. Ids 5 and 4 have zeros and fall back to name order.
        assertEquals(Arrays.asList("Amit Shah", "Rakesh", "Ravi Patel", "Anand", "Bhavna"), names(picker));
        // The mixed-case query "rA" still matches both names that start with "Ra", so the filter
        // ignores case.
        picker.searchView.setQuery("rA", false);
        idle();
        assertEquals(Arrays.asList("Rakesh", "Ravi Patel"), names(picker));
        shadowOf(picker).clickMenuItem(android.R.id.home);
        assertTrue(picker.isFinishing());
        // Up finishes the picker without setting a result, so the caller gets RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
    }

    /** Contact opens the picker for result 7; the tapped contact gets the sound as its custom ringtone. */
    @Test
    public void chosenContactGetsTheSoundAsRingtone() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_CONTACTS);
        Activity_Playing playing = player();
        playing.findViewById(R.id.contact).performClick();
        ShadowActivity.IntentForResult request = shadowOf(playing).getNextStartedActivityForResult();
        assertEquals(7, request.requestCode);
        assertEquals(ContactList_Activity.class.getName(), request.intent.getComponent().getClassName());
        // The picker receives the URI of the file that the click copied the raw sound into.
        assertEquals(Uri.fromFile(playing.audioFile).toString(), request.intent.getStringExtra("contFilenm"));

        ContactList_Activity picker = picker(request.intent.getStringExtra("contFilenm"));
        // In the expected order, row 2 holds id 1, so the result URI ends in "1".
        row(picker, 2).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "1"), result.getData());

        // Handing the result back to the player makes it write CUSTOM_RINGTONE on the contact's
        // lookup URI (id 1, key "key1") and toast the contact's name.
        shadowOf(playing).receiveResult(request.intent, Activity.RESULT_OK, result);
        assertEquals(ContactsContract.Contacts.getLookupUri(1, "key1"), TestProviders.Contacts.updated);
        Uri sound = Uri.parse(TestProviders.Contacts.updatedValues.getAsString(ContactsContract.Contacts.CUSTOM_RINGTONE));
        // The stored ringtone URI must open to exactly the raw resource's bytes, which shows the
        // copy is complete.
        assertArrayEquals(bytes(app.getResources().openRawResource(R.raw.ramdevring_2)), bytes(app.getContentResolver().openInputStream(sound)));
        assertEquals(" Ringtone Set to Ravi Patel", ShadowToast.getTextOfLatestToast());
    }

    /** A chosen contact without a phone number is left unchanged and the user is told it failed. */
    @Test
    public void contactWithoutNumberGivesFailureToast() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_CONTACTS);
        Activity_Playing playing = player();
        playing.findViewById(R.id.contact).performClick();
        shadowOf(playing).receiveResult(shadowOf(playing).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "3")));
        assertNull(TestProviders.Contacts.updated);
        assertEquals("Failed - Check your SDCard", ShadowToast.getTextOfLatestToast());
    }

    /** Without WRITE_CONTACTS, Contact asks for it; a denial shows the rationale dialog whose OK asks again, or else the settings toast. */
    @Test
    public void contactWithoutPermissionAsksThenExplains() {
        Activity_Playing playing = player();
        playing.findViewById(R.id.contact).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(playing).getLastRequestedPermission();
        // 2000 is the request code the player uses for this permission request.
        assertEquals(2000, asked.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.WRITE_CONTACTS}, asked.requestedPermissions);

        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_CONTACTS, true);
        // deny() answers the pending permission request with a denial. Because a rationale may be
        // shown, the player opens its explanation dialog instead of the picker.
        deny(playing);
        assertNull(shadowOf(playing).getNextStartedActivityForResult());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Allow Permission to access app functionality.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // OK asks for the permission again, which shows up as a new request object.
        assertNotSame(asked, shadowOf(playing).getLastRequestedPermission());

        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_CONTACTS, false);
        // When no rationale may be shown, the user has to go to settings, so only a toast appears.
        deny(playing);
        assertEquals("Go to settings and enable permissions", ShadowToast.getTextOfLatestToast());
    }

    private Activity_Playing player() {
        Intent intent = new Intent(app, Activity_Playing.class)
                .putExtra("title", "Ringtone 2").putExtra("fnameis", "ramdevring_2").putExtra("fileno", "2");
        return Robolectric.buildActivity(Activity_Playing.class, intent).setup().get();
    }

    private ContactList_Activity picker(String sound) {
        ContactList_Activity picker = Robolectric.buildActivity(ContactList_Activity.class,
                new Intent(app, ContactList_Activity.class).putExtra("contFilenm", sound)).setup().get();
        idle();
        return picker;
    }

    /**
     * Robolectric delivers permission answers as the result of the request activity. A denial is
     * therefore a RESULT_OK intent that carries the permission names and PERMISSION_DENIED codes.
     */
    private static void deny(Activity_Playing playing) {
        shadowOf(playing).receiveResult(shadowOf(playing).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[] {Manifest.permission.WRITE_CONTACTS})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[] {PackageManager.PERMISSION_DENIED}));
    }

    private static View row(ContactList_Activity picker, int index) {
        return ((RecyclerView) picker.findViewById(R.id.recycler_view)).getChildAt(index);
    }

    private static List<String> names(ContactList_Activity picker) {
        List<String> names = new ArrayList<>();
        RecyclerView list = picker.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.contact_name)).getText().toString());
        }
        return names;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static byte[] bytes(InputStream in) throws Exception {
        // try-with-resources on the existing parameter closes the stream once it has been read.
        try (in) {
            return in.readAllBytes();
        }
    }
}
