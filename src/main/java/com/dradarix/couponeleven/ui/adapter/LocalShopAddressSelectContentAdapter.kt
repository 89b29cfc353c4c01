/*
 * Drives the city choice list: each entry of list is itself the row's view type, so [1, 2] gives
 * the current-city row and then the hot-city row. onCreateViewHolder inflates the holder for that
 * type. onBindViewHolder fills the holder and routes taps to the listener with the row position
 * and the chosen city name. The current city is read from stored preferences at each bind.
 */
package com.dradarix.couponeleven.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.databinding.LocalShopAddressSelectContentCurrentItemBinding
import com.dradarix.couponeleven.databinding.LocalShopAddressSelectContentHotItemBinding
import com.dradarix.couponeleven.ui.listener.OnClickListener
import com.dradarix.couponeleven.utils.AppUtils

/**
 * The rows of the city choice: 1 is the current city, 2 the hot cities. A tap passes the chosen
 * city name back to the listener.
 */
class LocalShopAddressSelectContentAdapter(private val list: ArrayList<Int>, private val listener: OnClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Matched by index to the four text views of HotHolder, and the bind loop walks those views,
     * so this list needs at least four entries.
     */
    private val hotCities = arrayListOf("北京", "上海", "广州", "深圳")

    override fun getItemViewType(position: Int): Int = list[position]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any type other than 1 falls through to the hot-city row.
        return when (viewType) {
            1 -> {
                val db: LocalShopAddressSelectContentCurrentItemBinding = DataBindingUtil.inflate(inflater, R.layout.local_shop_address_select_content_current_item, parent, false)
                CurrentHolder(db)
            }
            else -> {
                val db: LocalShopAddressSelectContentHotItemBinding = DataBindingUtil.inflate(inflater, R.layout.local_shop_address_select_content_hot_item, parent, false)
                HotHolder(db)
            }
        }
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CurrentHolder -> {
                val city = AppUtils.getString("CityName", "")
                holder.tvLocation.text = if (city.isEmpty()) "定位中" else city
                // The name passed is the one read at bind time; a city stored later reaches the
                // listener only after the row is bound again.
                holder.itemView.setOnClickListener { listener.click(position, city) }
            }
            is HotHolder -> {
                for (i in holder.tvCities.indices) {
                    holder.tvCities[i].text = hotCities[i]
                    // Every city view reports the same row position, not i, so the listener tells
                    // the cities apart by name alone.
                    holder.tvCities[i].setOnClickListener { listener.click(position, hotCities[i]) }
                }
            }
        }
    }

    inner class CurrentHolder(val databinding: LocalShopAddressSelectContentCurrentItemBinding) : RecyclerView.ViewHolder(databinding.root) {
        val tvLocation: TextView = itemView.findViewById(R.id.tvLocation)
    }

    inner class HotHolder(val databinding: LocalShopAddressSelectContentHotItemBinding) : RecyclerView.ViewHolder(databinding.root) {
        val tvCities: List<TextView> = listOf(
                itemView.findViewById(R.id.tvContent1),
                itemView.findViewById(R.id.tvContent2),
                itemView.findViewById(R.id.tvContent3),
                itemView.findViewById(R.id.tvContent4))
    }
}
