/*
 * Lists team members in a RecyclerView and gives entries whose grade is empty a second row layout.
 * getItemViewType picks the layout and onCreateViewHolder inflates it. onBindViewHolder then
 * either fills a member row or makes the other row open ShareInvitePicActivity when tapped. Views
 * are looked up once per holder with findViewById, and dataList is read at bind time.
 */
package com.dradarix.couponeleven.ui.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.data.bean.UserTeamMemberBean
import com.dradarix.couponeleven.ui.main.me.invite.ShareInvitePicActivity

/**
 * 我的团队-会员适配器
 */
class MyTeamListAdapter(
    private val context: Context,
    private val dataList: List<UserTeamMemberBean.RecordsBean>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * 0 and 1 are the view type codes that getItemViewType returns and onCreateViewHolder tests.
     */
    private var ITEMTYPE = 0
    private val BOTTOMTYPE = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any value other than ITEMTYPE, meaning BOTTOMTYPE, gets the bottom layout.
        if (ITEMTYPE == viewType) {
            return MyHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.myteamlist_rvitem,
                    parent,
                    false
                )
            )
        } else {
            return MyBottomHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.myteamlist_bottom_rvitem,
                    parent,
                    false
                )
            )
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // With an empty list getItemCount returns 0, so no binding happens for empty data.
        if (dataList.isNotEmpty()) {
            if (holder is MyHolder) {
                val ivHeadUrl = dataList[position].headimgurl
                // The avatar is cropped to a circle, and the same default image is the placeholder
                // and the error image, so a missing or failing avatar URL still shows the default.
                Glide.with(context).asBitmap().apply(
                    RequestOptions().circleCrop()
                        .placeholder(R.drawable.ic_tribe_boy_thumb)
                        .error(R.drawable.ic_tribe_boy_thumb)
                ).load(ivHeadUrl).into(holder.ivHead!!)
                holder.tvName!!.text = dataList[position].nickName
                var timeStr = dataList[position].createTime ?: ""
                // Only the first 10 characters are kept, so a 19-character value is cut to 10,
                // shorter values show as they are, and null shows as empty.
                if (timeStr.length > 10) {
                    timeStr = timeStr.substring(0, 10)
                }
                holder.tvTime!!.text = "加入时间：%s".format(timeStr);
                holder.tvHeadName!!.text = dataList[position].grade
                holder.tvTeamNumber!!.text =
                    "团队人数 %s".format(dataList[position].junior ?: "0")
                holder.tvYqr!!.text = "邀请人：%s".format(dataList[position].parentName ?: "")
            } else {
                // The click listener is set again on each bind of a bottom row, and the whole row
                // is the tap target.
                holder.itemView.setOnClickListener {
                    val intent = Intent(context, ShareInvitePicActivity::class.java)
                    context.startActivity(intent)
                }
            }
        }
    }

    /*** 重写方法，为item动态设置布局 ***/
    override fun getItemViewType(position: Int): Int {
        return if (dataList.isNotEmpty()) {
            // Any member with a non-empty grade is a normal row, and an empty grade marks the
            // bottom row, e.g. a list whose last entry has grade "" ends with the invite row.
            if (dataList[position].grade.isNotEmpty()) {
                ITEMTYPE
            } else {
                BOTTOMTYPE
            }
        } else {
            super.getItemViewType(position)
        }
    }

    /**
     * Holds the member row's views so they are looked up only when the holder is created, not on
     * every bind.
     */
    private class MyHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {

        var tvName: TextView? = itemview.findViewById(R.id.teamlistRvitem_tvName)
        var ivHead: ImageView? = itemview.findViewById(R.id.teamlistRvitem_ivHead)
        var tvTime: TextView? = itemview.findViewById(R.id.teamlistRvitem_tvTime)
        var tvHeadName: TextView? = itemview.findViewById(R.id.teamlistRvitem_tvHeadName)
        var tvTeamNumber: TextView? = itemview.findViewById(R.id.teamlistRvitem_tvTeamNumber)
        var tvYqr: TextView? = itemview.findViewById(R.id.teamlistRvitem_tvYqr)
    }

    private class MyBottomHolder(itemview: View) : RecyclerView.ViewHolder(itemview)
}
