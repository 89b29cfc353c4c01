/*
 * Shows a ranking list in a RecyclerView whose items arrive as one mixed List<Any> of page tip
 * beans, user entries and any other object, which becomes a title row. getItemViewType sorts each
 * item into type 0, 1 or 2, and onCreateViewHolder inflates the matching layout for that number.
 * onBindViewHolder then casts the holder and the item back by the same number, so all three
 * methods must keep the same numbering. Taps on user rows and title rows go to the shared listener
 * with code 0 and the tapped item.
 */
package com.dradarix.couponeleven.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.data.bean.PageTipBean
import com.dradarix.couponeleven.data.bean.SignInfoBean
import com.dradarix.couponeleven.databinding.CouponDiamondRankItemBinding
import com.dradarix.couponeleven.databinding.CouponDiamondRankTitleItemBinding
import com.dradarix.couponeleven.databinding.PageListTipItemBinding
import com.dradarix.couponeleven.ui.listener.OnClickListener
import com.dradarix.couponeleven.utils.AppUtils

class CouponDiamondRankAdapter(private val list: List<Any>, private val listener: OnClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val databinding: PageListTipItemBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.page_list_tip_item, parent, false
                    )
                ViewHolderTip(databinding)
            }
            1 -> {
                val databinding: CouponDiamondRankItemBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.coupon_diamond_rank_item, parent, false
                    )
                ViewHolder(databinding)
            }
            else -> {
                val databinding: CouponDiamondRankTitleItemBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.coupon_diamond_rank_title_item, parent, false
                    )
                ViewHolderTitle(databinding)
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Any item that is neither a PageTipBean nor a UsersBean, whatever its class, falls to type 2
     * and gets the title layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (list[position]) {
            is PageTipBean -> {
                0
            }
            is SignInfoBean.UsersBean -> {
                1
            }
            else -> {
                2
            }
        }
    }

    /**
     * Title rows (type 2) are left exactly as inflated, because nothing is bound for them here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 0) {
            val holderTip = holder  as ViewHolderTip
            holderTip.databinding.pageTipBean = list[position] as PageTipBean
        } else if (getItemViewType(position) == 1) {
            // Positions 1 to 3 get a medal image and hide the number text; for example, position 2
            // gives position - 1 = 1 and shows the rank2 image. Every branch sets the visibility
            // of both views because holders are reused, and a recycled medal row would otherwise
            // keep its image.
            val myHolder = holder as ViewHolder
            // the first row is the title, so rank index starts at position 1
            when (position - 1) {
                0 -> {
                    myHolder.databinding.ivUserRank.setImageResource(R.drawable.ic_act_check_in_rank1)
                    myHolder.databinding.ivUserRank.visibility = View.VISIBLE
                    myHolder.databinding.tvUserRank.visibility = View.GONE
                }
                1 -> {
                    myHolder.databinding.ivUserRank.setImageResource(R.drawable.ic_act_check_in_rank2)
                    myHolder.databinding.ivUserRank.visibility = View.VISIBLE
                    myHolder.databinding.tvUserRank.visibility = View.GONE
                }
                2 -> {
                    myHolder.databinding.ivUserRank.setImageResource(R.drawable.ic_act_check_in_rank3)
                    myHolder.databinding.ivUserRank.visibility = View.VISIBLE
                    myHolder.databinding.tvUserRank.visibility = View.GONE
                }
                else -> {
                    // From position 4 on, the rank is shown as text: position 4 gives position - 1
                    // = 3, falls here, and shows AppUtils.getNumStr(4), so the number passed is
                    // the position itself, not position - 1.
                    myHolder.databinding.ivUserRank.visibility = View.GONE
                    myHolder.databinding.tvUserRank.visibility = View.VISIBLE
                    myHolder.databinding.tvUserRank.text = AppUtils.getNumStr(position)

                }
            }
            val bean: SignInfoBean.UsersBean = list[position] as SignInfoBean.UsersBean

            // Glide fetches the avatar as a bitmap, crops it to a circle and shows the default
            // thumb drawable if the load fails. The bean's headimgurl is appended to a fixed base
            // address, so it has to be a path relative to that base.
            Glide.with(holder.itemView)
                .asBitmap()
                .apply(
                    RequestOptions()
                        .circleCrop()
                        .error(R.drawable.ic_tribe_boy_thumb)
                )
                .load("http://images.example/app" + bean.headimgurl)
                .into(myHolder.databinding.ivUserImage)

            myHolder.databinding.tvUserName.text = bean.nickName
            myHolder.databinding.tvCouponForce.text = bean.couponForce

        }

    }

    inner class ViewHolder(val databinding: CouponDiamondRankItemBinding) :
        RecyclerView.ViewHolder(databinding.root) {
        init {
            databinding.root.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // adapterPosition is NO_POSITION (-1) while a row is being removed or not yet
                    // laid out, and this check keeps list from being indexed with -1.
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        listener.click(0, list[adapterPosition])
                    }
                }
            })
        }
    }

    inner class ViewHolderTitle(val databinding: CouponDiamondRankTitleItemBinding) :
        RecyclerView.ViewHolder(databinding.root) {
        init {
            databinding.root.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        // Title rows report the same code 0 as user rows, so the listener has to
                        // tell them apart by the class of the item it receives.
                        listener.click(0, list[adapterPosition])
                    }
                }
            })
        }

    }

}
