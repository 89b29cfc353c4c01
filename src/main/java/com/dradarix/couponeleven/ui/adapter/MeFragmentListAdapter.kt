/*
 * Drives the RecyclerView of the "me" screen from one mixed list that holds a user-center header,
 * page tip rows and goods rows. getItemViewType picks a view type from the runtime class of each
 * element. onCreateViewHolder inflates the data-binding layout for that type, and onBindViewHolder
 * casts the element back and fills the views. Taps become integer codes passed to the listener the
 * caller supplies; goods rows pass the element itself. The caller owns the list, and setData
 * changes it in place and then refreshes every row.
 */
package com.dradarix.couponeleven.ui.adapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.data.bean.PageTipBean
import com.dradarix.couponeleven.data.bean.TaobaoGoodBean
import com.dradarix.couponeleven.data.bean.UserCenterBean
import com.dradarix.couponeleven.databinding.FraMeTopItemBinding
import com.dradarix.couponeleven.databinding.FraMeTopSvipItemBinding
import com.dradarix.couponeleven.databinding.GoodListItemBinding
import com.dradarix.couponeleven.databinding.PageListTipItemBinding
import com.dradarix.couponeleven.ui.listener.OnClickListener
import com.dradarix.couponeleven.ui.main.me.MeFragment
import com.dradarix.couponeleven.ui.view.BannerView
import java.text.DecimalFormat

/**
 * The list is shared with the caller and edited in place. The fragment receives each header banner
 * through registerLifeListenerTop, and the listener receives every click code.
 */
