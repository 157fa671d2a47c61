// Stand-in for the azoft carousel layout manager's scroll listener (not served by any registry):
// it leaves the scroll as the user left it.
package com.azoft.carousellayoutmanager;

import androidx.recyclerview.widget.RecyclerView;

public class CenterScrollListener extends RecyclerView.OnScrollListener {
}
