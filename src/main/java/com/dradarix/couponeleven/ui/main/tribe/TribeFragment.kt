/*
 * Shows a user's coupon totals, a horizontal gallery of task cards and a field of tappable
 * diamonds, with TribeViewModel supplying the data. lazyLoad asks for totals by user id, and the
 * couponKing observer writes the money and force texts, keeps the force value and builds the
 * diamonds. A diamond tap plays a sound, blocks further taps, raises the shown money at once and
 * sends a signed claim through addCouponKing. The claim observer unblocks taps and reloads totals
 * when the claim does not succeed. An RxBus "freshCouponKing" event or a state restore also
 * reloads.
 */
package com.dradarix.couponeleven.ui.main.tribe

import android.content.Intent
import android.media.SoundPool
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.LazyFragment
import com.dradarix.couponeleven.data.bean.CouponMoneyBean
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.ViewDataBean
import com.dradarix.couponeleven.databinding.FragmentTribeBinding
import com.dradarix.couponeleven.ui.adapter.TribeListAdapter
import com.dradarix.couponeleven.ui.listener.OnClickListener
import com.dradarix.couponeleven.ui.main.MainActivity
import com.dradarix.couponeleven.ui.main.me.invite.ShareInvitePicActivity
import com.dradarix.couponeleven.ui.main.tribe.checkin.CheckInActivity
import com.dradarix.couponeleven.ui.main.tribe.couponworkshop.CouponWorkShopActivity
import com.dradarix.couponeleven.ui.main.tribe.force.CouponForceActivity
import com.dradarix.couponeleven.ui.main.tribe.money.CouponMoneyActivity
import com.dradarix.couponeleven.ui.view.DiamondsContainer
import com.dradarix.couponeleven.ui.viewmodel.TribeViewModel
import com.dradarix.couponeleven.utils.AppUtils
import com.dradarix.couponeleven.utils.Transformer
import com.dradarix.fuquan.data.bean.PageStatus

import github.hellocsl.layoutmanager.gallery.GalleryLayoutManager

import java.math.BigDecimal

class TribeFragment : LazyFragment() {

    /**
     * Created in initVoice and freed in onDestroy; the diamond tap handler dereferences it with
     * !!.
     */
    private var mSoundPool: SoundPool? = null
    /**
     * Sample id returned by load and passed to play on each diamond tap.
     */
    private var mVoice: Int = 0
    /**
     * Index of the diamond last sent for claiming; a repeat tap on the same index sends nothing.
     */
    private var lastId = ""
    private var mViewModel: TribeViewModel? = null
    /**
     * Guards the one-time layout manager and adapter setup; the layout params are still applied on
     * every call.
     */
    private var isFirst = true//是否第一次

    /**
     * couponForce from the last good load, passed to the workshop screen as "QuanValue".
     */
    private var quanValue: String = ""

