/*
 * Keeps a flat list of rows, in which a PageTipBean gives the tip row and each UserTagBean gives a
 * group row. Each group row gets a nested SonAdapter over that group's sons, shown three per line.
 * Child taps change the son beans in place, so the checked state lives in the data and survives
 * rebinding; the outer listener gets the son after each change.
 */
package com.dradarix.couponeleven.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.data.bean.PageTipBean
import com.dradarix.couponeleven.data.bean.UserTagBean
import com.dradarix.couponeleven.databinding.PageListTipItemBinding
import com.dradarix.couponeleven.databinding.UserLabelListItemBinding
import com.dradarix.couponeleven.databinding.UserLabelListItemItemBinding
import com.dradarix.couponeleven.ui.listener.OnClickListener

/**
 * The user's tags: one row per tag group with its child tags in a grid. A tap checks or unchecks
 * a child tag; in a single-choice group (isIsRadio) checking one unchecks the others.
 */
class UserLabelAdapter(val list: ArrayList<Any>, private val listener: OnClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaces the rows (and the tip row) with the tag groups.
     */
    fun setData(data: List<UserTagBean>) {
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Any row that is not a tip is cast to UserTagBean on bind.
     */
    override fun getItemViewType(position: Int): Int = if (list[position] is PageTipBean) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) {
            val db: PageListTipItemBinding = DataBindingUtil.inflate(inflater, R.layout.page_list_tip_item, parent, false)
            ViewHolderTip(db)
        } else {
            val db: UserLabelListItemBinding = DataBindingUtil.inflate(inflater, R.layout.user_label_list_item, parent, false)
            ViewHolder(db)
        }
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolderTip) {
            holder.databinding.pageTipBean = list[position] as PageTipBean
        } else if (holder is ViewHolder) {
            val bean = list[position] as UserTagBean
            holder.tvTitle.text = bean.name
            // A new SonAdapter is made at every bind, so a recycled group row never shows the
            // previous group's tags.
            holder.rvSons.adapter = SonAdapter(bean)
        }
    }

    inner class ViewHolder(val databinding: UserLabelListItemBinding) : RecyclerView.ViewHolder(databinding.root) {
        val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        val rvSons: RecyclerView = itemView.findViewById(R.id.mRecyclerView)

        init {
            // The grid is set once per holder; only the adapter changes between binds.
            rvSons.layoutManager = GridLayoutManager(itemView.context, 3)
        }
    }

    /**
     * The child tags of one group.
     */
    inner class SonAdapter(private val group: UserTagBean) : RecyclerView.Adapter<SonHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SonHolder {
            val db: UserLabelListItemItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.user_label_list_item_item, parent, false)
            return SonHolder(db)
        }

        override fun getItemCount(): Int = group.sons.size

        override fun onBindViewHolder(holder: SonHolder, position: Int) {
            val son = group.sons[position]
            // A null checked counts as unchecked.
            val checked = son.checked == true
            holder.tvName.text = son.name
            holder.tvName.isSelected = checked
            holder.tvName.setTextColor(ContextCompat.getColor(holder.itemView.context, if (checked) R.color.red_f90 else R.color.gray_66))
            holder.itemView.setOnClickListener {
                // Example: in a radio group with A checked, a tap on B clears A and B and then
                // sets B. A tap on the checked A only clears it, so a radio group can end up with
                // none checked.
                if (group.isIsRadio && !checked) {
                    for (other in group.sons) {
                        other.checked = false
                    }
                }
                son.checked = !checked
                // A full refresh is needed because a radio tap can change every son, not only the
                // tapped one.
                notifyDataSetChanged()
                // position is the value captured at bind; the full refresh rebinds every row, so
                // it stays current.
                listener.click(position, son)
            }
        }
    }

    inner class SonHolder(val databinding: UserLabelListItemItemBinding) : RecyclerView.ViewHolder(databinding.root) {
        val tvName: TextView = itemView.findViewById(R.id.tvName)
    }
}
