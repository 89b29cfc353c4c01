/*
 * Drives a top-up screen where the user picks a region, a carrier and either a call-credit amount
 * or a data amount from a three-column grid, then opens HomeTypeActivity with a label built from
 * those picks. The click handler and the adapter callback write into shared selection fields
 * (selectLocation, selectSimType, selectMoney, selectPosition). The confirm button reads all of
 * them to build the label. Switching between credit and data swaps the adapter's list contents and
 * resets both the adapter's highlighted cell and selectPosition, so the two stay in step.
 */
package com.dradarix.couponeleven.ui.main.home.charge

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.LazyFragment
import com.dradarix.couponeleven.databinding.FragmentPhoneMoneyBinding
import com.dradarix.couponeleven.ui.adapter.PhoneMoneyAdapter
import com.dradarix.couponeleven.ui.dialog.BotLocationDialog
import com.dradarix.couponeleven.ui.listener.OnClickListener
import com.dradarix.couponeleven.ui.main.home.type.HomeTypeActivity

import kotlinx.android.synthetic.main.fragment_phone_money.*

class PhoneMoneyFragment : LazyFragment() {

    //选择的归属地位置
    private var selectLocation = 0

    //选择的运营商
    private var selectSimType = "移动"

    //是否选择的话费在充值
    private var selectMoney = true

    //选择的位置
    private var selectPosition = 4

    //话费列表
    private var moneyList = mutableListOf("10元", "20元", "30元", "50元", "100元", "200元", "300元", "500元")

    //流量列表
    private var flowList = mutableListOf("100M", "300M", "500M", "1G", "2G", "3G", "5G", "10G")

    //运营商归属地列表
    private val locationList = mutableListOf(
        "北京",
        "天津",
        "上海",
        "重庆",
        "河北",
        "山西",
        "辽宁",
        "吉林",
        "黑龙江",
        "江苏",
        "浙江",
        "安徽",
        "福建",
        "江西",
        "山东",
        "河南",
        "湖北",
        "湖南",
        "广东",
        "甘肃",
        "四川",
        "贵州",
        "海南",
        "云南",
        "陕西",
        "广西",
        "西藏",
        "宁夏",
        "新疆",
        "内蒙古"
    )

    override fun getViewLayoutId() = R.layout.fragment_phone_money

    // Both calls only attach handlers and data, so neither depends on state set by the other.
    override fun initViews() {
        initClickEvent()
        initRecyclerView()
    }

    // The adapter starts with index 4 highlighted, matching selectPosition's initial 4, so with no
    // tap the credit choice is "100元".
    private fun initRecyclerView() {
        // Three columns with eight entries per list give two full rows and a last row of two
        // cells.
        mRecyclerView.layoutManager = GridLayoutManager(context, 3)

        //适配器使用独立的列表，切换时清空不会影响话费和流量列表
        mRecyclerView.adapter = PhoneMoneyAdapter(4, mutableListOf("10元", "20元", "30元", "50元", "100元", "200元", "300元", "500元"), object : OnClickListener {
            override fun click(position: Int, item: Any) {
                // Confirm reads this index from moneyList or flowList depending on selectMoney;
                // both lists hold eight entries, so indices 0 to 7 are valid in either mode.
                selectPosition = position
            }
        })
    }

