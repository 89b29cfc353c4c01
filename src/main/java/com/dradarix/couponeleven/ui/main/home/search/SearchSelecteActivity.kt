/*
 * Runs a search entry screen that shows hot keywords from the server and the saved search history,
 * then opens a results screen for the chosen keyword. The integer extra "Type" picks goods mode
 * (0) or merchant mode (1). In goods mode the "GoodsType" extra sets the edit hint and decides
 * whether results open in the JD list screen or the general search screen. A typed or tapped hot
 * keyword goes through setKey, which updates historyList and saves it as JSON under a key chosen
 * by type, and then through setIntent. initHistoryFlowLayout reads that JSON back, so history
 * persists between visits and is redrawn on each resume after the first, and all network requests
 * share one CompositeDisposable that onDestroy disposes.
 */
package com.dradarix.couponeleven.ui.main.home.search

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.google.gson.Gson
import com.guluwa.yflowlayout.OnItemClickListener
import com.guluwa.yflowlayout.YFlowLayout
import com.dradarix.couponeleven.R
import com.dradarix.couponeleven.base.BaseActivity
import com.dradarix.couponeleven.data.bean.RemoteResultBean
import com.dradarix.couponeleven.data.bean.SearchHistoryBean
import com.dradarix.couponeleven.data.remote.retrofit.RetrofitWorker
import com.dradarix.couponeleven.data.remote.retrofit.exception.OtherException
import com.dradarix.couponeleven.utils.AppUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_searchselecte.*

class SearchSelecteActivity : BaseActivity() {
    // Hot keyword lists are filled only from a response with code 200 and non-empty data;
    // historyList holds the saved history for the current type, newest first.
    private var lifeHotKeyList = ArrayList<String>()
    private var goodsHotKeyList = ArrayList<String>()
    private var historyList = ArrayList<String>()
    // 0 means goods search and 1 merchant search; any other value gets the goods hint and goods
    // hot keys, but history is read from "searchHistory", setKey saves nothing and results open
    // LifeSearchResultActivity.
    private var type = 0
    private val disposables = CompositeDisposable()

    override fun getViewLayoutId(): Int {
        return R.layout.activity_searchselecte
    }

