// A small stand-in for StickyDecoration (com.gavin.com.library), written for this project: names the group of
// each list position (null for none) and gives the view that heads a group.
package com.gavin.com.library.listener;

import android.view.View;

public interface PowerGroupListener {
    String getGroupName(int position);

    View getGroupView(int position);
}
