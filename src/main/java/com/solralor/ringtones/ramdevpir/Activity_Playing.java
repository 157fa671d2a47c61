/*
 * Plays one raw audio resource on a screen with a seek bar, a countdown of the time left, a
 * play/pause button and a horizontal zooming carousel of six drawables. onCreate builds the player
 * from the raw resource named by the "fnameis" extra, starts it, requests audio focus and posts
 * progressUpdater, which every 100 ms copies the player position into the seek bar and the time
 * text. The play listener, the focus handler and the progress loop share mediaPlayer, isPaused and
 * resumeOnFocusGain; a null mediaPlayer means the player was released, and that stops the loop.
 * Helpers copy a raw resource into app storage and register it in the media store as the default
 * ringtone or alarm, or, after a contact pick with request code 7, as a contact's custom ringtone.
 */
package com.solralor.ringtones.ramdevpir;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;
import androidx.recyclerview.widget.RecyclerView;

import com.azoft.carousellayoutmanager.CarouselLayoutManager;
import com.azoft.carousellayoutmanager.CarouselZoomPostLayoutListener;
import com.azoft.carousellayoutmanager.CenterScrollListener;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import unnamed.WallpaperItem;
import unnamed.RingtoneClickListener;
import unnamed.AlarmClickListener;
import unnamed.ContactClickListener;
import unnamed.ShareClickListener;
import unnamed.AdManager;

public class Activity_Playing extends AppCompatActivity {
	
	/**
	 * Both values are in milliseconds, held as doubles; duration is read once from the player in
	 * onCreate.
	 */
	public double currentPosition=0,duration=0;
	/**
	 * The no-argument Handler binds to the looper of the thread that builds the activity, the main
	 * thread, so progressUpdater runs where it may touch views.
	 */
	public Handler handler=new Handler();
	public SeekBar seekBar;
	public ImageView playButton;
	public TextView timeText;
	public String title="",fileName="";
	public int resourceId=0;
	/**
	 * onActivityResult copies this file's bytes for a contact ringtone, so it must be non-null
	 * when a contact pick returns.
	 */
	public File audioFile;
	public ImageView backButton;
	/**
	 * Set on each phone row in onActivityResult, so after the loop they hold the contact's last
	 * number; the result toast uses contactName.
	 */
	public String contactName, contactNumber;
	public AdManager adManager;
	public FrameLayout adContainer;
	public ArrayList<WallpaperItem> items;
	
	public MediaPlayer mediaPlayer;
	/**
	 * True whenever the UI should show the play icon; progressUpdater repaints the button from
	 * this flag on every tick.
	 */
	public boolean isPaused=true;
	/**
	 * Set when a transient focus loss pauses playback, so that only such a pause resumes on gain.
	 */
	public boolean resumeOnFocusGain=false;
	

