/*
 * Drives the ringtone list and the playing screen under Robolectric and checks playback, row
 * icons, audio focus, system defaults and sharing. setUp clears the static state held by AdManager
 * and RingtoneListAdapter, sets adShownFlag to "true", makes every media source report 5000 ms,
 * and installs the fake providers from TestProviders. Most tests click a view and then run the
 * main looper with idle(), so work the click posts, such as the ad callback and the view refresh,
 * has run before anything is asserted.
 */
package com.solralor.ringtones.ramdevpir;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.AppOpsManager;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.InputStream;
import java.time.Duration;

import unnamed.AdManager;
import unnamed.RingtoneListAdapter;

/**
 * The very tall screen lets the ListView lay out every row the tests touch, because getChildAt
 * only reaches rows that are laid out as children.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class RingtonesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // These fields are static, so they outlive a test in the same JVM; without this reset a
        // player or playing index left by one test would change what the next one sees.
        AdManager.instance = null;
        AdManager.getInstance(app).adShownFlag = "true";
        RingtoneListAdapter.player = null;
        RingtoneListAdapter.playingIndex = -1;
        RingtoneListAdapter.ringtones = null;
        // Each data source lasts 5000 ms and prepares with no delay, so a 6 s idle reaches
        // completion and the player starts by showing five seconds left.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        TestProviders.register();
    }

    /** The list shows the titles of R.array.sairingtones in order. */
    @Test
    public void listShowsTheArrayTitles() {
        // setup() takes the activity through create, start and resume; the idle after it lets the
        // adapter's rows be laid out before they are read.
        ListView list = Robolectric.buildActivity(List_Ringtones.class).setup().get().findViewById(R.id.myring_list);
        idle();
        // The array is sized by the rows on screen, so the comparison also fails when fewer rows
        // are laid out than the resource array has entries.
        String[] titles = new String[list.getChildCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = ((TextView) list.getChildAt(i).findViewById(R.id.myring_list_name)).getText().toString();
        }
        assertArrayEquals(app.getResources().getStringArray(R.array.sairingtones), titles);
    }

    /** A row's play icon plays its sound after the interstitial, then pauses, resumes; another row stops and frees it; the end shows play; back frees a playing preview. */
    @Test
    public void playPauseResumeAndSwitchRows() {
        List_Ringtones screen = Robolectric.buildActivity(List_Ringtones.class).setup().get();
        ListView list = screen.findViewById(R.id.myring_list);
        idle();
        // Row positions count from 0 and the raw file names from 1, so row 0 is expected to play
        // sound(1).
        click(list, 0);
        MediaPlayer first = RingtoneListAdapter.player;
        assertTrue(first.isPlaying());
        assertEquals(sound(1), shadowOf(first).getDataSource());
        assertEquals(R.drawable.ic_pause_p, icon(list, 0));
        // A second click on the same row pauses the same player instead of building a new one; the
        // third resumes it.
        click(list, 0);
        assertFalse(first.isPlaying());
        assertEquals(R.drawable.ic_splay, icon(list, 0));
        click(list, 0);
        assertTrue(first.isPlaying());
        assertEquals(R.drawable.ic_pause_p, icon(list, 0));
        // Moving to another row must release the previous player, which is why its shadow state is
        // END, and a new static player takes over.
        click(list, 1);
        assertFalse(first.isPlaying());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertTrue(RingtoneListAdapter.player.isPlaying());
        assertEquals(sound(2), shadowOf(RingtoneListAdapter.player).getDataSource());
        assertEquals(R.drawable.ic_splay, icon(list, 0));
        assertEquals(R.drawable.ic_pause_p, icon(list, 1));
        // Six seconds is past the 5000 ms duration, so the completion callback has fired and the
        // row is back to the play icon.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertFalse(RingtoneListAdapter.player.isPlaying());
        assertEquals(R.drawable.ic_splay, icon(list, 1));
        click(list, 0);
        MediaPlayer preview = RingtoneListAdapter.player;
        // The preview started just above is still playing when back is pressed, so this checks
        // that leaving the screen releases it.
        screen.onBackPressed();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(preview).getState());
        assertTrue(screen.isFinishing());
    }

    /** The set icon stops the preview and opens Activity_Playing with the row's title, file name and number; the row then plays anew. */
    @Test
    public void setIconOpensThePlayer() {
        ListView list = Robolectric.buildActivity(List_Ringtones.class).setup().get().findViewById(R.id.myring_list);
        idle();
        click(list, 2);
        // Row 2 is playing at this point, so the check below shows that the set icon stops a
        // running preview.
        list.getChildAt(2).findViewById(R.id.iv_setring).performClick();
        idle();
        assertFalse(RingtoneListAdapter.player.isPlaying());
        assertEquals(R.drawable.ic_splay, icon(list, 2));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Activity_Playing.class.getName(), intent.getComponent().getClassName());
        // Row 2 maps to the title "Ringtone 3", the file name ramdevring_3 and the number "3",
        // again an offset of one.
        assertEquals("Ringtone 3", intent.getStringExtra("title"));
        assertEquals("ramdevring_3", intent.getStringExtra("fnameis"));
        assertEquals("3", intent.getStringExtra("fileno"));
        // After the set icon, a click on the same row starts playback again instead of toggling a
        // paused player.
        click(list, 2);
        assertTrue(RingtoneListAdapter.player.isPlaying());
    }

    /** The player shows the title and the remaining time, pauses and resumes, and back stops it. */
    @Test
    public void playerShowsTitleAndTimeAndBackStops() {
        Activity_Playing playing = player();
        MediaPlayer mediaPlayer = playing.mediaPlayer;
        assertEquals("Ringtone 2", ((TextView) playing.findViewById(R.id.audio_name)).getText().toString());
        // With a 5000 ms source the remaining time reads "0 : 5"; after 2500 ms, 2500 ms are left
        // and the display drops the part below a second, giving "0 : 2".
        assertEquals("0 : 5", ((TextView) playing.findViewById(R.id.txttime)).getText().toString());
        assertTrue(mediaPlayer.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals("0 : 2", ((TextView) playing.findViewById(R.id.txttime)).getText().toString());
        playing.findViewById(R.id.btnplay).performClick();
        assertFalse(mediaPlayer.isPlaying());
        playing.findViewById(R.id.btnplay).performClick();
        assertTrue(mediaPlayer.isPlaying());
        playing.findViewById(R.id.back).performClick();
        assertFalse(mediaPlayer.isPlaying());
        assertNull(playing.mediaPlayer);
        assertTrue(playing.isFinishing());
    }

    /** A duck lowers the volume until focus returns; a short loss pauses and a gain resumes; after a full loss play starts anew; destroy frees all. */
    @Test
    public void audioFocusAndDestroy() {
        // The controller is kept so the test can later drive the activity through destroy.
        ActivityController<Activity_Playing> controller = Robolectric.buildActivity(Activity_Playing.class, playerIntent()).setup();
        Activity_Playing playing = controller.get();
        MediaPlayer mediaPlayer = playing.mediaPlayer;
        ShadowAudioManager audio = shadowOf(app.getSystemService(AudioManager.class));
        // The listener comes from the focus request the activity made during setup, so calling it
        // acts as the system would.
        AudioManager.OnAudioFocusChangeListener focus = audio.getLastAudioFocusRequest().listener;
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        assertEquals(0.1f, shadowOf(mediaPlayer).getLeftVolume(), 0);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(1f, shadowOf(mediaPlayer).getLeftVolume(), 0);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertFalse(mediaPlayer.isPlaying());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(mediaPlayer.isPlaying());

        // After a full loss, a seek made by the user and then the play button must give a playing
        // player; the field is read again because the activity may hold a different instance by
        // now.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        SeekBar seekBar = playing.findViewById(R.id.seekBarAudio);
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 1000, true);
        playing.findViewById(R.id.btnplay).performClick();
        MediaPlayer again = playing.mediaPlayer;
        assertTrue(again.isPlaying());
        controller.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(again).getState());
        // On destroy the activity gives up audio focus with the same listener it requested it
        // with.
        assertSame(focus, audio.getLastAbandonedAudioFocusListener());
    }

    /** Ringtone and alarm ask for the write-settings right, then make the saved sound the system default of their type. */
    @Test
    public void ringtoneAndAlarmBecomeSystemDefaults() throws Exception {
        Activity_Playing playing = player();
        // With the write-settings app op set to errored the app may not write system settings, so
        // the click has to open the per-package manage screen and leave the default ringtone
        // unset.
        writeSettings(AppOpsManager.MODE_ERRORED);
        playing.findViewById(R.id.ringtone).performClick();
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.getAction());
        assertEquals(Uri.parse("package:" + app.getPackageName()), settings.getData());
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));

        writeSettings(AppOpsManager.MODE_ALLOWED);
        playing.findViewById(R.id.ringtone).performClick();
        assertEquals("Set Successfully.", ShadowToast.getTextOfLatestToast());
        Uri ringtone = RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE);
        // The default ringtone URI points at a row in TestProviders.Media whose bytes must equal
        // raw ramdevring_2, the file named in playerIntent.
        assertArrayEquals(rawBytes(), read(ringtone));
        playing.findViewById(R.id.alarm).performClick();
        Uri alarm = RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_ALARM);
        assertArrayEquals(rawBytes(), read(alarm));
        // Alarm gets its own stored row, and setting it leaves the default ringtone as it was.
        assertFalse(alarm.equals(ringtone));
        assertEquals(ringtone, RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));
    }

    /** Share sends the sound as audio through a content URI another app can read. */
    @Test
    public void shareSendsTheSoundAsAudio() throws Exception {
        player().findViewById(R.id.rshare).performClick();
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("audio/*", share.getType());
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared URI is queried through the resolver like any other app would, and its SIZE
        // column must equal the length of the raw file.
        try (Cursor file = app.getContentResolver().query(stream, null, null, null, null)) {
            assertTrue(file.moveToFirst());
            assertEquals(rawBytes().length, file.getLong(file.getColumnIndexOrThrow(OpenableColumns.SIZE)));
        }
    }

    /**
     * Builds a playing screen resumed with the fixed extras from playerIntent.
     */
    private Activity_Playing player() {
        return Robolectric.buildActivity(Activity_Playing.class, playerIntent()).setup().get();
    }

    /**
     * The extras copy what the list sends for row 1: title, raw file name and number.
     */
    private Intent playerIntent() {
        return new Intent(app, Activity_Playing.class)
                .putExtra("title", "Ringtone 2").putExtra("fnameis", "ramdevring_2").putExtra("fileno", "2");
    }

    /**
     * Sets the write-settings app op mode for this process's uid and this package.
     */
    private void writeSettings(int mode) {
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), mode);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks a row's play icon and runs the main looper, so the click's posted work is done when
     * the call returns.
     */
    private static void click(ListView list, int row) {
        list.getChildAt(row).findViewById(R.id.iv_playring).performClick();
        idle();
    }

    /**
     * Returns the drawable resource id the icon was built from, so it can be compared with
     * R.drawable values.
     */
    private static int icon(ListView list, int row) {
        return shadowOf(((ImageView) list.getChildAt(row).findViewById(R.id.iv_playring)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Looks the raw file up by name and wraps its android.resource URI as a DataSource; the
     * equality checks above pass only if the app set its source with a URI of this form.
     */
    private DataSource sound(int number) {
        int id = app.getResources().getIdentifier("ramdevring_" + number, "raw", app.getPackageName());
        return DataSource.toDataSource(app, Uri.parse("android.resource://" + app.getPackageName() + "/" + id));
    }

    /**
     * Reads the whole raw file so its bytes can be compared with what the app stored or shared.
     */
    private byte[] rawBytes() throws Exception {
        try (InputStream in = app.getResources().openRawResource(R.raw.ramdevring_2)) {
            return in.readAllBytes();
        }
    }

    /**
     * Opens the URI through the content resolver, which for Media rows reads the in-memory buffer
     * that insert registered.
     */
    private byte[] read(Uri uri) throws Exception {
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            return in.readAllBytes();
        }
    }
}
