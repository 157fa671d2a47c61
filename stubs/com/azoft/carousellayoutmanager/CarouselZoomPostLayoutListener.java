// Stand-in for the azoft carousel layout manager (not served by any registry): its listener
// called after each item is laid out, which changes nothing here.
package com.azoft.carousellayoutmanager;

public class CarouselZoomPostLayoutListener {
}
