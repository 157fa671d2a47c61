/*
 * Turns a single tap on a RecyclerView child into opening the detail screen. onInterceptTouchEvent
 * finds the topmost child under the touch and lets the GestureDetector decide whether the event
 * completes a single tap. If it does, it builds an intent with that child's adapter position as
 * "pos" and hands it to the list activity's adManager inside an IntentStarter. The constructor's
 * listener must be a RamdevpirWallpaper_List.ItemClickHandler, because it is cast to that type.
 */
package com.solralor.ringtones.ramdevpir;

import android.content.Context;
import android.content.Intent;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    public OnItemClickListener listener;
    public GestureDetector gestureDetector;

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent)
    {
        View view=null;
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        int childCount = recyclerView.getChildCount();

        // topmost child under the touch point
        for (int i = childCount - 1; i >= 0; i--)
        {
            View child = recyclerView.getChildAt(i);
            float translationX = child.getTranslationX();
            float translationY = child.getTranslationY();
            // Bounds are inclusive and shifted by the child's translation, so a child that has
            // been moved is hit where it is drawn; on a shared edge the later, topmost child wins.
            if(x >= child.getLeft() + translationX && x<= child.getRight() + translationX && y >= child.getTop() + translationY && y <= child.getBottom() + translationY)
            {
                view = child;
                break;
            }
        }

        // The event is taken only when a child was hit, a listener is set and the detector reports
        // a finished single tap; every other event goes on to the RecyclerView, so scrolling still
        // works.
        if(view==null || listener==null || !gestureDetector.onTouchEvent(motionEvent))
        {
            return false;
        }
        else
        {
            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
            // Without a holder, NO_POSITION is sent as "pos".
            int position = viewHolder != null ? viewHolder.getAdapterPosition() : RecyclerView.NO_POSITION;
            RamdevpirWallpaper_List.ItemClickHandler handler = ((RamdevpirWallpaper_List.ItemClickHandler) listener);
            Intent intent = new Intent(handler.baseContext, RamdevpirWallpaper_Detail.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("pos", position);
            // The detail screen starts only through IntentStarter.onSuccess, not on this line.
            handler.baseContext.adManager.showInterstitial(1,1,handler.baseContext,new IntentStarter(handler,intent));
            return true;
        }
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public RecyclerItemClickListener(Context context, OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            // This is the only override that returns true, so the detector reports true just for
            // the up event that finishes a single tap.
            public boolean onSingleTapUp(MotionEvent motionEvent) {
                return true;
            }
        });
    }


    public interface OnItemClickListener {
    }
}