    // Falls back to "TB" when the extra is absent; only "JD" changes the target activity, while
    // "PDD" changes just the hint.
    private var goodsType = ""
    override fun initViews() {
        AppUtils.initImmersionBar(this, true)
        // Keeps the soft keyboard showing so the user can type at once.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        type = intent.getIntExtra("Type", 0)
        goodsType = intent.getStringExtra("GoodsType") ?: "TB"
        when (type) {
            0 -> {
                when (goodsType) {
                    "TB" -> basetitle_edit.hint = "搜索你感兴趣的商品"
                    "PDD" -> basetitle_edit.hint = "粘贴或输入拼多多宝贝标题"
                    "JD" -> basetitle_edit.hint = "粘贴或输入京东宝贝标题"
                    else -> basetitle_edit.hint = "搜索你感兴趣的商品"
                }

                getGoodsHotKey()
            }
            1 -> {
                basetitle_edit.hint = "搜所你感兴趣的商家"
                getLifeHotKey()
            }
            else -> {
                basetitle_edit.hint = "搜索你感兴趣的商品"
                getGoodsHotKey()
            }
        }
        // History is drawn here from stored JSON, without waiting for the hot keyword request.
        initHistoryFlowLayout(type)
        basetitle_llclose.setOnClickListener {
            AppUtils.hideInputBoard(this@SearchSelecteActivity, basetitle_edit)
            finish()
        }
        // Clearing stores an empty string, which initHistoryFlowLayout treats as no history and
        // answers by hiding the layout.
        searchselecte_imag_delete.setOnClickListener {
            when (type) {
                0-> AppUtils.setString("searchKey", "")
                1-> AppUtils.setString("searchHistory", "")
            }
            historyList.clear()
            initHistoryFlowLayout(type)
        }

        // Returns true only for the IME search action, so other editor actions keep their default
        // handling.
        basetitle_edit.setOnEditorActionListener { view, i, keyEvent ->
            when (i) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    // Trimming makes whitespace-only input count as empty, which shows the toast
                    // instead of searching.
                    val keyWord = basetitle_edit.text.toString().trim()
                    if (keyWord.isNotEmpty()) {
                        // setKey runs before setIntent so the history is saved before the results
                        // screen opens, and onResume can redraw it on return.
                        setKey(keyWord)
                        setIntent(keyWord)
                    } else {
                        showToastMsg("请输入搜索内容！")
                    }
                    true
                }
                else -> false
            }
        }
        basetitle_imag_delete.setOnClickListener {
            basetitle_edit.setText("")
        }
    }

    // Lets onResume skip its first call, when initViews has just drawn the history.
    private var isFirst = true

    // Chooses goods hot keys for type 0 and merchant hot keys otherwise; the network callbacks
    // call it with 0 or 1.
    private fun initFlowLayout(type: Int) {
        val hotList = if (type == 0) goodsHotKeyList else lifeHotKeyList
        // Clears old chips so a second response does not duplicate them.
        searchselecte_hotfl.removeAllViews()

        var flaglayoutInflater = LayoutInflater.from(this)
        // Each keyword becomes one TextView in list order, so the click position indexes hotList
        // directly.
        for (index in 0 until hotList.size) {
            var view = flaglayoutInflater.inflate(R.layout.hot_search_item, searchselecte_hotfl, false)
            (view as TextView).text = hotList[index]
            searchselecte_hotfl.addView(view)
        }

        searchselecte_hotfl.setListener(object : OnItemClickListener {
            override fun onClick(position: Int, view: View?) {
                val keyWord = hotList[position]
                // Same capped insert as setKey; setKey then finds the keyword already present and
                // only saves the list.
                if (!historyList.contains(keyWord)) {
                    if (historyList.size >= 10) {
                        historyList.removeAt(9)
                        historyList.add(0, keyWord)
                    } else {
                        historyList.add(0, keyWord)
                    }
                }
                setKey(keyWord)
                setIntent(keyWord)
            }
        })
        searchselecte_hotfl.visibility = View.VISIBLE
    }

    // Parses the stored SearchHistoryBean JSON for the type; on an empty string the layout is
    // hidden and historyList is left unchanged.
    private fun initHistoryFlowLayout(type: Int) {
        var json =
            when (type) {
                0 -> AppUtils.getString("searchKey", "")
                else -> AppUtils.getString("searchHistory", "")
            }

        if (json.isNotEmpty()) {
            // Cleared before refilling so redrawing on resume does not append duplicates.
            historyList.clear()
            var bean = Gson().fromJson(json, SearchHistoryBean::class.java)
            historyList.addAll(bean.list)
            searchselecte_oldfl.removeAllViews()

            var flaglayoutInflater = LayoutInflater.from(this)
            for (index in 0 until historyList.size) {
                var view =
                    flaglayoutInflater.inflate(R.layout.hot_search_item, searchselecte_oldfl, false)
                (view as TextView).text = historyList[index]
                searchselecte_oldfl.addView(view)
            }

            searchselecte_oldfl.setListener(object : OnItemClickListener {
                override fun onClick(position: Int, view: View?) {
                    val keyWord = historyList[position]
                    // A history tap opens results directly and does not reorder or save the
                    // history, unlike a hot keyword tap.
                    if (type == 0) {
                        var i: Intent
                        i = when (goodsType) {
                            "JD" -> Intent(this@SearchSelecteActivity, JDSearchGoodsListActivity::class.java)
                            else -> Intent(this@SearchSelecteActivity, HomeSearchActivity::class.java)
                        }
                        i.putExtra("KeyWord", keyWord)
                        i.putExtra("SearchType",goodsType)
                        startActivity(i)
                    } else {
                        var i = Intent(
                            this@SearchSelecteActivity,
                            LifeSearchResultActivity::class.java
                        )
                        i.putExtra("KeyWord", keyWord)
                        startActivity(i)
                    }
                }
            })
            searchselecte_oldfl.visibility = View.VISIBLE
        } else {
            searchselecte_oldfl.visibility = View.GONE
        }

    }

    // Keeps newest first and at most ten entries: with ten entries [a..j], a new "k" removes j at
    // index 9 and inserts k at 0, giving [k, a..i]. A keyword already present is not moved, but
    // the whole list is still saved as JSON.
    private fun setKey(keyWord: String) {
        if (!historyList.contains(keyWord)) {
            if (historyList.size >= 10) {
                historyList.removeAt(9)
                historyList.add(0, keyWord)
            } else {
                historyList.add(0, keyWord)
            }
        }
        // Only types 0 and 1 save history.
        when (type) {
            0 -> {
                AppUtils.setString("searchKey", Gson().toJson(SearchHistoryBean(historyList)))
            }
            1 -> {
                AppUtils.setString("searchHistory", Gson().toJson(SearchHistoryBean(historyList)))
            }
        }
    }

    // Both goods targets receive KeyWord and SearchType; the merchant target receives only
    // KeyWord.
    private fun setIntent(keyWord: String) {
        if (type == 0) {
            val i: Intent
            when (goodsType) {
                "JD" -> i = Intent(this@SearchSelecteActivity, JDSearchGoodsListActivity::class.java)
                else -> i = Intent(this@SearchSelecteActivity, HomeSearchActivity::class.java)
            }
            i.putExtra("KeyWord", keyWord)
            i.putExtra("SearchType",goodsType)
            startActivity(i)
        } else {
            val i = Intent(this@SearchSelecteActivity, LifeSearchResultActivity::class.java)
            i.putExtra("KeyWord", keyWord)
            startActivity(i)
        }
    }

    private fun getLifeHotKey() {
        var map = HashMap<String, String>()
        // Asks the server for ten hot keywords.
        map["num"] = "10"
        // The request runs on the io scheduler, and results come back on the main thread so onNext
        // can update views.
        disposables.add(RetrofitWorker.getRetrofitWorker().getLifeHotKey(map)
            .subscribeOn(Schedulers.io())
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribeWith(object : DisposableObserver<RemoteResultBean<List<String>>>() {
                override fun onNext(result: RemoteResultBean<List<String>>) {
                    // Only code 200 with non-empty data replaces the list and redraws the chips;
                    // in any other case the hot area is not redrawn.
                    if (result.code == 200) {
                        if (result.data!!.isNotEmpty()) {
                            lifeHotKeyList.clear()
                            lifeHotKeyList.addAll(result.data!!)
                            initFlowLayout(1)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    if (e is OtherException) {
                        // An OtherException's own message is shown; any other error shows a
                        // generic toast.
                        showToastMsg(e.msg)
                    } else {
                        showToastMsg("网络加载出错了！")
                    }
                }

                override fun onComplete() {

                }
            }))
    }

    private fun getGoodsHotKey() {
        var map = HashMap<String, String>()
        map["num"] = "10"
        disposables.add(RetrofitWorker.getRetrofitWorker().getHotKeyword(map)
            .subscribeOn(Schedulers.io())
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribeWith(object : DisposableObserver<RemoteResultBean<List<String>>>() {
                // Same handling as the merchant request, but it fills the goods list and draws it
                // with type 0.
                override fun onNext(result: RemoteResultBean<List<String>>) {
                    if (result.code == 200) {
                        if (result.data!!.isNotEmpty()) {
                            goodsHotKeyList.clear()
                            goodsHotKeyList.addAll(result.data!!)
                            initFlowLayout(0)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    if (e is OtherException) {
                        showToastMsg(e.msg)
                    } else {
                        showToastMsg("网络加载出错了！")
                    }
                }

                override fun onComplete() {

                }
            }))
    }

    override fun onResume() {
        super.onResume()
        // Redraws history on return, so a keyword saved by setKey before the results screen opened
        // shows up.
        if (!isFirst) {
            initHistoryFlowLayout(type)
        }
        isFirst = false
    }

    override fun onDestroy() {
        super.onDestroy()
        AppUtils.destroyImmersionBar(this)
        // Disposing cancels pending hot keyword requests so their callbacks no longer update views
        // after destroy.
        disposables.dispose()
    }

}
