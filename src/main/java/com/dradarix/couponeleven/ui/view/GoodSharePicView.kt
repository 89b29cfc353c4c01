/*
 * Builds an off-screen share card for one product and turns it into a Bitmap. Everything happens
 * at construction. initView inflates a separate layout and fills in the title, the struck-through
 * original price, the final price, the coupon fields and a QR code for mShareUrl, then keeps that
 * layout in `view`. Callers then pass the product photo to setImage and call generateBitmap to
 * measure, lay out and capture the layout. Both of those calls dereference `view` with `!!`, so
 * they need a bean whose title is not empty.
 */
package com.dradarix.couponeleven.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.data.bean.TaobaoGoodBean
import com.dradarix.couponeleven.utils.AppUtils
import com.mylhyl.zxing.scanner.encode.QREncode

import java.io.File
import java.text.DecimalFormat

/**
 * 商品分享生成图片View
 */
@SuppressLint("SetTextI18n")
class GoodSharePicView @JvmOverloads constructor(private val mShareUrl: String, private val goodBean: TaobaoGoodBean, context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
	: ConstraintLayout(context, attrs, defStyleAttr) {
	/**
	 * 用于生成图片的布局
	 */
	var view: View? = null

	/**
	 * All content is filled in here, so mShareUrl and goodBean must already be complete when the
	 * view is constructed.
	 */
	init {
		initView(context)
	}

	/**
	 * 初始化
	 */
	private fun initView(context: Context) {
		//精度格式化
		val format = DecimalFormat("#0.00")

		// With an empty title nothing is inflated and `view` stays null.
		if (goodBean.title.isNotEmpty()) {
			// The layout is inflated with no parent and is never added to this ConstraintLayout,
			// so it only becomes visible through generateBitmap.
			view = LayoutInflater.from(context).inflate(R.layout.share_pic_layout, null, false)

			// title
			view!!.findViewById<TextView>(com.pqhapp.android.R.id.tvGoodName).text = ("      " + goodBean.title)
			//原价
			view!!.findViewById<TextView>(com.pqhapp.android.R.id.tvGoodOriginalPrice).text = String.format(
				"售价：%s元", format.format(goodBean.original_price.toDouble())
			)

			//中划线
			view!!.findViewById<TextView>(com.pqhapp.android.R.id.tvGoodOriginalPrice).paintFlags = view!!.findViewById<TextView>(com.pqhapp.android.R.id.tvGoodOriginalPrice).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG


			//类型图标
			view!!.findViewById<ImageView>(R.id.imgtype).setImageResource(goodBean.userType)

			// 券后价
			view!!.findViewById<TextView>(com.pqhapp.android.R.id.tvGoodCouponPrice).text = String.format(
				"%s元", format.format(goodBean.final_price.toDouble())
			)
			//价格
			view!!.findViewById<TextView>(R.id.tvprice).text = format.format(goodBean.final_price.toDouble())

			//有券显示优惠券金额,无券隐藏
			if (goodBean.has_coupon) {
				// The coupon amount goes into two different text views. With the "#0.00" format, a
				// coupon_price of 5 is shown as "¥5.00".
				view!!.findViewById<TextView>(com.pqhapp.android.R.id.tvCouponAmount).text = String.format(
					"¥%s", format.format(
						goodBean.coupon_price.toDouble()
					)
				)

				view!!.findViewById<TextView>(R.id.tvDiscountsPrice).text = String.format(
					"¥%s", format.format(
						goodBean.coupon_price.toDouble()
					)
				)
				view!!.findViewById<TextView>(com.pqhapp.android.R.id.tvCouponAmount).visibility = View.VISIBLE
				view!!.findViewById<TextView>(R.id.tvDiscountsPrice).visibility = View.VISIBLE

				// The label before the final price depends on the coupon: "券后：" when there is a
				// coupon, and "优惠：" otherwise.
				view!!.findViewById<TextView>(com.pqhapp.android.R.id.tvGoodCouponPriceTitle).text = "券后："
			} else {
				view!!.findViewById<TextView>(R.id.tvDiscountsPrice).visibility = View.GONE
				view!!.findViewById<TextView>(com.pqhapp.android.R.id.tvCouponAmount).visibility = View.GONE
				view!!.findViewById<TextView>(com.pqhapp.android.R.id.tvGoodCouponPriceTitle).text = "优惠："
			}

			//二维码
			view!!.findViewById<ImageView>(R.id.ivQrcode).apply {
				// Encodes the share URL as a black 500-pixel QR code with no margin and the
				// launcher icon as its centre logo.
				this.setImageBitmap(
					QREncode.Builder(context)
						.setColor(
							ContextCompat.getColor(context, R.color.black)
						)
						.setLogoBitmap(BitmapFactory.decodeResource(view!!.resources, R.mipmap.ic_launcher))
						.setContents(mShareUrl)
						.setMargin(0).setSize(500)
						.build().encodeAsBitmap()
				)
			}
		}
	}

	/**
	 * 商品图片
	 */
	fun setImage(file: File) {
		// Decodes the whole file at full size into the product image slot. Call it before
		// generateBitmap so the photo appears in the capture.
		view!!.findViewById<ImageView>(R.id.ivGoodPic)
			.setImageBitmap(BitmapFactory.decodeFile(file.absolutePath))
	}

	/**
	 * 调用后才生成布局Bitmap
	 */
	fun generateBitmap(): Bitmap {
		// The layout is measured to exactly the screen width, with an unspecified height, so it
		// takes its natural content height.
		view!!.isDrawingCacheEnabled = true
		view!!.measure(
			View.MeasureSpec.makeMeasureSpec(
				AppUtils.getDisplayMetrics(context).widthPixels,
				View.MeasureSpec.EXACTLY
			),
			View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
		)
		// The layout must be placed at the origin with its measured size before the drawing cache
		// is built, or the capture would have no size.
		view!!.layout(
			0, 0, view!!.measuredWidth,
			view!!.measuredHeight
		)
		view!!.buildDrawingCache()
		return view!!.drawingCache
	}
}
