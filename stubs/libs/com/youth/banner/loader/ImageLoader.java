// A small stand-in for youth Banner 1.4 (com.youth.banner), written for this project: loads one item of the
// setImages list into the page's ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
