// A small stand-in for YFlowLayout (com.guluwa.yflowlayout), written for this project: told the index of the
// tapped child and the child itself.
package com.guluwa.yflowlayout;

import android.view.View;

public interface OnItemClickListener {
    void onClick(int position, View view);
}
