/*
 * Shows a list of common problems in a RecyclerView, loaded through MeViewModel. initViews sets up
 * the immersion bar, the toolbar and a list holding one placeholder tip row. initViewModel
 * attaches a single observer to commonProblems and then asks for the data. Each Content, Error or
 * Empty result hides the progress dialog and calls freshGetCommonProblems again with false. It
 * then either passes the list to the adapter or rewrites the placeholder row's tip through
 * handleError.
 */
package com.dradarix.couponeleven.ui.main.me.problem

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.data.bean.CommonProblemBean
import com.dradarix.couponeleven.data.bean.PageTipBean
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.ViewDataBean
import com.dradarix.couponeleven.ui.adapter.ProblemListAdapter
import com.dradarix.couponeleven.ui.listener.OnClickListener
import com.dradarix.couponeleven.ui.viewmodel.MeViewModel
import com.dradarix.couponeleven.utils.AppUtils
import com.dradarix.fuquan.data.bean.PageStatus
import kotlinx.android.synthetic.main.activity_problem.*
import java.util.HashMap

class ProblemActivity : BaseActivity() {

    /**
     * Created lazily in initViewModel; the observer and its handlers force-unwrap it, so they rely
     * on that having run first.
     */
    private var mViewModel: MeViewModel? = null

    override fun initViews() {
        AppUtils.initImmersionBar(this, false)
        // topToolBar
        initToolBar()
        // recyclerView
        initRecyclerView()
    }

    /**
     * The back arrow just finishes the activity, and the title text is set in code rather than
     * from the layout.
     */
    private fun initToolBar() {
        ivBack.setOnClickListener {
            finish()
        }
        tvToolBarTitle.text = "常见问题"
    }

    private fun initRecyclerView() {
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        // The list starts with one PageTipBean (empty tip, zero status and src), so handleError
        // always has a row 0 to overwrite before any data arrives.
        val list = arrayListOf<Any>()
        list.add(PageTipBean("", 0, 0))
        // Item clicks are received but nothing is done with them.
        mRecyclerView.adapter = ProblemListAdapter(list, object : OnClickListener {
            override fun click(position: Int, item: Any) {

            }
        })
        (mRecyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
    }

    override fun initViewModel() {
        if (mViewModel == null) {
            mViewModel = ViewModelProviders.of(this).get(MeViewModel::class.java)
        }
        // The hasObservers check keeps a repeated initViewModel call from attaching a second
        // observer, which would handle every result twice.
        if (!mViewModel!!.commonProblems!!.hasObservers()) {
            mViewModel!!.commonProblems!!.observe(
                this,
                Observer<ViewDataBean<RemoteResultBean<List<CommonProblemBean>>>> { viewDataBean ->
                    if (viewDataBean == null) {
                        // A null emission is handled like a failed load: the dialog is hidden and
                        // the error tip is shown.
                        dismissProgressDialog()
                        handleError(parseErrorDate("数据出错啦"))
                        return@Observer
                    }
                    when (viewDataBean.status) {
                        PageStatus.Content -> {
                            dismissProgressDialog()
                            // After every result the view model is called again with an empty map
                            // and false, while the first request in getCommonProblems passes true.
                            mViewModel!!.freshGetCommonProblems(hashMapOf(), false)
                            val result = viewDataBean.data!!
                            // Only code 200 with non-null data counts as success; code 500, or 200
                            // with null data, shows the failure tip instead.
                            if (result.code == 200 && result.data != null) {
                                handleContent(result.data!!)
                            } else {
                                handleError(parseErrorDate("获取失败"))
                            }
                        }
                        PageStatus.Error -> {
                            dismissProgressDialog()
                            mViewModel!!.freshGetCommonProblems(hashMapOf(), false)
                            // The Error status is assumed to always carry a non-null error; its
                            // message becomes the tip.
                            val error = viewDataBean.error!!
                            handleError(parseErrorDate(error.message))
                        }
                        PageStatus.Empty -> {
                            dismissProgressDialog()
                            mViewModel!!.freshGetCommonProblems(hashMapOf(), false)
                            handleError(parseErrorDate("数据出错啦"))
                        }
                        else -> {}
                    }
                })
        }
        // getCommonProblems
        getCommonProblems()
    }

    /**
     * An empty list leaves the placeholder row in place and shows the no-data tip.
     */
    private fun handleContent(data: List<CommonProblemBean>) {
        if (data.isNotEmpty()) {
            (mRecyclerView.adapter as ProblemListAdapter).setData(data)
        } else {
            handleError(parseErrorDate("暂无数据"))
        }
    }

    private fun handleError(pageTipBean: PageTipBean) {
        // Tip, status and src are copied onto the existing row 0 object, and notifyItemChanged(0)
        // rebinds only that row. If row 0 is not a PageTipBean, the call does nothing.
        if ((mRecyclerView.adapter as ProblemListAdapter).getList()[0] is PageTipBean) {
            ((mRecyclerView.adapter as ProblemListAdapter).getList()[0] as PageTipBean).tip = pageTipBean.tip
            ((mRecyclerView.adapter as ProblemListAdapter).getList()[0] as PageTipBean).status = pageTipBean.status
            ((mRecyclerView.adapter as ProblemListAdapter).getList()[0] as PageTipBean).src = pageTipBean.src
            (mRecyclerView.adapter as ProblemListAdapter).notifyItemChanged(0)
        }
    }

    /**
     * Sends an empty parameter map, so the request needs no filters from this screen.
     */
    private fun getCommonProblems() {
        val params = HashMap<String, String>()
        mViewModel?.freshGetCommonProblems(params, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the immersion bar set up in initViews.
        AppUtils.destroyImmersionBar(this)
    }

    override fun getViewLayoutId(): Int {
        return R.layout.activity_problem
    }

}
