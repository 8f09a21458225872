/*
 * Runs a book search screen on top of the presenter in SearchContract. On start it asks for hot
 * keywords, restores recent searches from SPUtils and shows both as tappable lists. A search or a
 * tap on a history row or keyword clears the accumulated results, asks the presenter for page 1
 * and swaps the history and keyword views for the result list. Load-more asks for later pages of
 * the same box text, and the presenter calls back setSearchBody, setSearchHot, onSubscribe and
 * onComplete. Back is two-staged: from results it returns to the history view, and from there it
 * closes the screen and saves the history as JSON.
 */
package com.calrorio.read.ui.activity

import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import com.calrorio.read.R
import com.calrorio.read.base.BaseActivtiy
import com.calrorio.read.constants.Constant
import com.calrorio.read.mode.bean.BookListBean
import com.calrorio.read.mode.bean.SearchListBean
import com.calrorio.read.mode.contract.SearchContract
import com.calrorio.read.mode.presenter.SearchPresenter
import com.calrorio.read.ui.adapter.SearchAdapter
import com.calrorio.read.ui.dialog.LoadingDialog
import com.calrorio.read.utils.SystemUtil
import com.google.gson.Gson
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

import kotlinx.android.synthetic.main.activity_search.*

class SearchActivity : BaseActivtiy<SearchPresenter>(), SearchContract.View {
    // Page number sent to getSearchBody: set to 1 by initSearchData and raised by one on each
    // load-more.
    private var mPage = 1
    // Recent queries with the newest first, because initSearchData inserts at index 0; initHistory
    // cuts it to five from the end.
    private var mHistroyList = ArrayList<String>()
    // Scratch copy used by initSearchData to drop earlier copies of the current query.
    private var mHistroyDelList = ArrayList<String>()
    // Results from every page fetched so far for the current query; cleared when a new search
    // starts.
    private var mBodyAllList = ArrayList<BookListBean.ResultBean>()
    // Hot keywords backing the tag adapter; setSearchHot appends and never clears it.
    private var keyList = java.util.ArrayList<String>()
    private lateinit var searchAdapter: SearchAdapter
    private lateinit var loadingDialog: LoadingDialog
    // True while the history view is shown, so back finishes the activity; false once results are
    // on screen.
    private var isBackFinish = true

