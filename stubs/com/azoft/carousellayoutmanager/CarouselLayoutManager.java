// Stand-in for the azoft carousel layout manager (not served by any registry): it lays the items
// out in a row or column through RecyclerView's LinearLayoutManager.
package com.azoft.carousellayoutmanager;

import androidx.recyclerview.widget.LinearLayoutManager;

public class CarouselLayoutManager extends LinearLayoutManager {
    public CarouselLayoutManager(int orientation, boolean circleLayout) {
        super(null, orientation, false);
    }

    /** Takes the listener called after each item is laid out, which the linear layout here ignores. */
    public void setPostLayoutListener(CarouselZoomPostLayoutListener postLayoutListener) {
    }
}
