/*
 * Shows a dropdown grid of HomeClassBean categories, four per row, filled from dataList starting
 * at its second entry. The inner adapter binds each cell's image and name, and colours the cell
 * whose grid position equals clickIndex red and the rest gray. A tap on a different cell stores
 * its grid position, reports the matching dataList index to the listener and redraws the grid.
 * Every tap on a cell then dismisses the popup. Callers move the highlight with setIndex, which
 * takes a grid position rather than a dataList index.
 */
package com.dradarix.couponeleven.ui.popupwindow

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.data.bean.HomeClassBean
import com.dradarix.couponeleven.ui.listener.OnClickListener

class HomeClassPopupWindow(
    private val context: Context,
    val dataList: List<HomeClassBean>,
    private val listener: OnClickListener
): PopupWindow(context) {

    /**
     * Grid position of the highlighted cell, one less than its dataList index, so the default 0
     * highlights the cell showing dataList[1].
     */
    private var clickIndex:Int = 0
    /**
     * Created in initView during construction, which is why setIndex can dereference it with !!.
     */
    private var adapter: MyAdapter? = null

    init {
        initView()
    }

    private fun initView(){
       val view = LayoutInflater.from(context).inflate(R.layout.popupw_homeclass,null,false)
       // Tapping this view or the delete icon closes the popup without notifying the listener.
       view.findViewById<View>(R.id.homeClassPopup_zw).setOnClickListener { dismiss() }
       view.findViewById<ImageView>(R.id.homeClassPopup_ivDelete).setOnClickListener { dismiss() }
        contentView = view
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.MATCH_PARENT
        var rv = view.findViewById<RecyclerView>(R.id.homeClassPopup_rv)
        // Four columns, so a dataList of 9 entries gives 8 cells in two full rows.
        rv.layoutManager = GridLayoutManager(context,4)
        adapter = MyAdapter()
        rv =  view.findViewById<RecyclerView>(R.id.homeClassPopup_rv)
        rv.adapter = adapter

        // A fully transparent background (alpha 0) lets the layout's own drawing show, and gives
        // the popup a background so touches outside it can dismiss it.
        setBackgroundDrawable(ColorDrawable(0x00ffffff))
        isFocusable = true
        isOutsideTouchable = true
        animationStyle = R.style.popupwindow_xiala
    }

    // The first entry of dataList is not shown; grid positions are offset by one.
    inner class MyAdapter() : RecyclerView.Adapter<ViewHolder>(){
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.popup_homeclass_rvitm,parent,false)
            return MyHolder(view)
        }

        override fun getItemCount(): Int {
            return dataList.size - 1
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            if (dataList.isNotEmpty()){
                if (holder is MyHolder){
                    // Position 0 binds dataList[1], so the last cell, at position size - 2, binds
                    // the last entry.
                    val bean = dataList.get(position + 1)

                    Glide.with(context).asBitmap()
                        .apply(RequestOptions().error(R.drawable.ic_app_place_holder3))
                        .load("http://images.example/revision" + bean.images).into(holder.imageView!!)

                    holder.tvName!!.text = bean.name ?: ""

                    if (clickIndex == position){
                        holder.tvName!!.setTextColor(context.resources.getColor(R.color.red_ff038))
                    }else{
                        holder.tvName!!.setTextColor(context.resources.getColor(R.color.gray_66))
                    }

                    holder.itemView.setOnClickListener {
                        // Only a tap on a cell other than the highlighted one changes the
                        // selection and notifies the listener with position + 1, so tapping the
                        // third cell sends 3.
                        if (clickIndex != position){
                            clickIndex = position
                            listener.click(position + 1,"")
                            notifyDataSetChanged()
                        }else{
                            // Tapping the already highlighted first cell reports index 1 again,
                            // while repeat taps on any other highlighted cell send nothing.
                            if (clickIndex == 0){
                                if (position == 0){
                                    listener.click(position + 1,"")
                                }
                            }
                        }
                        dismiss()
                    }
                }
            }
        }
    }

    private inner class MyHolder(itemview: View): ViewHolder(itemview){
        var imageView: ImageView? = null
        var tvName:TextView? = null
        init {
            imageView = itemview.findViewById<ImageView>(R.id.rvitme_iv)
            tvName = itemview.findViewById<TextView>(R.id.rvitme_tvName)
        }
    }

    /**
     * Takes a grid position, so showing dataList[4] as selected needs setIndex(3); the whole grid
     * is redrawn to move the colour.
     */
    fun setIndex(index:Int){
        clickIndex = index
        adapter!!.notifyDataSetChanged()
    }
}
