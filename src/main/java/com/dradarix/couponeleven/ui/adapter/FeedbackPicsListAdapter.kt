/*
 * Shows the pictures picked for a feedback form, plus an empty-string entry that stands for the
 * add-picture slot. addData writes a picture path into a slot and appends a fresh empty slot while
 * the list is short. The delete button removes a picture entry, and a tap on any row passes its
 * position and value to the listener, which can recognise the add slot by its empty string.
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
import com.dradarix.couponeleven.databinding.FeedbackListItemBinding
import com.dradarix.couponeleven.ui.listener.OnClickListener

class FeedbackPicsListAdapter(val list: MutableList<String>, private val listener: OnClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * An index of -1 replaces nothing and only tops up the empty slot. Starting from [""],
     * addData("a", 0) gives ["a"] and then ["a", ""]. A fourth picture at index 3 turns
     * ["a","b","c",""] into ["a","b","c","d"], whose size of 4 adds no slot, so at most four
     * pictures fit.
     */
    fun addData(pic: String, index: Int) {

        if (index != -1) {
            list[index] = pic
        }
        // an empty entry is the slot for adding another picture
        if (list.size <= 3) {

            list.add("")
        }

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val databinding: FeedbackListItemBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.feedback_list_item, parent, false
            )

        return ViewHolder(databinding)
    }

    override fun getItemCount(): Int {
        return list.size

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val myHolder = holder as ViewHolder
        // An empty entry hides both the image and the delete button, so the add slot cannot be
        // deleted. Both views are set in each branch because holders are recycled.
        if (list[position] == "") {
            myHolder.databinding.ivFeedBack.visibility = View.GONE
            myHolder.databinding.ivDeletePic.visibility = View.GONE
        } else {
            Glide.with(holder.itemView)
                .asBitmap()
                .apply(
                    RequestOptions()
                        .centerCrop()
                )
                .load(list[position])
                .into(myHolder.databinding.ivFeedBack)
            myHolder.databinding.ivFeedBack.visibility = View.VISIBLE
            myHolder.databinding.ivDeletePic.visibility = View.VISIBLE

        }

    }

    inner class ViewHolder(val databinding: FeedbackListItemBinding) :
        RecyclerView.ViewHolder(databinding.root) {
        init {
            databinding.ivDeletePic.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    list.removeAt(adapterPosition)
                    notifyDataSetChanged()
                }
            }
            databinding.root.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    listener.click(adapterPosition, list[adapterPosition])
                }
            }
        }
    }

}