	/**
	 * Each id becomes one WallpaperItem, in this order, in the carousel.
	 */
	public final Integer[] wallpapers = {
			R.drawable.ramdevwalls_13,
			R.drawable.ramdevwalls_18,
			R.drawable.ramdevwalls_36,
			R.drawable.ramdevwalls_1,
			R.drawable.ramdevwalls_22,
			R.drawable.ramdevwalls_17
	};

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_playing_screen);
		Intent intent = getIntent();
		// The intent must carry extras with these keys, or getExtras() or the lookups fail here.
		title = intent.getExtras().getString("title");
		fileName = intent.getExtras().getString("fnameis");
		// The "fileno" extra must be a decimal integer string, or this throws
		// NumberFormatException and the screen does not open.
		Integer.parseInt(intent.getExtras().getString("fileno"));
	
		adManager=AdManager.getInstance(this);
		adContainer=findViewById(R.id.ad_view_container);
		adManager.loadBanner(adContainer,this,"YOUR_BANNER_AD_UNIT_ID");
		
		backButton=findViewById(R.id.back);
		// Maps the name to a raw id; if fileName is "bell", this yields the id of res/raw/bell,
		// and it yields 0 when no such resource exists.
		resourceId=getResources().getIdentifier(fileName,"raw",getPackageName());
		mediaPlayer= MediaPlayer.create(this,resourceId);
		audioManager=(AudioManager) getSystemService(Context.AUDIO_SERVICE);
		TextView title_tv=findViewById(R.id.audio_name);
		title_tv.setText(title);
		playButton=findViewById(R.id.btnplay);
		timeText=findViewById(R.id.txttime);
		duration=mediaPlayer.getDuration();
		// Minutes, then the seconds left over; for 125000 ms, toMinutes gives 2 and toSeconds
		// gives 125 - 120 = 5, shown as "2 : 5" with no zero padding.
		timeText.setText(String.format("%d : %d", TimeUnit.MILLISECONDS.toMinutes((long) duration),
				TimeUnit.MILLISECONDS.toSeconds((long) duration) -
						TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) duration))));
		
		seekBar=findViewById(R.id.seekBarAudio);
		// The range is 0 to the duration in ms, so any progress value is a valid player position
		// with no scaling.
		seekBar.setMax((int)duration);
		seekBar.setPadding(0,0,0,0);
		// Seeks only while playing; returning false lets the seek bar still handle the touch
		// itself.
		seekBar.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(mediaPlayer != null && mediaPlayer.isPlaying()){
					SeekBar sb = (SeekBar)v;
					mediaPlayer.seekTo(sb.getProgress());
				}
				return false;
			}
		});
		items = new ArrayList<>();
		for (int i = 0; i < wallpapers.length; i++) {
			WallpaperItem image = new WallpaperItem();
			image.resourceId = wallpapers[i];
			items.add(image);
		}
		// The zoom listener scales the items by their distance from the centre, and
		// CenterScrollListener below settles a scroll on a centred item.
		final CarouselLayoutManager manager = new CarouselLayoutManager(CarouselLayoutManager.HORIZONTAL, true);
		manager.setPostLayoutListener(new CarouselZoomPostLayoutListener());
		manager.requestLayout();
		final RecyclerView recyclerView = findViewById(R.id.recycler_view);
		recyclerView.setLayoutManager(manager);
		recyclerView.setHasFixedSize(true);
		// The adapter keeps the same items list, so changes to it show after a notify call.
		final ItemAdapter adapter = new ItemAdapter(getApplicationContext(), items);
		recyclerView.setAdapter(adapter);
		
		recyclerView.addOnScrollListener(new CenterScrollListener());
		seekBar.setOnSeekBarChangeListener(
				new SeekBar.OnSeekBarChangeListener(){
					@Override
					public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
					{
						// progressUpdater calls setProgress with fromUser false, so its ticks
						// never seek the player back; only a drag moves playback.
						if(fromUser && mediaPlayer != null)
							mediaPlayer.seekTo(progress);
					}
					@Override
					public void onStartTrackingTouch(SeekBar seekBar)
					{
					
					}
					@Override
					public void onStopTrackingTouch(SeekBar seekBar)
					{
					
					}
				});
		playButton.setOnClickListener(playClickListener);
			
			try {
				mediaPlayer.prepare();
			}
				catch (Exception e)
				{}
				// Playback starts as soon as the screen opens, and the seek bar is synced to the
				// start position at once.
				mediaPlayer.start();
				currentPosition=mediaPlayer.getCurrentPosition();
				seekBar.setProgress((int)currentPosition);
			
				// The first tick runs after 100 ms; every tick reposts itself while the player
				// exists.
				handler.postDelayed(progressUpdater,100);
				playButton.setImageDrawable(getResources().getDrawable(R.drawable.rpause));
				isPaused=false;

				audioFocusHandler = new AudioFocusHandler(this);
				// Asks for lasting focus on the music stream; later focus changes arrive at
				// audioFocusHandler.
				audioManager.requestAudioFocus(audioFocusHandler, AudioManager.STREAM_MUSIC,AudioManager.AUDIOFOCUS_GAIN);
				AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_up);
				AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_down);
				LinearLayout set_as_ringtone_id = findViewById(R.id.ringtone);
				LinearLayout set_as_alarm_id = findViewById(R.id.alarm);
				LinearLayout Contact_id = findViewById(R.id.contact);
				LinearLayout share_id = findViewById(R.id.rshare);
				set_as_ringtone_id.setOnClickListener(new RingtoneClickListener(this));
				set_as_alarm_id.setOnClickListener(new AlarmClickListener(this));
				Contact_id.setOnClickListener(new ContactClickListener(this));
				share_id.setOnClickListener(new ShareClickListener(this));
				backButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
					onBackPressed();
					}
				});

	}
	
	@Override
	public void onBackPressed() {
		// Clearing the field makes the next progressUpdater tick see null and stop reposting.
		if(mediaPlayer!=null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
		finish();
		super.onBackPressed();
	}
	
	/**
	 * Reposts itself before any other check, so the loop keeps ticking while paused and ends only
	 * once mediaPlayer is null.
	 */
	public Runnable progressUpdater=new Runnable() {
		@Override
		public void run()
		{
			if (mediaPlayer != null) {
				currentPosition = mediaPlayer.getCurrentPosition();
				seekBar.setProgress((int) currentPosition);
				// The countdown is duration minus position; with duration 30000 and position
				// 12500, 17500 ms gives 0 minutes and 17 s, so "0 : 17".
				remainingTime = String.format("%d : %d",
						TimeUnit.MILLISECONDS.toMinutes((long) (duration - currentPosition)),
						TimeUnit.MILLISECONDS.toSeconds((long) (duration - currentPosition)) -
								TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes
										((long) (duration - currentPosition))));
				handler.postDelayed(this, 100);
				timeText.setText(remainingTime+"");
				// Truncation makes "0 : 0" mean under a second is left (800 ms gives "0 : 0"); the
				// flag is set and the bar reset, and the isPaused check below then shows the play
				// icon.
				if(remainingTime.equals("0 : 0")){
					playButton.setImageDrawable(getResources().getDrawable(R.drawable.rpause));
					isPaused=true;
					seekBar.setProgress(0);
				}
				// The icon follows isPaused on every tick, so a flag change made elsewhere shows
				// within 100 ms.
				if(isPaused){
					playButton.setImageDrawable(getResources().getDrawable(R.drawable.play));
				} else {
					playButton.setImageDrawable((getResources().getDrawable(R.drawable.rpause)));
				}

			}
		}
		};
		
		public String remainingTime="0 : 0";

		/**
		 * Toggles on isPaused alone; any path that clears the player also sets isPaused, so the
		 * pause branch always has a live player.
		 */
		public View.OnClickListener playClickListener=new View.OnClickListener()
		{
			
			@Override
			public void onClick(View view)
			{
				// The user's own play or pause wins over a resume on focus gain.
				resumeOnFocusGain=false;
				if(isPaused)
				{
					// After a permanent focus loss released the player, a tap plays the sound anew.
					if(mediaPlayer==null)
						mediaPlayer=MediaPlayer.create(Activity_Playing.this,resourceId);
					// After a pause this resumes from the paused position; a newly created player
					// starts from 0.
					mediaPlayer.start();
					currentPosition=mediaPlayer.getCurrentPosition();
					seekBar.setProgress((int)currentPosition);
					handler.postDelayed(progressUpdater,100);
					playButton.setImageDrawable(getResources().getDrawable(R.drawable.rpause));
					isPaused=false;

				}
				else
				{
					mediaPlayer.pause();

					playButton.setImageDrawable(getResources().getDrawable(R.drawable.play));
					isPaused=true;

				}
				
			}
		};
		public AudioManager audioManager=null;
		public AudioFocusHandler audioFocusHandler;
		
		/**
		 * Returns true at once when WRITE_CONTACTS is granted; otherwise it starts an asynchronous
		 * request with code 2000, returns false, and the answer arrives in
		 * onRequestPermissionsResult.
		 */
		public boolean requestContactsPermission() {
			final int writeContactsPermission = PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_CONTACTS);
			List<String> permissionsNeeded = new ArrayList<>();
			if (writeContactsPermission != PackageManager.PERMISSION_GRANTED) {
				permissionsNeeded.add(Manifest.permission.WRITE_CONTACTS);
			}
			
			if (permissionsNeeded.isEmpty()) {
				// Permission is already granted
				return true;
			} else {
				ActivityCompat.requestPermissions(this, permissionsNeeded.toArray(new String[permissionsNeeded.size()]),
						2000);
			}
			return false;
		}
		
		/**
		 * Callback received when a permissions request has been completed.
		 */
		@Override
		public void onRequestPermissionsResult(int requestCode, String[] permissions,
		                                       int[] grantResults) {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
			if (requestCode == 2000) {
				// The map starts with WRITE_CONTACTS as granted, and the returned results
				// overwrite it; a result list that lacks that permission counts as granted.
				Map<String, Integer> perms = new HashMap<>();
				perms.put(Manifest.permission.WRITE_CONTACTS, PackageManager.PERMISSION_GRANTED);
				
				// An empty result array means the request was cancelled, so nothing is shown.
				if (grantResults.length > 0) {
					for (int i = 0; i < permissions.length; i++)
						perms.put(permissions[i], grantResults[i]);
					
					if (perms.get(Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED
					) {
						// With a rationale due, a dialog lets OK ask again; otherwise the system
						// will not prompt, so a toast points to settings.
						if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_CONTACTS)) {
							DialogInterface.OnClickListener onClickLister = new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									if (which == DialogInterface.BUTTON_POSITIVE) {
										requestContactsPermission();
									}
								}
							};
							
							new AlertDialog.Builder(this, R.style.PermissionTheme)
									.setMessage("Allow Permission to access app functionality.")
									.setPositiveButton("OK", onClickLister)
									.setNegativeButton("Cancel", onClickLister)
									.show();
						} else {
							Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_SHORT).show();
						}
					}
				}
			}
		}

	/**
	 * Gets the activity that onCreate passes as this, so activity.mediaPlayer and the outer
	 * mediaPlayer read the same field, and the outer flags and button are shared with the play
	 * listener.
	 */
	public class AudioFocusHandler implements AudioManager.OnAudioFocusChangeListener {

		public Activity_Playing activity;

		public AudioFocusHandler(Activity_Playing a) {
			activity = a;
		}

		@Override
		public void onAudioFocusChange(int focusChange) {
			switch (focusChange) {
				// While ducked, playback goes on at 10% volume on both channels until focus is
				// gained again.
				case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
					if (activity.mediaPlayer != null && activity.mediaPlayer.isPlaying()) {
						activity.mediaPlayer.setVolume(0.1f, 0.1f);
					}
					break;
				case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
					if(activity.mediaPlayer != null && activity.mediaPlayer.isPlaying()) {
						if (mediaPlayer != null) {
							mediaPlayer.pause();
						}
						playButton.setImageDrawable(getResources().getDrawable(R.drawable.play));
						isPaused=true;
						// Marks this pause as one that focus gain may undo, unlike a pause the
						// user chose.
						resumeOnFocusGain=true;
					}
					break;
				case AudioManager.AUDIOFOCUS_LOSS:
					if(mediaPlayer == null) {
						return;
					}
					if (mediaPlayer != null) {
						// On permanent loss the player is released and cleared. This also stops
						// the progress loop; a later play tap creates the player anew.
						mediaPlayer.stop();
						mediaPlayer.release();
						mediaPlayer = null;
					}
					// The icon and flag are reset at once, as the progress loop stops with the
					// player and cannot repaint them.
					playButton.setImageDrawable(getResources().getDrawable(R.drawable.play));
					isPaused=true;
					break;
				case AudioManager.AUDIOFOCUS_GAIN:
					// Both checks read the same field, so after a permanent loss gain leaves the
					// player released; only a play tap rebuilds it.
					if(activity.mediaPlayer==null){
						if(mediaPlayer != null) {
							try {
								mediaPlayer.start();
							} catch (IllegalArgumentException e) {
								e.printStackTrace();
							} catch (IllegalStateException e) {
								e.printStackTrace();
							}
						}
					}else{
						if(mediaPlayer != null){
							// Full volume again after a duck; only a pause from a transient loss
							// resumes.
							mediaPlayer.setVolume(1.0f, 1.0f);
							if(resumeOnFocusGain){
								activity.mediaPlayer.start();
								playButton.setImageDrawable(getResources().getDrawable(R.drawable.rpause));
								isPaused=false;
								resumeOnFocusGain=false;
							}
						}
					}
					break;
			}
		}
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		adManager.pauseBanner();
		// Leaving other than by back also frees the player, which ends the progress loop, and
		// gives up audio focus.
		if(mediaPlayer!=null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		// Gives up focus with the same listener instance the request used, so the system can match
		// the two.
		audioManager.abandonAudioFocus(audioFocusHandler);
	}
	
	@Override
	public void onPause() {
		super.onPause();
	
	}
	
	@Override
	public void onResume() {
		// A rewarded ad is loaded only while the manager holds none, so returning to the screen
		// does not load a second one.
		if (adManager.rewardedAd == null) {
			adManager.loadRewarded(getApplicationContext(),"YOUR_REWARDED_AD_UNIT_ID");
		}
		super.onResume();
	}
	
	/*Copy raw resource to file to storage*/
	public File copyRawToFile(int resID){
		Resources r = getApplicationContext().getResources();
		InputStream is = r.openRawResource(resID);
		byte[] buffer = null;
		// getExternalFilesDir(null) returns null when shared storage is unavailable, and this line
		// then throws.
		File outDir = new File(Activity_Playing.this.getExternalFilesDir(null).getAbsolutePath()+"/sounds/");
		try {
			buffer = new byte[is.available()];
			is.read(buffer);
			is.close();
		} catch (IOException e) {
		}
		// The millisecond timestamp gives each call a new name unless two calls fall in the same
		// millisecond.
		String outPutFileName="_nRamdevpir_"+Calendar.getInstance().getTimeInMillis()+".mp3";
		/*Create the sounds directory if not exists*/
		if (!new File(outDir.getAbsolutePath()).exists()) {
			new File(outDir.getAbsolutePath()).mkdirs();
		}
		/*create the file to sounds directory*/
		try {
			FileOutputStream fos = new FileOutputStream(Activity_Playing.this.getExternalFilesDir(null).getAbsolutePath()+"/sounds/"+outPutFileName);
			fos.write(buffer);
			fos.flush();
			fos.close();
		} catch (IOException e) {
		}
		getApplicationContext().sendBroadcast(new Intent(
				Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
				Uri.parse("file://"+Activity_Playing.this.getExternalFilesDir(null)
						.getAbsolutePath()+"/sounds/"+outPutFileName)));
		File outGenerated=new File(Activity_Playing.this.getExternalFilesDir(null)
				.getAbsolutePath()+"/sounds",outPutFileName);
		return outGenerated;
		
	}

	/*Save the file to the media store and set it as the default sound of the given type*/
	public static boolean saveAsRingtone(Activity_Playing activity,File outputFile,int setas)
	{
		boolean saved = false;
		ContentValues values = new ContentValues();
		values.put(MediaStore.MediaColumns.TITLE, outputFile.getName());
		values.put(MediaStore.MediaColumns.DISPLAY_NAME, outputFile.getName());
		// The MIME string depends on the SDK level: "audio/mpeg" from Android 11, "audio/mp3"
		// before it.
		values.put(MediaStore.MediaColumns.MIME_TYPE, Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? "audio/mpeg" : "audio/mp3");
		values.put(MediaStore.Audio.Media.IS_MUSIC, true);
		if (RingtoneManager.TYPE_RINGTONE == setas) {
			values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
		} else if (RingtoneManager.TYPE_ALARM == setas) {
			values.put(MediaStore.Audio.Media.IS_ALARM, true);
		} 
		
		// From Android 10 a new media row is inserted and the file's bytes are streamed into it;
		// any exception sets ret to 0, which leaves the default sound unchanged and makes the
		// result false.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { // Android 10 and above
			int ret = 1;
			Uri newUri = activity.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
			try(OutputStream outputStream = activity.getContentResolver().openOutputStream(newUri))
			{
				// The whole file is read into one array sized from its length cast to int.
				int size = (int) outputFile.length();
				byte[] bytes = new byte[size];
				try{
					BufferedInputStream buf = new BufferedInputStream(new FileInputStream(outputFile));
					buf.read(bytes, 0, bytes.length);
					buf.close();
					outputStream.write(bytes);
					outputStream.close();
					outputStream.flush();
					
				} catch (IOException e) {
					ret = 0;
				}
			} catch (Exception e) {
				ret = 0;
			}
			if(ret == 1) {
				saved = true;
				RingtoneManager.setActualDefaultRingtoneUri(activity,
						setas, newUri);
			}
			
		} else {
			// Before Android 10 the row points at the file by path; rows with the same path are
			// deleted first so the insert adds no duplicate, and the result is true whatever the
			// insert returns.
			values.put(MediaStore.MediaColumns.DATA, outputFile.getAbsolutePath());
			Uri uri = MediaStore.Audio.Media.getContentUriForPath(outputFile.getAbsolutePath());
			activity.getContentResolver().delete(uri,
					MediaStore.MediaColumns.DATA + "=\"" + outputFile.getAbsolutePath() + "\"", null);
			Uri resultUri = activity.getContentResolver().insert(uri, values);
			RingtoneManager.setActualDefaultRingtoneUri(activity,
					setas, resultUri);
			saved = true;
		}
		
		return saved;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 7 marks a contact pick; the first row of the returned contact gives its
		// name, id and HAS_PHONE_NUMBER flag.
		if (requestCode == 7)
		{
			if (resultCode == RESULT_OK)
			{
				Uri contactData = data.getData();
				boolean ringtoneSet = false;
				Cursor c = getApplicationContext().getContentResolver().query(contactData, null, null, null, null);
				
				if(c.moveToFirst()) {
					
					String name = c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
					
					String id = c.getString(c.getColumnIndex(ContactsContract.Contacts._ID));
					
					String hasPhone = c.getString(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
					
					// Only a contact whose flag is "1" is processed; otherwise ringtoneSet stays
					// false and the failure toast shows.
					if (Integer.valueOf(hasPhone) == 1) {
						
						Cursor phones = getApplicationContext().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
								null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[] { id }, null);
						
						// Each phone number of the contact repeats the lookup and the media
						// insert, and ringtoneSet ends with the outcome of the last number.
						while (phones.moveToNext()) {
							String number = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
							contactName = name;
							contactNumber = number;
							
							File ringtoneFile = audioFile;
							ContentResolver mCr = getApplicationContext().getContentResolver();
							ContentValues values = new ContentValues();
							Uri filterUri = ContactsContract.PhoneLookup.CONTENT_FILTER_URI;
							// PhoneLookup takes the number appended to its filter URI and returns
							// matching contacts; the first match supplies the id and lookup key.
							Uri baseUri = Uri.withAppendedPath(filterUri, contactNumber);
							String[] projection = new String[] { ContactsContract.Contacts._ID, ContactsContract.Contacts.LOOKUP_KEY };
							Cursor cur = getApplicationContext().getContentResolver().query(baseUri, projection , null, null, null);
							if (cur != null && cur.moveToFirst()) {
								cur.moveToFirst();
								long contactId = cur.getLong(0);
								String lookupKey = cur.getString(1);
								
								// A lookup URI built from the id and the lookup key names the
								// contact that the update below targets.
								Uri contactUri = ContactsContract.Contacts.getLookupUri(contactId, lookupKey);
								values.put(MediaStore.MediaColumns.TITLE, ringtoneFile.getName());
								values.put(MediaStore.MediaColumns.MIME_TYPE, Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? "audio/mpeg" : "audio/mp3");
								Uri newUri;
								if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { // Android 10 and above
									int ret = 1;
									newUri = getContentResolver().insert(
											MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
									try (OutputStream outputStream = getContentResolver().openOutputStream(newUri)) {
										int size = (int) ringtoneFile.length();
										byte[] bytes = new byte[size];
										try {
											BufferedInputStream buf = new BufferedInputStream(new FileInputStream(ringtoneFile));
											buf.read(bytes, 0, bytes.length);
											buf.close();
											outputStream.write(bytes);
											outputStream.close();
											outputStream.flush();
											
										} catch (IOException e) {
											ret = 0;
										}
									} catch (Exception e) {
										ret = 0;
									}
									cur.close();
									if (ret == 1) {
										if (newUri != null) {
											String ringtoneUri = newUri.toString();
											// CUSTOM_RINGTONE holds the new media row's URI
											// string, which the contact update stores.
											values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, ringtoneUri);
											Log.e("Uri String for " + ContactsContract.Contacts.CONTENT_URI, ringtoneUri);
											mCr.update(contactUri, values, null, null);
										}
										ringtoneSet = true;
									} else {
										ringtoneSet = false;
									}
								} else {
									// Before Android 10 this is the same delete-by-path then
									// insert as saveAsRingtone, with IS_RINGTONE always set.
									mCr.delete(MediaStore.Audio.Media.getContentUriForPath(ringtoneFile.getAbsolutePath()),
											MediaStore.MediaColumns.DATA + "=\"" + ringtoneFile.getAbsolutePath() + "\"", null);
									
									values.put(MediaStore.MediaColumns.DATA, ringtoneFile.getAbsolutePath());
									
									values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
									
									newUri = mCr.insert(MediaStore.Audio.Media.getContentUriForPath(ringtoneFile.getAbsolutePath()), values);
									if (newUri != null) {
										String ringtoneUri = newUri.toString();
										values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, ringtoneUri);
										Log.e("Uri String for " + ContactsContract.Contacts.CONTENT_URI, ringtoneUri);
										mCr.update(contactUri, values, null, null);
										Toast.makeText(getApplicationContext(), " Ringtone Set to" + contactName, Toast.LENGTH_LONG).show();
									}
									cur.close();
									ringtoneSet = true;
								}
							} else {
								// The number was not found, so nothing was set.
								if (cur != null) {
									cur.close();
								}
								ringtoneSet = false;
							}
							
						}
						phones.close();
						
					}
					
					
				}
				c.close();
				Toast toast;
				// The toast after the loop reports the last outcome, and names the last number's
				// contact when it succeeds.
				if (ringtoneSet) {
					toast = Toast.makeText(getApplicationContext(), " Ringtone Set to " + contactName, Toast.LENGTH_LONG);
				} else {
					toast = Toast.makeText(this, "Failed - Check your SDCard", Toast.LENGTH_SHORT);
				}
				toast.show();
				
			}
		}
	}
	
	/**
	 * Binds each WallpaperItem's drawable id into an item_ringtons view for the carousel; the list
	 * it holds is the activity's items list.
	 */
	public class ItemAdapter extends RecyclerView.Adapter {
		public ArrayList<WallpaperItem> items;
		public ItemAdapter(Context context, ArrayList<WallpaperItem> items) {
			this.items = items;
		}
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			final View recyclerView = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.item_ringtons, parent, false);
			return new ItemViewHolder(recyclerView);
		}
		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
			ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
			itemViewHolder.imageView.setImageResource(items.get(position).resourceId);
			itemViewHolder.imageView.setOnClickListener(new NoOpClickListener(this));
		}
		@Override
		public int getItemCount() {
			return items.size();
		}
		/**
		 * The holder looks up the ImageView once, so rebinding a recycled view skips findViewById.
		 */
		public class ItemViewHolder extends RecyclerView.ViewHolder {
			public ImageView imageView;
			public ItemViewHolder(View itemView) {
				super(itemView);
				imageView = itemView.findViewById(R.id.image);
			}
		}
	}
}