    companion object {
        fun newInstance(): TribeFragment {
            val fragment = TribeFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    override fun initViews() {
        initClickEvent()
        initRecyclerView()
        initVoice()
    }

    /**
     * Any earlier pool is released first, so repeated initViews calls do not leave an old pool
     * alive. The pool is built with a maximum of one stream.
     */
    private fun initVoice() {
        mSoundPool?.release()
        mSoundPool = SoundPool(1, 1, 5)
        // Loading is asynchronous; the returned id can be played once loading finishes.
        mVoice = mSoundPool!!.load(activity, R.raw.buluo, 1)
    }

    /**
     * Each branch forwards the text currently on screen rather than a stored value, so a locally
     * raised money figure is what the next screen gets.
     */
    private fun initClickEvent() {
        (mViewDataBinding as FragmentTribeBinding).listener = object : android.view.View.OnClickListener {
            override fun onClick(view: View) {
                when (view.id) {
                    R.id.ivTribePlanet, R.id.ivPlanetArrow -> {
                        val workShopIntent = Intent(context, CouponWorkShopActivity::class.java)
                        // the total shown, with the coupon-gold collected since the last load
                        workShopIntent.putExtra("QuanPrice", requireView().findViewById<TextView>(R.id.tvMoney).text.toString())
                        workShopIntent.putExtra("QuanValue", quanValue)
                        startActivity(workShopIntent)
                    }
                    R.id.clMoney -> {
                        val moneyIntent = Intent(context, CouponMoneyActivity::class.java)
                        moneyIntent.putExtra("money",requireView().findViewById<TextView>(R.id.tvMoney).text.toString())
                        startActivity(moneyIntent)
                    }

                    R.id.clDiamond -> {
                        val forceIntent = Intent(context, CouponForceActivity::class.java)
                        forceIntent.putExtra("force",requireView().findViewById<TextView>(R.id.tvDiamond).text.toString())
                        startActivity(forceIntent)
                    }
                }
            }
        }
    }

    /**
     * Picks the list's vertical constraints from screen size. With height at 92.5% of the screen,
     * a 1080x1920 screen gives height 1776, and 0.675*1776 = 1198.8 exceeds 0.057*1776 +
     * 1080*1.257*0.765 = 101.2 + 1038.5, so the guideline branch is used. A 1080x1440 screen gives
     * 899.1 against 75.9 + 1038.5, so the list hangs below mTopBg instead.
     */
    private fun initRecyclerView() {
        val height = AppUtils.getDisplayMetrics(activity!!).heightPixels * .925
        val width = AppUtils.getDisplayMetrics(activity!!).widthPixels
        // A height of 0 in ConstraintLayout means match constraints, so the top and bottom
        // constraints set below decide the height.
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            0
        )
        if (height * .675 > (height * .057 + width * 1.257 * .765)) {
            params.bottomToBottom = R.id.mGuideLineViewPagerBottom
            params.topToTop = R.id.mGuideLineViewPagerTop
        } else {
            params.topToBottom = R.id.mTopBg
            params.topMargin = AppUtils.dip2px(context!!, 10f)
            params.bottomToBottom = R.id.mGuideLineViewPagerBottom
        }
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).layoutParams = params
        if (isFirst) {
            isFirst = false
            val layoutManager = GalleryLayoutManager(GalleryLayoutManager.HORIZONTAL)
            layoutManager.attach(requireView().findViewById(R.id.mRecyclerView), 1)
            layoutManager.setItemTransformer(Transformer())
            requireView().findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = layoutManager
            // Items are matched by comparing arg2 to three fixed label strings; arg1 is ignored,
            // and any other label does nothing.
            requireView().findViewById<RecyclerView>(R.id.mRecyclerView).adapter = TribeListAdapter(object : OnClickListener {
                override fun click(arg1: Int, arg2: Any) {
                    if (arg2 == "每日分享") {
                        // Inside MainActivity it only switches to page 3. Elsewhere it opens
                        // MainActivity with "Type" and "Status" set to "TribeFragment" and
                        // finishes the current activity.
                        if (activity is MainActivity) {
                            (activity as MainActivity).scrollToPage(3)
                        } else {
                            val mainIntent = Intent(context, MainActivity::class.java)
                            mainIntent.putExtra("Type", "TribeFragment")
                            mainIntent.putExtra("Status", "TribeFragment")
                            startActivity(mainIntent)
                            activity!!.finish()
                        }

                    } else if (arg2 == "每日签到") {
                        startActivity(Intent(context, CheckInActivity::class.java))
                    } else if (arg2 == "邀请好友") {
                        startActivity(Intent(context, ShareInvitePicActivity::class.java))
                    }
                }

            })
        }
    }

    /**
     * 初始化钻石广场
     */
    private fun initDiamonds(data: MutableList<Any>) {
        // setData is queued through post, so it runs later on the main thread once the container
        // is attached.
        requireView().findViewById<DiamondsContainer>(R.id.mDiamondContainer).post(object : Runnable {
            override fun run() {
                // A non-empty list is passed with mode 1. An empty one is wrapped in another list
                // and passed with mode 0.
                if (data.isNotEmpty()) {
                    requireView().findViewById<DiamondsContainer>(R.id.mDiamondContainer).setData(data, 1)
                } else {
                    requireView().findViewById<DiamondsContainer>(R.id.mDiamondContainer).setData(arrayListOf(data), 0)
                }
            }
        })
        // The sound plays on every callback. arg1 of -1 means arg2 is a message to toast; any
        // other arg1 means arg2 is a ListBean to claim.
        requireView().findViewById<DiamondsContainer>(R.id.mDiamondContainer).listener = object : OnClickListener {
            override fun click(arg1: Int, arg2: Any) {
                mSoundPool!!.play(mVoice, 1f, 1f, 0, 0, 1f)
                if (arg1 == -1) {
                    val msg = arg2 as String
                    showToastMsg(msg)
                } else {
                    if (lastId != (arg2 as CouponMoneyBean.ListBean).index) {
                        // Taps stay blocked until the claim observer sets canClick back to true on
                        // any reply that is not null.
                        requireView().findViewById<DiamondsContainer>(R.id.mDiamondContainer).canClick = false
                        lastId = arg2.index
                        addCouponKing(arg2.index)
                        // The shown money is raised locally before the server confirms, and a
                        // failed claim reloads it from the server. Going through a double, the sum is
                        // rounded half-up to 5 decimals, so 1.2 plus 0.00003 shows 1.20003.
                        requireView().findViewById<TextView>(R.id.tvMoney).text = BigDecimal(
                            requireView().findViewById<TextView>(R.id.tvMoney).text.toString().toDouble()
                        ).add(
                            BigDecimal(arg2.value)
                        ).setScale(
                            5,
                            BigDecimal.ROUND_HALF_UP
                        ).toString()
                    }
                }
            }
        }
    }

