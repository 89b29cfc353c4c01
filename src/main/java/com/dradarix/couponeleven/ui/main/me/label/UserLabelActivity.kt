/*
 * Screen for picking user tags from a list and saving the checked ones. initViewModel gets a
 * MeViewModel, registers observers on its allTag and saveTag streams once, then asks for all tags
 * for the stored user id. The adapter starts with a single PageTipBean placeholder: loaded tags
 * replace the list through setData, and failures rewrite the placeholder in place through
 * handleError. Pressing back runs saveTag, which collects checked child tags into a bracketed id
 * list, signs the request and submits it. The screen closes when the save returns code 200 or when
 * nothing was checked.
 */
package com.dradarix.couponeleven.ui.main.me.label

import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.data.bean.PageTipBean
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.UserTagBean
import com.dradarix.couponeleven.data.bean.ViewDataBean
import com.dradarix.couponeleven.ui.adapter.UserLabelAdapter
import com.dradarix.couponeleven.ui.listener.OnClickListener
import com.dradarix.couponeleven.ui.viewmodel.MeViewModel
import com.dradarix.couponeleven.utils.AppUtils
import com.dradarix.fuquan.data.bean.PageStatus

/**
 * 用户标签
 */
class UserLabelActivity : BaseActivity() {

    /**
     * Created lazily in initViewModel and reused if that method runs again.
     */
    private var mViewModel: MeViewModel? = null

    override fun initViews() {
        // Back does not simply close the screen; saveTag decides whether to finish now or after
        // the save result arrives.
        findViewById<TextView>(R.id.tvBack).setOnClickListener {
            saveTag()
        }

        initRecyclerView()
    }

