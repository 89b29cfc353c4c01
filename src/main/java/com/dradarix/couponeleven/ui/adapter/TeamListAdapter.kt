/*
 * Shows a paged list of team members mixed with page-tip rows. setData either restarts or extends
 * the list depending on the page number, then redraws everything. A PageTipBean entry gets the tip
 * layout; any other entry is bound as a member record with an avatar, name, phone number, grade
 * and date.
 */
package com.dradarix.couponeleven.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.data.bean.PageTipBean
import com.dradarix.couponeleven.data.bean.UserTeamMemberBean
import com.dradarix.couponeleven.databinding.PageListTipItemBinding
import com.dradarix.couponeleven.databinding.TeamListItemBinding
import com.dradarix.couponeleven.ui.listener.OnClickListener

class TeamListAdapter(val list: MutableList<Any>, private val listener: OnClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A page of 2 clears the list first, and any other page appends. For example, calls with pages
     * 2 and then 3 show both batches, and a later call with 2 starts over.
     */
    fun setData(data: List<Any>, page: Int) {
        if (page == 2)
            list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }

    inner class ViewHolder(val databinding: TeamListItemBinding) :
        RecyclerView.ViewHolder(databinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        /**
         * Type 0 means a tip row; every nonzero type builds a member row.
         */
        return if (viewType != 0)
            ViewHolder(
                DataBindingUtil.inflate<TeamListItemBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.team_list_item,
                    parent,
                    false
                )
            )
        else
            ViewHolderTip(
                DataBindingUtil.inflate<PageListTipItemBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.page_list_tip_item,
                    parent,
                    false
                )
            )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    // 0 = page tip row, 1 = team member row
    override fun getItemViewType(position: Int): Int {
        return if (list[position] is PageTipBean) 0
        else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 0){
            (holder as ViewHolderTip).databinding.pageTipBean = list[position] as PageTipBean
        } else {
            // Any entry that is not a PageTipBean must be a RecordsBean, or this cast throws
            // ClassCastException.
            val bean = list[position] as UserTeamMemberBean.RecordsBean
            (holder as ViewHolder).apply {
                // The avatar is cropped to a circle. The same drawable is shown while it loads and
                // when the load fails, such as when headimgurl cannot be fetched.
                Glide.with(itemView.context)
                    .asBitmap()
                    .apply(
                        RequestOptions()
                            .circleCrop()
                            .placeholder(R.drawable.ic_tribe_boy_thumb)
                            .error(R.drawable.ic_tribe_boy_thumb)
                    )
                    .load(bean.headimgurl)
                    .into(databinding.ivUserImage)
                databinding.tvUserName.text = bean.nickName
                databinding.tvUserPhoneNum.text = bean.mobile
                databinding.tvUserGrade.text = bean.grade
                // show only the date part of the registration time
                if (bean.createTime.length > 10)
                    databinding.tvUserRegisterDate.text = bean.createTime.substring(0, 10)
                else databinding.tvUserRegisterDate.text = bean.createTime
            }
        }
    }
}