    /**
     * The hasObservers check on couponKing keeps a second call from registering both observers
     * twice; the claim observer is added only inside that same check.
     */
    override fun initViewModel() {
        if (mViewModel == null) {
            mViewModel = ViewModelProviders.of(this).get(TribeViewModel::class.java)
        }
        if (!mViewModel!!.couponKing.hasObservers()) {
            mViewModel!!.couponKing.observe(this, Observer<ViewDataBean<RemoteResultBean<CouponMoneyBean>>> {
                if (it == null) {
                    dismissProgressDialog()
                    showToastMsg("数据出错啦")
                    return@Observer
                }
                when (it.status) {
                    PageStatus.Error -> {
                        dismissProgressDialog()
                        // Every status that is handled then calls refreshGetCouponKing with an
                        // empty map and false, unlike lazyLoad, which passes the user id and true.
                        mViewModel!!.refreshGetCouponKing(hashMapOf(), false)
                        showToastMsg(parseErrorDate(it.error!!.message).tip)
                    }
                    PageStatus.Empty -> {
                        dismissProgressDialog()
                        mViewModel!!.refreshGetCouponKing(hashMapOf(), false)
                        showToastMsg("数据出错啦")
                    }
                    PageStatus.Content -> {
                        dismissProgressDialog()
                        mViewModel!!.refreshGetCouponKing(hashMapOf(), false)
                        // A result counts only with code 200 and non-null data. The force value is
                        // kept for the workshop screen's extras.
                        if (it.data!!.code == 200 && it.data!!.data != null) {
                            quanValue = it.data!!.data!!.couponForce
                            requireView().findViewById<TextView>(R.id.tvMoney).text = it.data!!.data!!.couponKing
                            requireView().findViewById<TextView>(R.id.tvDiamond).text = it.data!!.data!!.couponForce
                            initDiamonds(it.data!!.data!!.list as MutableList<Any>)
                        } else {
                            showToastMsg("获取失败")
                        }
                    }
                    else -> {}
                }
            })

            // Every status handled here, including null, sets canClick back to true. Null, Error,
            // Empty and a code other than 200 all call lazyLoad, so the server's totals replace
            // the locally raised money. A code of 200 keeps the local figure.
            mViewModel!!.addCouponKing().observe(this, Observer<ViewDataBean<RemoteResultBean<Any>>> {
                if (it == null) {
                    requireView().findViewById<DiamondsContainer>(R.id.mDiamondContainer).canClick = true
                    // The null branch does not call refreshAddCouponKing, unlike the other
                    // branches.
                    lazyLoad()
                    showToastMsg("数据出错啦")
                    return@Observer
                }
                when (it.status) {
                    PageStatus.Error -> {
                        requireView().findViewById<DiamondsContainer>(R.id.mDiamondContainer).canClick = true
                        mViewModel!!.refreshAddCouponKing(hashMapOf(), false)
                        lazyLoad()
                        showToastMsg(parseErrorDate(it.error!!.message).tip)
                    }
                    PageStatus.Empty -> {
                        requireView().findViewById<DiamondsContainer>(R.id.mDiamondContainer).canClick = true
                        mViewModel!!.refreshAddCouponKing(hashMapOf(), false)
                        lazyLoad()
                        showToastMsg("数据出错啦")
                    }
                    PageStatus.Content -> {
                        requireView().findViewById<DiamondsContainer>(R.id.mDiamondContainer).canClick = true
                        mViewModel!!.refreshAddCouponKing(hashMapOf(), false)
                        if (it.data!!.code != 200) {
                            lazyLoad()
                            showToastMsg("领取失败")
                        }
                    }
                    else -> {}
                }
            })
        }
    }

    override fun onRestoreState(savedInstanceState: Bundle) {
        super.onRestoreState(savedInstanceState)
        // Reloads totals after a state restore, because the shown texts are not saved by this
        // class.
        lazyLoad()
    }

    /**
     * Does nothing while mViewModel is still null, so no request goes out before initViewModel has
     * run.
     */
    override fun lazyLoad() {
        mViewModel?.refreshGetCouponKing(hashMapOf(Pair("userId", AppUtils.getString("user_id", ""))), true)
    }

    /**
     * The sign is computed from the map while it holds only userId, index and timestamp, so it
     * must be added last. Adding it earlier would change what is hashed.
     */
    private fun addCouponKing(index: String) {
        val requestMap = hashMapOf<String, String>()
        requestMap["userId"] = AppUtils.getString("user_id", "")
        requestMap["index"] = index
        // A fresh millisecond timestamp makes each claim request, and so its sign, differ even for
        // the same index.
        requestMap["timestamp"] = System.currentTimeMillis().toString()
        requestMap["sign"] = AppUtils.getMapString(requestMap)
        mViewModel?.refreshAddCouponKing(requestMap, true)
    }

    /**
     * Runs on the main thread for the "freshCouponKing" tag; the string payload is ignored and
     * only triggers a reload.
     */
    @Subscribe(tags = [Tag("freshCouponKing")], thread = EventThread.MAIN_THREAD)
    fun receiveData(fresh: String) {
        lazyLoad()
    }

    override fun getViewLayoutId(): Int {
        return R.layout.fragment_tribe
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the loaded sample and the pool; initVoice builds a new one if views are set up
        // again.
        mSoundPool?.release()
        mSoundPool = null
    }
}
