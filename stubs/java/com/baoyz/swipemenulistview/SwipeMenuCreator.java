// Stand-in for baoyz SwipeMenuListView: fills the menu that a swiped row reveals.
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