    //点击事件
    private fun initClickEvent() {
        (mViewDataBinding as FragmentPhoneMoneyBinding).listener = object : View.OnClickListener {
            // Every branch that uses context!! throws if the fragment is no longer attached when
            // the click arrives.
            override fun onClick(v: View) {
                when (v.id) {
                    //运营商归属地
                    R.id.clSelectLocation -> {
                        // The dialog gets the current label text, and its callback updates both
                        // the index used at confirm and the visible label.
                        val mBotLocationDialog = BotLocationDialog(context!!, R.style.DialogStyle, tvLocation.text.toString().trim(), object: OnClickListener {
                            override fun click(position: Int, item: Any) {
                                // Confirm uses this as an index into locationList, so the position
                                // the dialog reports must follow that list's order, while the
                                // visible text comes from item.
                                selectLocation = position
                                tvLocation.text = item as String
                            }
                        })
                        mBotLocationDialog.show()
                    }

                    //开始充值
                    R.id.ivConfirmBindBtn -> {
                        // Concatenates region, carrier and amount with no separator; with the
                        // defaults (location 0, "移动", money index 4) the label is "北京移动100元".
                        val sb = StringBuilder()
                        sb.append(locationList[selectLocation])
                        sb.append(selectSimType)
                        if (selectMoney) {
                            sb.append(moneyList[selectPosition])
                        } else {
                            sb.append(flowList[selectPosition])
                        }

                        val intent = Intent(context, HomeTypeActivity::class.java)
                        // The same label is sent as both type and name, and isCharge tells the
                        // launched screen that this is a top-up.
                        intent.putExtra("type", sb.toString())
                        intent.putExtra("name", sb.toString())
                        intent.putExtra("isCharge", true)
                        startActivity(intent)
                    }

                    //流量充值
                    R.id.tvChargeFlow -> {
                        //当前处于话费充值时切换到流量充值
                        if (selectMoney) {
                            // Only acts when switching modes; tapping the already active tab
                            // leaves the list and selection untouched.
                            selectMoney = false
                            tvChargeMoney.setTextColor(ContextCompat.getColor(context!!, R.color.act_main_bot_nav_normal_text_color))
                            tvChargeFlow.setTextColor(ContextCompat.getColor(context!!, R.color.act_main_bot_nav_select_text_color))
                            (mRecyclerView.adapter as PhoneMoneyAdapter).currPosition = 3
                            // Index 3 is "1G" in flowList, and setting it together with the
                            // adapter's currPosition keeps the highlighted cell and the value used
                            // at confirm the same.
                            selectPosition = 3
                            (mRecyclerView.adapter as PhoneMoneyAdapter).list.clear()
                            (mRecyclerView.adapter as PhoneMoneyAdapter).list.addAll(flowList)
                            (mRecyclerView.adapter as PhoneMoneyAdapter).notifyDataSetChanged()
                        }
                    }

                    //话费充值
                    R.id.tvChargeMoney -> {
                        //当前处于流量充值时切换到话费充值
                        if (!selectMoney) {
                            selectMoney = true
                            tvChargeMoney.setTextColor(ContextCompat.getColor(context!!, R.color.act_main_bot_nav_select_text_color))
                            tvChargeFlow.setTextColor(ContextCompat.getColor(context!!, R.color.act_main_bot_nav_normal_text_color))
                            (mRecyclerView.adapter as PhoneMoneyAdapter).currPosition = 4
                            // Returns to index 4, "100元", the same default used when the grid is
                            // first built.
                            selectPosition = 4
                            (mRecyclerView.adapter as PhoneMoneyAdapter).list.clear()
                            (mRecyclerView.adapter as PhoneMoneyAdapter).list.addAll(moneyList)
                            (mRecyclerView.adapter as PhoneMoneyAdapter).notifyDataSetChanged()
                        }
                    }

                    //移动
                    R.id.tvMobile -> {
                        // Each carrier branch stores its label for the confirm string, gives the
                        // chosen button the filled, white-text style and the other two the
                        // outlined style; the three branches repeat this, so a style change must
                        // be made in each.
                        selectSimType = "移动"
                        tvMobile.setTextColor(ContextCompat.getColor(context!!, R.color.white))
                        tvMobile.setBackgroundResource(R.drawable.shape_red_ff0_ff4)

                        tvUnicom.setTextColor(ContextCompat.getColor(context!!, R.color.act_main_bot_nav_select_text_color))
                        tvUnicom.setBackgroundResource(R.drawable.shape_redff_bian30)

                        tvTelecom.setTextColor(ContextCompat.getColor(context!!, R.color.act_main_bot_nav_select_text_color))
                        tvTelecom.setBackgroundResource(R.drawable.shape_redff_bian30)
                    }

                    //电信
                    R.id.tvTelecom -> {
                        // Same pattern as the branch above, with the third button chosen.
                        selectSimType = "电信"
                        tvMobile.setTextColor(ContextCompat.getColor(context!!, R.color.act_main_bot_nav_select_text_color))
                        tvMobile.setBackgroundResource(R.drawable.shape_redff_bian30)

                        tvUnicom.setTextColor(ContextCompat.getColor(context!!, R.color.act_main_bot_nav_select_text_color))
                        tvUnicom.setBackgroundResource(R.drawable.shape_redff_bian30)

                        tvTelecom.setTextColor(ContextCompat.getColor(context!!, R.color.white))
                        tvTelecom.setBackgroundResource(R.drawable.shape_red_ff0_ff4)
                    }

                    //联通
                    R.id.tvUnicom -> {
                        // Same pattern, with the middle button chosen.
                        selectSimType = "联通"
                        tvMobile.setTextColor(ContextCompat.getColor(context!!, R.color.act_main_bot_nav_select_text_color))
                        tvMobile.setBackgroundResource(R.drawable.shape_redff_bian30)

                        tvUnicom.setTextColor(ContextCompat.getColor(context!!, R.color.white))
                        tvUnicom.setBackgroundResource(R.drawable.shape_red_ff0_ff4)

                        tvTelecom.setTextColor(ContextCompat.getColor(context!!, R.color.act_main_bot_nav_select_text_color))
                        tvTelecom.setBackgroundResource(R.drawable.shape_redff_bian30)
                    }
                }
            }
        }
    }

    // Nothing is deferred here, because all setup happens in initViews.
    override fun lazyLoad() {}

    companion object {
        /**
         * Attaches an empty argument Bundle, and the fragment reads no arguments, so this behaves
         * like calling the constructor directly.
         */
        fun newInstance(): PhoneMoneyFragment {
            val fragment = PhoneMoneyFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