    override fun initLoadBefore() {
        tv_cancel.setOnClickListener { onBackPressed() }
        refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Pages are requested for whatever text is in the box at this moment.
                mPage++
                isBackFinish = false
                mPresenter?.getSearchBody(et_search.text.toString(), mPage)
            }

        })

    }

    override fun initView() {
        loadingDialog = LoadingDialog(this)
        // Calls through mPresenter use ?., so they are skipped while it is still null.
        mPresenter = SearchPresenter()
        //按顺序存的历史；没有时读旧版存的无序集合
        (SPUtils.getInstance().getString("searchHistoryList", null)?.let { Gson().fromJson(it, Array<String>::class.java).asList() }
                ?: SPUtils.getInstance().getStringSet(Constant.SP_SEARCHHISTORY, null))?.run {
            for (item in this) {
                mHistroyList.add(item)
            }
        }
        // Runs before any search, so the list first shown is the stored one, cut to five.
        initHistory()
        recyclerViewList.layoutManager = LinearLayoutManager(this)
        searchAdapter = SearchAdapter(null)
        recyclerViewList.adapter = searchAdapter
        // Opens the book whose articleid sits at the tapped position of the adapter's data.
        searchAdapter.setOnItemClickListener { adapter, view, position ->
            startDetailsActivity(searchAdapter.data[position].articleid)
        }
        // Only the keyboard's search action starts a search; returning true consumes that action.
        et_search.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                initSearchData()
                true
            } else
                false

        }
    }


    /***
     * 执行搜索时
     */
    private fun initSearchData() {
        mPage = 1
        refreshLayout.setNoMoreData(false)
        ll_search_history.visibility = View.GONE
        tv_search_all.visibility = View.GONE
        flowLayout.visibility = View.GONE
        tv_search_title.visibility = View.GONE
        recyclerViewList.visibility = View.VISIBLE
        refreshLayout.visibility = View.VISIBLE
        // Example: history [a, b, c] and query b gives [b, a, c]; the list is not cut to five
        // until initHistory next runs.
        mHistroyDelList.clear()
        mHistroyDelList.addAll(mHistroyList)
        // Iterating mHistroyList while removing from the copy avoids changing the list being
        // looped over.
        for (item in mHistroyList) {
            if (et_search.text.toString() == item) {
                mHistroyDelList.remove(item)
            }
        }
        mHistroyList.clear()
        mHistroyList.addAll(mHistroyDelList)
        mHistroyList.add(0, et_search.text.toString())
        // Emptied first so setSearchBody appends page 1 to an empty list instead of to the old
        // query's results.
        mBodyAllList.clear()
        searchAdapter.notifyDataSetChanged()
        isBackFinish = false
        loadingDialog.show()
        mPresenter?.getSearchBody(et_search.text.toString(), mPage)
    }

    /***
     * 加载搜索历史
     */
    private fun initHistory() {

        if (mHistroyList.size > 0) {
            if (mHistroyList.size > 5) {
                // keep only the five most recent entries
                while (mHistroyList.size > 5) {
                    // Removing from the end drops the oldest entries, e.g. seven entries become
                    // the first five.
                    mHistroyList.removeAt(mHistroyList.size - 1)
                }
            }

            tv_search_all.visibility = View.VISIBLE
            ll_search_history.visibility = View.VISIBLE

            // Rows are rebuilt from scratch on each call, so calling again after a delete or back
            // does not duplicate them.
            ll_search_history.removeAllViews()
            for (item in mHistroyList) {
                val historyView = LayoutInflater.from(this).inflate(R.layout.view_at_serach, null)
                val tvName = historyView.findViewById<TextView>(R.id.tv_view_name)
                val ivClose = historyView.findViewById<ImageView>(R.id.iv_view_close)
                tvName.text = item
                ivClose.setOnClickListener {
                    // Removes the first equal string, then rebuilds the rows from the shortened
                    // list.
                    mHistroyList.remove(item)
                    initHistory()
                }
                historyView.setOnClickListener {
                    et_search.setText(item)
                    // Puts the cursor after the text before searching for this history entry.
                    et_search.setSelection(et_search.text.toString().length)
                    initSearchData()
                }
                ll_search_history.addView(historyView)

            }


        } else {
            tv_search_all.visibility = View.GONE
            ll_search_history.visibility = View.GONE
        }
    }

    override fun initData() {
        mPresenter?.getSearchHot()
    }


    // A page with results is appended and the whole accumulated list is handed to the adapter,
    // with the query passed to setKeyword. An empty page shows the empty layout if nothing is
    // listed yet, and otherwise marks paging as finished.
    override fun setSearchBody(searchBody: BookListBean?) {
        if (searchBody?.result?.size!! > 0) {
            mBodyAllList.addAll(searchBody?.result!!)
            searchAdapter.setKeyword(et_search.text.toString())
            searchAdapter.setNewData(mBodyAllList)
        } else {
            if (searchAdapter.data.size == 0) {
                searchAdapter.setEmptyView(R.layout.loading_empty, recyclerViewList.parent as ViewGroup)
            } else {
                refreshLayout?.finishLoadMoreWithNoMoreData()
            }
        }
    }

    override fun setSearchHot(searchListBean: List<SearchListBean>?) {
        // Fills keyList and installs a TagAdapter whose tags are padded 12sp text views.
        if (searchListBean?.size!! > 0) {
            tv_search_title.text = getString(R.string.search_tv_search_dajia)
            for (index in 0 until searchListBean.size) {
                keyList.add(searchListBean[index].keyName)
            }
            flowLayout.adapter = object : TagAdapter<String>(keyList) {
                override fun getView(parent: FlowLayout, position: Int, s: String): View {
                    val textView = TextView(this@SearchActivity)
                    textView.setTextColor(ContextCompat.getColor(this@SearchActivity, R.color.blue_88))
                    textView.textSize = 12f
                    textView.setPadding(SizeUtils.dp2px(10f), SizeUtils.dp2px(5f), SizeUtils.dp2px(10f), SizeUtils.dp2px(5f))
                    textView.text = s
                    textView.setBackgroundResource(R.drawable.sp_check_nomul)
                    return textView
                }
            }
            // Tapping a keyword fills the box and runs a new search for it, just as a history row
            // does.
            flowLayout.setOnTagClickListener { view, position, parent ->
                et_search.setText(keyList[position])
                et_search.setSelection(et_search.text.toString().length)
                initSearchData()
                true
            }
        }

    }

    override fun onSubscribe() {
        // Shown when the presenter's request starts; initSearchData also shows it before calling.
        loadingDialog?.run { show() }
    }

    override fun onComplete() {
        // Ends both the dialog and any running load-more animation, whether the request was a
        // first page or a later one.
        loadingDialog?.run { dismiss() }
        refreshLayout.finishLoadMore()
    }

    override fun onBackPressed() {
        if (isBackFinish) {
            finish()
            // Saved under the same key initView reads first; more than five entries may be saved,
            // and they are cut on the next load.
            SPUtils.getInstance().put("searchHistoryList", Gson().toJson(mHistroyList))
        } else {
            isBackFinish = true
            // Rebuilding here puts the latest query at the top and cuts the list to five.
            initHistory()
            tv_search_title.text = getString(R.string.search_tv_search_dajia)
            ll_search_history.visibility = View.VISIBLE
            tv_search_all.visibility = View.VISIBLE
            flowLayout.visibility = View.VISIBLE
            tv_search_title.visibility = View.VISIBLE
            recyclerViewList.visibility = View.GONE
            refreshLayout.visibility = View.GONE
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_search
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Each touch goes to SystemUtil.keyboardPackUp first and is then dispatched as usual.
        SystemUtil.keyboardPackUp(ev, this)
        return super.dispatchTouchEvent(ev)
    }
}
