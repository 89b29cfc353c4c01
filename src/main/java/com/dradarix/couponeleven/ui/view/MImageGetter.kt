/*
 * Loads inline HTML images for a TextView. It returns an empty LevelListDrawable at once, and
 * Glide fills it in later. When the bitmap arrives, it is added as level 1 and that level is
 * selected.
 */
package com.dradarix.couponeleven.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LevelListDrawable
import android.text.Html
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class MImageGetter constructor(val context: Context, val textview: TextView) : Html.ImageGetter {
	override fun getDrawable(source: String?): Drawable {
		var levelListDrawable = LevelListDrawable()
		Glide.with(context)
				.asBitmap()
				.load(source)
				.into(object : SimpleTarget<Bitmap>() {
					override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
						var bitmapDrawable = BitmapDrawable(resource)
						levelListDrawable.addLevel(1, 1, bitmapDrawable)
						// The bounds are fixed at 50×50 pixels whatever the size of the bitmap.
						levelListDrawable.setBounds(0, 0, 50, 50)
						levelListDrawable.level = 1
						textview.invalidate()
						// Setting the same text again makes the TextView lay itself out anew, so
						// the image span takes up its new bounds.
						textview.setText(textview.text)
					}
				})
		return levelListDrawable
	}


}
