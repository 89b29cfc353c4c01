/*
 * Shows a paged list that mixes tip rows with record rows, where every non-tip row uses the one
 * layout chosen by the constructor's type. Pages arrive through setData into the shared mutable
 * list, which getItemViewType and onBindViewHolder then read by position. Each record row hosts a
 * nested HeadlinePicsAdapter grid. Every button or picture tap becomes an action code plus a
 * payload, sent to the single OnClickListener.
 */
package com.dradarix.couponeleven.ui.adapter

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.data.bean.PageTipBean
import com.dradarix.couponeleven.data.bean.SXYListRecord
import com.dradarix.couponeleven.databinding.HeadlineListGoodItemBinding
import com.dradarix.couponeleven.databinding.HeadlineListMaterialItemBinding
import com.dradarix.couponeleven.databinding.PageListTipItemBinding
import com.dradarix.couponeleven.ui.listener.OnClickListener
import com.dradarix.couponeleven.utils.AppUtils
import java.math.BigDecimal

/**
 * The type value is returned as the view type for every item that is not a PageTipBean: 1 selects
 * the goods layout and any value other than 0 or 1 selects the material layout.
 */
class HeadlineItemListAdapter(
    val list: MutableList<Any?>,
    private val type: Int,
    private val listener: OnClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Page 1 replaces the contents and any other page number appends. The whole list is then
     * redrawn, so an empty page 1 clears the view.
     */
    fun setData(list: List<Any?>, page: Int) {
        if (page == 1) {
            this.list.clear()
        }
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Adds one to the record's share count, which is held as a numeric string, so "7" becomes "8".
     * The item at position must be an SXYListRecord. A null count throws from the !!, and a
     * non-integer string throws NumberFormatException from toLong.
     */
    fun shareSuccessNumPlus(position: Int) {
        val record = list[position] as SXYListRecord
        val num = (list[position] as SXYListRecord).num
        record.num = BigDecimal(num!!.toLong()).add(BigDecimal.ONE).toString()
        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            1 -> DataBindingUtil.inflate<HeadlineListGoodItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.headline_list_good_item,
                parent,
                false
            ).let {
                ViewHolderGood(it)
            }
            0 -> DataBindingUtil.inflate<PageListTipItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.page_list_tip_item,
                parent,
                false
            ).let {
                ViewHolderTip(it)
            }
            else -> DataBindingUtil.inflate<HeadlineListMaterialItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.headline_list_material_item,
                parent,
                false
            ).let {
                ViewHolderMaterial(it)
            }
        }


    override fun getItemCount(): Int = list.size

    override fun getItemViewType(position: Int): Int = if (list[position] is PageTipBean) {
        0
    } else {
        type
    }

    /**
     * The view-type test is repeated here so each branch can cast the holder and item to the
     * classes that onCreateViewHolder created for that type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 0) {
            (holder as ViewHolderTip).databinding.pageTipBean = list[position] as PageTipBean
        } else if (getItemViewType(position) == 1) {
            val item = list[position] as SXYListRecord
            val itemHolder = (holder as ViewHolderGood)
            // A new pictures adapter is built on every bind. Its tap handler sends the listener an
            // array of two Ints: this row's position as captured at bind time, then the picture
            // index.
            itemHolder.databinding.mRecyclerView.adapter =
                HeadlinePicsAdapter(item.images, object : OnClickListener {
                    override fun click(action: Int, value: Any) {
                        listener.click(action, arrayOf(position, value as Int))
                    }
                })
            itemHolder.databinding.mRecyclerView.layoutManager =
                GridLayoutManager(itemHolder.databinding.root.context, 3)
            // Shows the creation time and share count. shareSuccessNumPlus changes the count and
            // rebinds this row.
            itemHolder.databinding.tvDateTimes.text =
                String.format("%s 分享%s次", item.createTime, item.num)
            // The title is parsed as HTML, and a coloured font span is appended after it.
            itemHolder.databinding.tvGoodIntroduce.text =
                Html.fromHtml(item.title + " " + "<font color=\"#FF0038\">查看详情</font>")

            itemHolder.databinding.tvEvaluateProfit.text =
                String.format("推荐奖励%s元",
                    with(AppUtils.getString("user_type", "")) {
                        when (this) {
                            "1" -> if (item.goodBean.vip_commission != null) {
                                item.goodBean.vip_commission
                            } else {
                                ""
                            }

                            "" -> if (item.goodBean.svip_commission != null) {
                                item.goodBean.svip_commission
                            } else {
                                ""
                            }

                            else-> if (item.goodBean.svip_commission != null) {
                                item.goodBean.svip_commission
                            } else {
                                ""
                            }
                        }
                    }
                )
        } else {
            // Material rows bind the same pictures, time and count, but show only the title and no
            // reward line.
            val item = list[position] as SXYListRecord
            val itemHolder = (holder as ViewHolderMaterial)
            itemHolder.databinding.mRecyclerView.adapter =
                HeadlinePicsAdapter(item.images, object : OnClickListener {
                    override fun click(action: Int, value: Any) {
                        listener.click(action, arrayOf(position, value as Int))
                    }
                })
            itemHolder.databinding.mRecyclerView.layoutManager =
                GridLayoutManager(itemHolder.databinding.root.context, 3)
            itemHolder.databinding.tvDateTimes.text =
                String.format("%s 分享%s次", item.createTime, item.num)
            itemHolder.databinding.tvGoodIntroduce.text =
                Html.fromHtml(item.title)

        }
    }

    /**
     * Action codes sent to the listener: 1, 3 and 4 carry the adapter position, while 2 carries a
     * fixed text string instead. The handlers are set once and read the position at tap time, so
     * they stay correct after rows move.
     */
    inner class ViewHolderGood(val databinding: HeadlineListGoodItemBinding) :
        RecyclerView.ViewHolder(databinding.root) {
        init {
            databinding.tvShare.setOnClickListener {
                // NO_POSITION means the row is being removed or is not yet laid out, so the tap is
                // dropped.
                if (this@ViewHolderGood.adapterPosition != RecyclerView.NO_POSITION) {
                    listener.click(1, this@ViewHolderGood.adapterPosition)
                }
            }
            databinding.tvCopyComment.setOnClickListener {
                listener.click(2,"【正确下单步骤：识别图中二维码-领券购买复制 淘口令-点开手机淘宝领券下单！！】")
            }
            databinding.tvSavePics.setOnClickListener {
                if (this@ViewHolderGood.adapterPosition != RecyclerView.NO_POSITION) {
                    listener.click(3, this@ViewHolderGood.adapterPosition)
                }
            }
            databinding.root.setOnClickListener {
                if (this@ViewHolderGood.adapterPosition != RecyclerView.NO_POSITION) {
                    listener.click(4, this@ViewHolderGood.adapterPosition)
                }
            }
        }
    }

    /**
     * Material rows emit only action 5, carrying the adapter position.
     */
    inner class ViewHolderMaterial(val databinding: HeadlineListMaterialItemBinding) :
        RecyclerView.ViewHolder(databinding.root) {
        init {
            databinding.tvShare.setOnClickListener {
                if (this@ViewHolderMaterial.adapterPosition != RecyclerView.NO_POSITION) {
                    listener.click(5, this@ViewHolderMaterial.adapterPosition)
                }
            }
        }
    }
}
