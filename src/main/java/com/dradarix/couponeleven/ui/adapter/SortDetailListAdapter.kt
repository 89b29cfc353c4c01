/*
 * Fills a grid with one image-and-name cell per child item of a section. Tapping a cell passes
 * position 0 and the item at that cell's current position to the listener. The list is fixed when
 * the adapter is built, since nothing here replaces it.
 */
package com.dradarix.couponeleven.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.data.bean.SecondarySortBean
import com.dradarix.couponeleven.databinding.SortDetailListItemBinding
import com.dradarix.couponeleven.ui.listener.OnClickListener

class SortDetailListAdapter(
    private var list: List<SecondarySortBean.ListBean>,
    private val listener: OnClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class ViewHolder(val databinding: SortDetailListItemBinding) :
        RecyclerView.ViewHolder(databinding.root) {
        init {
            databinding.root.setOnClickListener {
                // A holder being removed or laid out can report NO_POSITION (-1), and indexing the
                // list with it would throw.
                if (adapterPosition != RecyclerView.NO_POSITION)
                    listener.click(0,list[adapterPosition])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortDetailListAdapter.ViewHolder {
        return ViewHolder(
            DataBindingUtil.inflate<SortDetailListItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.sort_detail_list_item, parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This bare cast smart-casts holder, so the lines below use its databinding without
        // casting again.
        holder as ViewHolder
        // The image address is a fixed base string with advimg appended unchanged, so no separator
        // is added between them.
        Glide.with(holder.itemView).asBitmap()
            .load("http://images.example/" + list[position].advimg)
            .into(holder.databinding.ivSortType)

        holder.databinding.tvSortType.text = list[position].name
    }
}
