/*
 * Shows the common problems as one flat list: a CommonProblemBean is a class row, and the FaqsBean
 * entries of an opened class sit directly after it as detail rows. setData builds that layout from
 * the beans' isOpen flags, and toggle keeps it as rows open and close, so each list index matches
 * an adapter position. A tap on a class row calls toggle and then passes the row to the listener.
 */
package com.dradarix.couponeleven.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.data.bean.CommonProblemBean
import com.dradarix.couponeleven.data.bean.PageTipBean
import com.dradarix.couponeleven.databinding.PageListTipItemBinding
import com.dradarix.couponeleven.databinding.ProblemListDetailItemBinding
import com.dradarix.couponeleven.databinding.ProblemListItemBinding
import com.dradarix.couponeleven.ui.listener.OnClickListener

/**
 * Common problems: one row per problem class, and below an opened class one row per question with
 * its answer. A tap on a class opens or closes it.
 */
class ProblemListAdapter(private val list: ArrayList<Any>, private val listener: OnClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Returns the backing list itself, so changes made through it show only after the caller
     * notifies the adapter.
     */
    fun getList(): MutableList<Any> = list

    /**
     * Replaces the rows (and the tip row) with the classes, each followed by its questions when
     * it is open.
     */
    fun setData(data: List<CommonProblemBean>) {
        list.clear()
        for (bean in data) {
            list.add(bean)
            // A class stored as open brings its questions along right after it, the layout that
            // toggle expects.
            if (bean.isOpen) {
                list.addAll(bean.faqs)
            }
        }
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Anything that is neither a tip nor a class is taken as a question row and is cast to
        // FaqsBean on bind.
        return when (list[position]) {
            is PageTipBean -> 0
            is CommonProblemBean -> 1
            else -> 2
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                val db: PageListTipItemBinding = DataBindingUtil.inflate(inflater, R.layout.page_list_tip_item, parent, false)
                ViewHolderTip(db)
            }
            1 -> {
                val db: ProblemListItemBinding = DataBindingUtil.inflate(inflater, R.layout.problem_list_item, parent, false)
                ViewHolder(db)
            }
            else -> {
                val db: ProblemListDetailItemBinding = DataBindingUtil.inflate(inflater, R.layout.problem_list_detail_item, parent, false)
                ViewHolderDetail(db)
            }
        }
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolderTip -> holder.databinding.pageTipBean = list[position] as PageTipBean
            is ViewHolder -> {
                val bean = list[position] as CommonProblemBean
                holder.tvTitle.text = bean.name
                holder.ivArrow.setImageResource(if (bean.isOpen) R.drawable.ic_problem_arrow_open else R.drawable.ic_problem_arrow_close)
            }
            is ViewHolderDetail -> {
                val faq = list[position] as CommonProblemBean.FaqsBean
                holder.tvTitle.text = faq.q
                holder.tvContent.text = faq.a
            }
        }
    }

    /**
     * Opens or closes the class at position: its questions are put in or taken out right below it.
     */
    private fun toggle(position: Int) {
        val bean = list[position] as CommonProblemBean
        bean.isOpen = !bean.isOpen
        if (bean.isOpen) {
            // Example: the class at position 2 with 3 questions puts them at 3, 4 and 5 and
            // reports those three rows as inserted.
            list.addAll(position + 1, bean.faqs)
            notifyItemRangeInserted(position + 1, bean.faqs.size)
        } else {
            for (i in bean.faqs.indices) {
                // Always position + 1: each removal shifts the next question into that slot, so
                // for 3 questions the loop removes what were rows 3, 4 and 5. This needs the
                // questions to sit right below the class and their count to be unchanged since the
                // class was opened.
                list.removeAt(position + 1)
            }
            notifyItemRangeRemoved(position + 1, bean.faqs.size)
        }
        // Rebinds the class row so that its arrow matches the new isOpen.
        notifyItemChanged(position)
    }

    inner class ViewHolder(val databinding: ProblemListItemBinding) : RecyclerView.ViewHolder(databinding.root) {
        val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        val ivArrow: ImageView = itemView.findViewById(R.id.ivMore)

        init {
            itemView.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    toggle(adapterPosition)
                    // toggle adds or removes rows only below this one, so the position is
                    // unchanged; the listener gets the class bean with its new isOpen.
                    listener.click(adapterPosition, list[adapterPosition])
                }
            }
        }
    }

    inner class ViewHolderDetail(val databinding: ProblemListDetailItemBinding) : RecyclerView.ViewHolder(databinding.root) {
        val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        val tvContent: TextView = itemView.findViewById(R.id.tvContent)
    }
}
