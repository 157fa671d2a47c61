// Stand-in for the azoft carousel layout manager (not served by any registry): it lays the items
// out in a row or column through RecyclerView's LinearLayoutManager.
package com.azoft.carousellayoutmanager;

import androidx.recyclerview.widget.LinearLayoutManager;

public class CarouselLayoutManager extends LinearLayoutManager {
    public a w;

    public CarouselLayoutManager(int orientation, boolean circleLayout) {
        super(null, orientation, false);
    }

    /** Lays the items out again. */
    public void x0() {
        requestLayout();
    }
}