class MeFragmentListAdapter(val list: MutableList<Any>,val fragment: MeFragment,private val listener: OnClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * Type 1 clears the list before adding, and any other type appends. For example, setData(page,
     * 2) on 10 rows leaves 10 plus page.size rows. The full refresh rebinds the header too, which
     * restarts its banner.
     */
    fun setData(data:List<Any>,type:Int){
        when(type){
            1->list.clear()
        }
        list.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * View types 1 and 2 are the two header layouts and 3 is the tip row; 0 and any other value
     * fall through to the goods layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            1-> {
                ViewHolderVip(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.fra_me_top_item, parent, false))
            }
            2-> {
                ViewHolderSvip(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.fra_me_top_svip_item, parent, false))
            }
            3 -> {
                val pageTipBinding =
                    DataBindingUtil.inflate<PageListTipItemBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.page_list_tip_item, parent, false
                    )
                ViewHolderTip(pageTipBinding)
            }
            else-> {
                ViewHolderGood(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.good_list_item, parent, false))
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The branches run in order. A UserCenterBean gets 1 only when grade.name is exactly "VIP";
     * any other name, such as "SVIP" or "vip", gets 2. Every element that is neither a
     * UserCenterBean nor a PageTipBean gets 0, and binding casts it to TaobaoGoodBean, so another
     * class there throws ClassCastException.
     */
    override fun getItemViewType(position: Int): Int {
        return when{
            list[position] is UserCenterBean-> {
                val bean= list[position] as UserCenterBean
                if(bean.grade.name=="VIP") {
                    1
                }else{
                    2
                }
            }
            list[position] is PageTipBean->3
            else->0
        }
    }

    /**
     * The type is worked out again from the element rather than from the holder's class, so the
     * casts below hold only while the list element at this position is unchanged since creation.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(getItemViewType(position)){
            1-> {
                val bean= list[position] as UserCenterBean
                with(holder as ViewHolderVip){
                    databinding.tvUserName.text=bean.nickName
                    val requestcode = bean.requestcode
                    // The null and empty checks make substring(0,1) safe. A leading "T" selects
                    // the first label prefix and anything else selects the second. When the code
                    // is null or empty, the text view keeps what an earlier bind left in it.
                    if(requestcode != null && requestcode.isNotEmpty()) {
                        if("T"==requestcode.substring(0,1)) databinding.tvUserInviteCode.text= String.format("尊享码：%s",bean.requestcode) else databinding.tvUserInviteCode.text= String.format("邀请码：%s",bean.requestcode)
                    }
                    // The amounts are inserted with %s exactly as the bean holds them, with no
                    // rounding, unlike the DecimalFormat used for goods rows.
                    databinding.tvUserBalance.text= String.format("¥%s",bean.balance)
                    databinding.tvTodayEvaluateProfit.text= String.format("¥%s",bean.todayForecast)
                    databinding.tvTotalEvaluateProfit.text= String.format("¥%s",bean.sumForecast)
                    databinding.tvVip.text= bean.grade.name
                    var headpic = bean.headimgurl
                    if (headpic.startsWith("//"))
                        headpic = "http:$headpic"
                    else if (headpic.startsWith("/"))
                        headpic = "http://media-host.example/app" + headpic
                    Glide.with(holder.itemView).asBitmap().load(headpic).apply(RequestOptions().circleCrop().error(R.drawable.ic_tribe_boy_thumb)).into(databinding.ivUserImage)

                    Glide.with(holder.itemView).load(R.drawable.img_hhr_logo).into(databinding.ivCooperation)
                    // The media base is always prefixed to grade.picUrl, so the crown loads only
                    // when picUrl is a path relative to that base; a failed load shows the crown
                    // drawable.
                    Glide.with(holder.itemView).asBitmap().load("http://media-host.example/app"+ bean.grade.picUrl).apply(RequestOptions().error(R.drawable.ic_fra_me_crown1)).into(databinding.ivUserCrown)

                    // The banner plays two local drawables and is registered with the fragment
                    // again on every bind of this header.
                    val urlList = arrayListOf(R.drawable.ic_fra_me_vip_ad1, R.drawable.ic_fra_me_vip_ad2)
                    databinding.mBanner.start(urlList)
                    fragment.registerLifeListenerTop(databinding.mBanner)
                    databinding.mBanner.bindOnPageClickListener(object : BannerView.OnPageClickListener {
                        override fun click(position: Int) {
                        }

                    })
                    // The four indicator views are shown in pairs. Page 0 shows 1 and 2 and hides
                    // 3 and 4, and any other page shows 3 and 4 and hides 1 and 2.
                    databinding.mBanner.bindPageSelectListener(object : BannerView.OnPageSelectListener {
                        override fun select(position: Int) {
                            when (position) {
                                0 -> {
                                    holder.databinding.mIndicator1.isVisible=true
                                    holder.databinding.mIndicator2.isVisible=true
                                    holder.databinding.mIndicator3.isVisible=false
                                    holder.databinding.mIndicator4.isVisible=false
                                }
                                else -> {
                                    holder.databinding.mIndicator1.isVisible=false
                                    holder.databinding.mIndicator2.isVisible=false
                                    holder.databinding.mIndicator3.isVisible=true
                                    holder.databinding.mIndicator4.isVisible=true
                                }
                            }
                        }

                    })
                }
            }
            // The SVIP header binds the same fields by the same rules as the VIP header, only on
            // the SVIP layout binding.
            2-> {
                val bean= list[position] as UserCenterBean
                with(holder as ViewHolderSvip){
                    databinding.tvUserName.text=bean.nickName
                    val requestcode = bean.requestcode
                    if(requestcode != null && requestcode.isNotEmpty()) {
                        if("T"==requestcode.substring(0,1)) databinding.tvUserInviteCode.text= String.format("尊享码：%s",bean.requestcode) else databinding.tvUserInviteCode.text= String.format("邀请码：%s",bean.requestcode)
                    }
                    databinding.tvUserBalance.text= String.format("¥%s",bean.balance)
                    databinding.tvTodayEvaluateProfit.text= String.format("¥%s",bean.todayForecast)
                    databinding.tvTotalEvaluateProfit.text= String.format("¥%s",bean.sumForecast)
                    databinding.tvVip.text= bean.grade.name
                    var headpic = bean.headimgurl
                    if (headpic.startsWith("//"))
                        headpic = "http:$headpic"
                    else if (headpic.startsWith("/"))
                        headpic = "http://media-host.example/app" + headpic
                    Glide.with(holder.itemView).asBitmap().load(headpic).apply(RequestOptions().circleCrop().error(R.drawable.ic_tribe_boy_thumb)).into(databinding.ivUserImage)

                    Glide.with(holder.itemView).asBitmap().load("http://media-host.example/app"+ bean.grade.picUrl).apply(RequestOptions().error(R.drawable.ic_fra_me_crown1)).into(databinding.ivUserCrown)
                    Glide.with(holder.itemView).load(R.drawable.img_hhr_logo).into(databinding.ivCooperation)

                    val urlList = arrayListOf(R.drawable.ic_fra_me_vip_ad1, R.drawable.ic_fra_me_vip_ad2)
                    databinding.mBanner.start(urlList)
                    fragment.registerLifeListenerTop(databinding.mBanner)
                    databinding.mBanner.bindOnPageClickListener(object : BannerView.OnPageClickListener {
                        override fun click(position: Int) {
                        }

                    })
                    databinding.mBanner.bindPageSelectListener(object : BannerView.OnPageSelectListener {
                        override fun select(position: Int) {
                            when (position) {
                                0 -> {
                                    holder.databinding.mIndicator1.isVisible=true
                                    holder.databinding.mIndicator2.isVisible=true
                                    holder.databinding.mIndicator3.isVisible=false
                                    holder.databinding.mIndicator4.isVisible=false
                                }
                                else -> {
                                    holder.databinding.mIndicator1.isVisible=false
                                    holder.databinding.mIndicator2.isVisible=false
                                    holder.databinding.mIndicator3.isVisible=true
                                    holder.databinding.mIndicator4.isVisible=true
                                }
                            }
                        }

                    })
                }
            }
            // The tip row hands its bean to the layout's pageTipBean variable, and the layout's
            // own expressions draw it.
            3->{
                val databinding = (holder as ViewHolderTip).databinding
                databinding.pageTipBean = list[position] as PageTipBean
            }
            else-> {
                // The pattern "#0.00" always gives two decimals and at least one integer digit:
                // 12.5 becomes "12.50" and 0.456 becomes "0.46".
                val df = DecimalFormat("#0.00")
                val bean = list[position] as TaobaoGoodBean
                with(holder as ViewHolderGood){
                    // Reload the image only when the bound picture URL changed
                    if (databinding.clGoodContainer.tag == null || databinding.clGoodContainer.tag != bean.pict_url) {
                        if (databinding.clGoodContainer.tag != null) databinding.clGoodContainer.tag = null
                        // The placeholder shows until the bitmap arrives, and the image is cut
                        // with 10-pixel rounded corners.
                        Glide.with(holder.itemView).asBitmap().apply(RequestOptions().placeholder(R.drawable.ic_good_place_holder).transform(RoundedCorners(10))).load(bean.pict_url).into(databinding.ivGoodImage)
                        databinding.clGoodContainer.tag=bean.pict_url
                    }
                    databinding.tvGoodName.text="       "+bean.title
                    // userType is used directly as a drawable resource id, so it must name an
                    // existing drawable.
                    databinding.imagGoodstype.setImageResource(bean.userType)
                    databinding.tvGoodVolume.text=bean.volume
                    databinding.tvGoodPrice.text= String.format("¥ %s",df.format(bean.final_price.toDouble() ))
                    databinding.tvGoodVipProfit.text= String.format("约返¥%s",df.format(bean.vip_commission.toDouble() ))
                    databinding.tvGoodSvipProfit.text= String.format("约返¥%s",df.format(bean.svip_commission.toDouble() ))

                    databinding.tvGoodtype.text=bean.goodsSource +"价"
                    databinding.tvGoodSvipProfit.text=bean.original_price

                    // Assigning flags replaces every earlier paint flag on this view, which is why
                    // anti-aliasing is set again beside strike-through.
                    databinding.tvGoodSvipProfit.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                    // Both branches set visibility because holders are recycled; a row without a
                    // coupon would otherwise keep the coupon block shown by a previous item.
                    if(bean.has_coupon){
                        databinding.tvCouponAmount.text= String.format("¥%s", df.format(bean.coupon_price.toDouble()))
                        databinding.choicenessRvitmLlq1.isVisible =true
                    }else{
                        databinding.choicenessRvitmLlq1.isVisible =false
                    }
                }
            }
        }
    }

    /**
     * One View.OnClickListener is handed to the layout through its listener variable and routes by
     * view id to integer codes. The NO_POSITION check drops taps on a holder that no longer maps
     * to an adapter row. Several ids share a code: setting and avatar both send 1, and mefrag_cljl
     * and the profit icon and text both send 4. Ids not listed do nothing.
     */
    inner class ViewHolderVip(val databinding: FraMeTopItemBinding) : RecyclerView.ViewHolder(databinding.root) {
        init {
            databinding.listener=View.OnClickListener {
                if(adapterPosition==RecyclerView.NO_POSITION) return@OnClickListener
                when (it.id){
                    R.id.tv_vip ->listener.click(16,"")
                    R.id.ivSetting,R.id.ivUserImage-> listener.click(1,"")
                    R.id.tvCopyUserWithDraw-> listener.click(2,"")
                    R.id.clUpdateVip-> listener.click(3,"")
                    R.id.mefrag_cljl-> listener.click(4,"")
                    R.id.ivMeOrder,R.id.tvMeOrder-> listener.click(5,"")
                    R.id.ivMeTeam,R.id.tvMeTeam-> listener.click(6,"")
                    R.id.ivMeCollect,R.id.tvMeCollect-> listener.click(7,"")
                    R.id.ivMeInviteFriend,R.id.tvMeInviteFriend-> listener.click(8,"")
                    R.id.ivMeNewTeach,R.id.tvMeNewTeach-> listener.click(9,"")
                    R.id.ivMeVip,R.id.tvMeVip-> listener.click(10,"")
                    R.id.ivMeFeedback,R.id.tvMeFeedback-> listener.click(11,"")
                    R.id.ivMeProblem,R.id.tvMeProblem-> listener.click(12,"")
                    R.id.ivMeCustomerService,R.id.tvMeCustomerService-> listener.click(13,"")
                    R.id.ivMeAboutUs,R.id.tvMeAboutUs-> listener.click(14,"")
                    // Code 0 carries the invite code text as displayed, label prefix included,
                    // trimmed of surrounding spaces.
                    R.id.tvCopyUserInviteCode-> listener.click(0,databinding.tvUserInviteCode.text.toString().trim())
                    R.id.ivMeProfit,R.id.tvMeProfit-> listener.click(4,"")
                    R.id.ivCooperation->listener.click(17,"")
                }
            }
        }
    }

    /**
     * The SVIP header uses the same codes as the VIP header with two differences. Code 3 comes
     * from mefrag_cltyg instead of clUpdateVip, and mefrag_clsy joins the profit views on code 4.
     */
    inner class ViewHolderSvip(val databinding:FraMeTopSvipItemBinding) : RecyclerView.ViewHolder(databinding.root) {
        init {
            databinding.listener=View.OnClickListener {
                if(adapterPosition==RecyclerView.NO_POSITION) return@OnClickListener
                when (it.id){
                    R.id.tv_vip -> listener.click(16,"")
                    R.id.ivSetting,R.id.ivUserImage -> listener.click(1,"")
                    R.id.tvCopyUserWithDraw -> listener.click(2,"")
                    R.id.mefrag_cltyg -> listener.click(3,"")
                    R.id.mefrag_clsy,R.id.ivMeProfit,R.id.tvMeProfit-> listener.click(4,"")
                    R.id.ivMeOrder,R.id.tvMeOrder-> listener.click(5,"")
                    R.id.ivMeTeam,R.id.tvMeTeam-> listener.click(6,"")
                    R.id.ivMeCollect,R.id.tvMeCollect-> listener.click(7,"")
                    R.id.ivMeInviteFriend,R.id.tvMeInviteFriend-> listener.click(8,"")
                    R.id.ivMeNewTeach,R.id.tvMeNewTeach-> listener.click(9,"")
                    R.id.ivMeVip,R.id.tvMeVip-> listener.click(10,"")
                    R.id.ivMeFeedback,R.id.tvMeFeedback-> listener.click(11,"")
                    R.id.ivMeProblem,R.id.tvMeProblem-> listener.click(12,"")
                    R.id.ivMeCustomerService,R.id.tvMeCustomerService-> listener.click(13,"")
                    R.id.ivMeAboutUs,R.id.tvMeAboutUs-> listener.click(14,"")
                    R.id.tvCopyUserInviteCode-> listener.click(0,databinding.tvUserInviteCode.text.toString().trim())
                    R.id.ivCooperation->listener.click(17,"")
                }
            }
        }
    }

    /**
     * The whole goods row is clickable. Code 15 sends the element read at adapterPosition when the
     * tap happens, so it follows the row's current position after the list has changed.
     */
    inner class ViewHolderGood(val databinding: GoodListItemBinding) : RecyclerView.ViewHolder(databinding.root) {
        init {
            databinding.root.setOnClickListener {
                if(adapterPosition==RecyclerView.NO_POSITION) return@setOnClickListener
                listener.click(15,list[adapterPosition])
            }
        }
    }

}
