/*
 * Collects a feedback text and optional pictures, then submits them through MeViewModel in two
 * stages. Pictures are picked one at a time with Boxing, compressed, and the compressed paths are
 * stored in the grid adapter at the tapped slot. Submitting first uploads the joined non-empty
 * paths with freshUploadMultiPics. When that LiveData reports Content with code 200, its data
 * string goes to addFeedback, which signs and sends the feedback. If there are no picture paths,
 * the upload stage is skipped and addFeedback runs directly with an empty string.
 */
package com.dradarix.couponeleven.ui.main.me.feedback

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bilibili.boxing.Boxing
import com.bilibili.boxing.model.config.BoxingConfig
import com.bilibili.boxing.model.entity.impl.ImageMedia
import com.bilibili.boxing.utils.ImageCompressor
import com.bilibili.boxing_impl.ui.BoxingActivity
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.ViewDataBean
import com.dradarix.couponeleven.ui.adapter.FeedbackPicsListAdapter
import com.dradarix.couponeleven.ui.listener.OnClickListener
import com.dradarix.couponeleven.ui.viewmodel.MeViewModel
import com.dradarix.couponeleven.utils.AppUtils
import com.dradarix.fuquan.data.bean.PageStatus

class FeedbackActivity : BaseActivity() {
    /**
     * Ties the Boxing picker launch to the check in onActivityResult, so both places must use this
     * same value.
     */
    private val REQUEST_CODE = 101
    /**
     * Holds the grid slot tapped last and stays -1 until the first tap; onActivityResult passes it
     * to addData so the picked picture lands in that slot.
     */
    private var selectPosition = -1
    private var mViewModel: MeViewModel? = null

    override fun initViews() {
        AppUtils.initImmersionBar(this, false)
        initToolBar()
        initRecyclerView()
        findViewById<TextView>(R.id.tvUploadProblem).setOnClickListener { uploadMultiPics() }
    }