    private fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = LinearLayoutManager(this)
        // Index 0 holds the placeholder that handleError edits, so the adapter must start with
        // exactly this tip item; its click callback does nothing.
        findViewById<RecyclerView>(R.id.mRecyclerView).adapter =
                UserLabelAdapter(arrayListOf(PageTipBean("", 0, 0)), object : OnClickListener {
                    override fun click(position: Int, data: Any) {

                    }
                })
    }

    override fun initViewModel() {
        if (mViewModel == null) {
            mViewModel = ViewModelProviders.of(this).get(MeViewModel::class.java)
        }

        // Both observers are added only when allTag has none yet, so running initViewModel again
        // does not stack duplicate observers on either stream.
        if (!mViewModel!!.allTag!!.hasObservers()) {
            mViewModel!!.allTag!!.observe(this,
                    Observer<ViewDataBean<RemoteResultBean<List<UserTagBean>>>> { bean ->
                        when {
                            bean == null -> handleError(parseErrorDate("数据出错啦"))
                            bean.status == PageStatus.Error -> {
                                // After each terminal allTag result, freshGetAllTag is called
                                // again with an empty map and false.
                                mViewModel!!.freshGetAllTag(HashMap(), false)
                                handleError(parseErrorDate(bean.error!!.message))
                            }
                            bean.status == PageStatus.Empty -> {
                                mViewModel!!.freshGetAllTag(HashMap(), false)
                                handleError(parseErrorDate("数据出错啦"))
                            }
                            bean.status == PageStatus.Content -> {
                                mViewModel!!.freshGetAllTag(HashMap(), false)
                                // Only code 200 with a non-null payload counts as content; any
                                // other Content result shows the failure tip.
                                if (bean.data!!.code == 200 && bean.data!!.data != null) {
                                    handleContent(bean.data!!.data!!)
                                } else {
                                    handleError(parseErrorDate("获取失败"))
                                }
                            }
                        }
                    })


            mViewModel!!.saveTag()!!.observe(this,
                    Observer<ViewDataBean<RemoteResultBean<Any>>> { bean ->
                        when {
                            bean == null -> {
                                dismissProgressDialog()
                                showToastMsg("数据出错啦")
                            }
                            // Only the save stream shows a progress dialog; the allTag observer
                            // has no Loading branch, so loading states there are ignored.
                            bean.status == PageStatus.Loading -> {
                                showProgressDialog("请稍候")
                            }
                            bean.status == PageStatus.Error -> {
                                dismissProgressDialog()
                                mViewModel!!.freshSaveTag(HashMap(), false)
                                showToastMsg(bean.error!!.message)
                            }
                            bean.status == PageStatus.Empty -> {
                                dismissProgressDialog()
                                mViewModel!!.freshSaveTag(HashMap(), false)
                                showToastMsg("数据出错啦")
                            }
                            bean.status == PageStatus.Content -> {
                                dismissProgressDialog()
                                mViewModel!!.freshSaveTag(HashMap(), false)
                                // On code 200 the screen closes; any other code keeps it open so
                                // the user can try again.
                                if (bean.data!!.code == 200) {
                                    showToastMsg("保存成功")
                                    finish()
                                } else {
                                    showToastMsg("保存失败")
                                }
                            }
                        }
                    })
        }

        // The request is sent after the observers are registered, so its results reach them.
        getAllTag()
    }

    override fun getViewLayoutId(): Int {
        return R.layout.activity_user_label
    }

    private fun handleContent(data: List<UserTagBean>) {
        // An empty tag list is treated like an error and shows the no-tags tip in the placeholder
        // row.
        if (data.isNotEmpty()) {
            (findViewById<RecyclerView>(R.id.mRecyclerView).adapter as UserLabelAdapter).setData(data)
        } else {
            handleError(parseErrorDate("暂无标签"))
        }
    }

    private fun handleError(pageTipBean: PageTipBean) {
        val adapter = findViewById<RecyclerView>(R.id.mRecyclerView).adapter as UserLabelAdapter
        // This only has an effect while row 0 is still the placeholder; after setData has replaced
        // the list, errors change nothing on screen.
        if (adapter.list[0] is PageTipBean) {
            ((findViewById<RecyclerView>(R.id.mRecyclerView).adapter as UserLabelAdapter)
                    .list[0] as PageTipBean).tip = pageTipBean.tip

            ((findViewById<RecyclerView>(R.id.mRecyclerView).adapter as UserLabelAdapter)
                    .list[0] as PageTipBean).status = pageTipBean.status

            ((findViewById<RecyclerView>(R.id.mRecyclerView).adapter as UserLabelAdapter)
                    .list[0] as PageTipBean).src = pageTipBean.src

            (findViewById<RecyclerView>(R.id.mRecyclerView).adapter as UserLabelAdapter)
                    .notifyItemChanged(0)
        }
    }


    private fun getAllTag() {
        val map = HashMap<String, String>()
        // The user id is read from the stored "user_id" value, with an empty string as the
        // default.
        map["userId"] = AppUtils.getString("user_id", "")
        mViewModel?.freshGetAllTag(map, true)
    }

    private fun saveTag() {
        val tagIds = StringBuilder()
        tagIds.append("[")
        val adapter = findViewById<RecyclerView>(R.id.mRecyclerView).adapter as UserLabelAdapter
        for (userTagBean in adapter.list) {
            if (userTagBean is UserTagBean) {
                for (son in userTagBean.sons) {
                    // A null checked flag counts as unchecked.
                    if (son.checked != null && son.checked!!) {
                        tagIds.append(son.id.toString() + ",")
                    }
                }
            }
        }

        // If no child tag is checked, the buffer is still just "[", so the screen closes without
        // sending a save.
        if (tagIds.toString() == "[") {
            finish()
            return
        }

        println(tagIds.toString())

        val map = HashMap<String, String>()
        map["userId"] = AppUtils.getString("user_id", "")
        // The trailing comma is swapped for "]"; for example, checked ids 3 and 7 build "[3,7,"
        // and are sent as "[3,7]".
        map["tagids"] = tagIds.toString().substring(0, tagIds.toString().length - 1) + "]"
        map["timestamp"] = System.currentTimeMillis().toString()
        // The signature is computed from userId, tagids and timestamp, before the sign key itself
        // is added to the map.
        map["sign"] = AppUtils.getMapString(map)

        mViewModel?.freshSaveTag(map, true)
    }
}
