/*
 * Displays wallpaper drawables in a RecyclerView, one image per item, scaled to fill and crop its
 * view. Each row inflates the raw_ramdevwallpaper layout into a WallpaperViewHolder, and binding
 * sets that item's image resource and a click listener that holds this adapter.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.solralor.ringtones.ramdevpir.R;

import java.util.ArrayList;

public class RingtoneWallpaperAdapter
	extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	public ArrayList<WallpaperItem> wallpapers;

	public RingtoneWallpaperAdapter(Context context, ArrayList<WallpaperItem> arrayList) {
		this.wallpapers = arrayList;
	}
	
	@Override
	public int getItemCount() {
		return wallpapers.size();
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int pos) {
		// The cast holds because onCreateViewHolder only ever creates WallpaperViewHolder
		// instances.
		final WallpaperViewHolder wallpaperHolder = (WallpaperViewHolder) holder;
		wallpaperHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		wallpaperHolder.image.setImageResource(wallpapers.get(pos).resourceId);
		// Every bind attaches a new listener, which replaces the one left from the view's previous
		// item.
		wallpaperHolder.image.setOnClickListener(new 
		WallpaperClickListener(this));
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		// Passing the parent supplies layout parameters, while attachToRoot is false because
		// RecyclerView attaches the view itself.
		View v = inflater.inflate(R.layout.raw_ramdevwallpaper, parent, false);
		RingtoneWallpaperAdapter.WallpaperViewHolder wph= new RingtoneWallpaperAdapter.WallpaperViewHolder(v);
		return wph;
	}

	
	/**
	 * Non-static inner class, so each holder keeps a reference to its adapter; it looks up the img
	 * view once so that binding can reuse it.
	 */
	public class WallpaperViewHolder extends RecyclerView.ViewHolder {
		public ImageView image;

		public WallpaperViewHolder(final View view) {
			super(view);
			image = view.findViewById(R.id.img);
	        
		}

		
	}
}