    private fun initToolBar() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tvToolBarTitle).text = "问题反馈"
    }

    private fun initRecyclerView() {
        // Three columns with vertical scrolling turned off, so the grid is laid out in full inside
        // its parent instead of scrolling by itself.
        findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager =
            object : GridLayoutManager(this, 3) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
        // The list starts with one empty string; uploadMultiPics skips "" entries, so that entry
        // counts as a slot without a picture.
        val list: MutableList<String> = ArrayList()
        list.add("")
        findViewById<RecyclerView>(R.id.mRecyclerView).adapter = FeedbackPicsListAdapter(list,
            object : OnClickListener {
                // Each tap records the slot and opens the single-image picker with a camera entry;
                // the picked image comes back through onActivityResult under REQUEST_CODE.
                override fun click(position: Int, data: Any) {
                    selectPosition = position
                    val config =
                        BoxingConfig(BoxingConfig.Mode.SINGLE_IMG).needCamera(R.drawable.camera_white_icon)
                    Boxing.of(config).withIntent(this@FeedbackActivity, BoxingActivity::class.java)
                        .start(this@FeedbackActivity, REQUEST_CODE)
                }
            })
    }

    private fun uploadMultiPics() {
        // The text is checked before any upload, so no pictures are sent for feedback with no
        // content.
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.etFeedbackContent).text)) {
            showToastMsg("请输入问题内容")
            return
        }
        if ((findViewById<RecyclerView>(R.id.mRecyclerView).adapter as FeedbackPicsListAdapter)
                .list.isEmpty()
        ) {
            addFeedback("")
        } else {
            // Each non-empty path is followed by a comma, so ["", "/a.jpg", "/b.jpg"] becomes
            // "/a.jpg,/b.jpg," with a trailing comma.
            val stringBuffer = StringBuffer()
            for (i in (findViewById<RecyclerView>(R.id.mRecyclerView).adapter
                    as FeedbackPicsListAdapter).list.indices) {
                val path =
                    (findViewById<RecyclerView>(R.id.mRecyclerView).adapter
                            as FeedbackPicsListAdapter).list[i]
                if (path != "") {
                    stringBuffer.append(path + ",")
                }
            }
            // If every entry was "", the buffer stays empty and the feedback is sent without
            // images.
            if (stringBuffer.toString() != "") {
                val params = HashMap<String, String>()
                params["files"] = stringBuffer.toString()
                mViewModel?.freshUploadMultiPics(params, true)
            } else {
                addFeedback("")
            }
        }
    }

    private fun addFeedback(imgs: String) {
        // Checked again because this method is also reached from the upload observer after a
        // network round trip.
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.etFeedbackContent).text)) {
            showToastMsg("请输入问题内容")
            return
        }
        val params = HashMap<String, String>()
        params["userId"] = AppUtils.getString("user_id", "")
        params["content"] = findViewById<EditText>(R.id.etFeedbackContent).text.toString().trim()
        // An empty string or the literal "[]" both leave the imgs key out of the request.
        if (imgs != "" && imgs != "[]") {
            params["imgs"] = imgs
        }
        // The timestamp must be in the map before the sign is computed, and sign must be added
        // last, so it covers userId, content, imgs if present and timestamp.
        params["timestamp"] = System.currentTimeMillis().toString()
        params["sign"] = AppUtils.getMapString(params)
        mViewModel?.freshAddFeedback(params, true)
    }

    /**
     * The ViewModel is created once; the hasObservers guard stops a second call from registering
     * both observers again, which would repeat toasts and addFeedback calls.
     */
    override fun initViewModel() {
        if (mViewModel == null) {
            mViewModel = ViewModelProviders.of(this).get(
                MeViewModel::class.java
            )
        }
        if (!mViewModel!!.uploadMultiPics()!!.hasObservers()) {
            mViewModel!!.uploadMultiPics()!!.observe(this, Observer { uploadMultiPics: ViewDataBean<RemoteResultBean<Any>>? ->
                if (uploadMultiPics == null) {
                    dismissProgressDialog()
                    showToastMsg("数据出错啦")
                    return@Observer
                }
                when (uploadMultiPics.status) {
                    // The progress dialog opened here is not dismissed on a successful upload, so
                    // it stays up while the addFeedback request that follows runs.
                    PageStatus.Loading -> showProgressDialog("请稍候")
                    PageStatus.Content -> {
                        // Each terminal state calls the matching fresh method again with an empty
                        // map and false, before the result is handled.
                        mViewModel!!.freshUploadMultiPics(HashMap(), false)
                        // Only code 200 with non-null data moves on; the data is converted with
                        // toString and passed unchanged as imgs.
                        if (uploadMultiPics.data!!.code == 200 && uploadMultiPics.data!!.data != null) {
                            addFeedback(uploadMultiPics.data!!.data!!.toString())
                        } else {
                            dismissProgressDialog()
                            showToastMsg("提交失败")
                        }
                    }
                    PageStatus.Error -> {
                        dismissProgressDialog()
                        mViewModel!!.freshUploadMultiPics(HashMap(), false)
                        showToastMsg(parseErrorDate(uploadMultiPics.error!!.message).tip)
                    }
                    PageStatus.Empty -> {
                        dismissProgressDialog()
                        mViewModel!!.freshUploadMultiPics(HashMap(), false)
                        showToastMsg("数据出错啦")
                    }
                    else -> {
                    }
                }
            })
            mViewModel!!.addFeedback()!!.observe(this, Observer { status: ViewDataBean<RemoteResultBean<Any>>? ->
                if (status == null) {
                    dismissProgressDialog()
                    showToastMsg("数据出错啦")
                    return@Observer
                }
                when (status.status) {
                    PageStatus.Loading -> showProgressDialog("请稍候")
                    PageStatus.Content -> {
                        dismissProgressDialog()
                        mViewModel!!.freshAddFeedback(HashMap(), false)

                        // On code 200 the screen closes; any other code keeps it open so the user
                        // can retry.
                        if (status.data!!.code == 200) {
                            showToastMsg("提交成功")
                            finish()
                        } else {
                            showToastMsg("提交失败")
                        }
                    }
                    PageStatus.Error -> {
                        dismissProgressDialog()
                        mViewModel!!.freshAddFeedback(HashMap(), false)
                        showToastMsg(parseErrorDate(status.error!!.message).tip)
                    }
                    PageStatus.Empty -> {
                        dismissProgressDialog()
                        mViewModel!!.freshAddFeedback(HashMap(), false)
                        showToastMsg("数据出错啦")
                    }
                    else -> {
                    }
                }
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or a missing intent leaves the grid unchanged.
        if (resultCode == RESULT_CANCELED) {
            return
        }
        if (data == null) {
            return
        }
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE) {
                val result =
                    Boxing.getResult(data)
                if (result != null) {
                    (result[0] as ImageMedia).compress(ImageCompressor(this))
                    if ((result[0] as ImageMedia).compressPath != null) {
                        (findViewById<RecyclerView>(R.id.mRecyclerView).adapter as FeedbackPicsListAdapter).addData(
                            (result[0] as ImageMedia).compressPath, selectPosition
                        )
                    } else {
                        showToastMsg("图片选择失败，请重新选择")
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the initImmersionBar call in initViews.
        AppUtils.destroyImmersionBar(this)
    }

    override fun getViewLayoutId(): Int {
        return R.layout.activity_feedback
    }
}
