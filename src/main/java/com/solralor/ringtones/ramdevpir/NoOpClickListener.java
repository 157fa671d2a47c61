/*
 * A click listener that ignores every click; its constructor takes an adapter and keeps nothing.
 */
package com.solralor.ringtones.ramdevpir;

import android.view.View;

public class NoOpClickListener implements View.OnClickListener
{
   public NoOpClickListener(Activity_Playing.ItemAdapter mSeekBarAdapter) {
    }

    @Override
    public void onClick(View v) {

    }
}
