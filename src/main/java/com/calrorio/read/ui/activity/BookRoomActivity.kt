/*
 * Shows a paged list of books filtered by channel, category and status, which the user picks in a
 * side drawer. On load, initData asks the presenter for the drawer options and the first page
 * together, and both arrive in setBookRoomAll. Later filter saves and load-more pages go through
 * getBookRoomBody and come back to setBookRoomBody, which appends to mBodyAllList. The filter
 * fields and mPage are shared by all the listeners and resent with each request. An EventBus
 * message rebuilds the drawer, and onSubscribe and onComplete show and hide the loading dialog
 * around requests.
 */
package com.calrorio.read.ui.activity

import android.support.v4.widget.DrawerLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.view.ViewGroup

import com.calrorio.read.R
import com.calrorio.read.app.App
import com.calrorio.read.base.BaseActivtiy
import com.calrorio.read.constants.Constant
import com.calrorio.read.mode.bean.BookListBean
import com.calrorio.read.mode.bean.BookRoomDrawerBean
import com.calrorio.read.mode.callback.HttpResponse
import com.calrorio.read.mode.contract.BookRoomContract
import com.calrorio.read.mode.presenter.BookRoomPresenter
import com.calrorio.read.ui.adapter.BookListAdapter
import com.calrorio.read.ui.adapter.BookRoomDrawerAdapter
import com.calrorio.read.ui.dialog.LoadingDialog

import kotlinx.android.synthetic.main.activity_book_room.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BookRoomActivity : BaseActivtiy<BookRoomPresenter>(), BookRoomContract.View {

    /**
     * Becomes true after the first non-empty drawer response, so the drawer opens by itself only
     * once.
     */
    private var mfirst = false

    /**
     * Set back to 1 by reset and save, and raised by one on each load-more.
     */
    private var mPage: Int = 1//页码

    private var mSortid: Int = 0
    //status
    private var mFinish: Int = 0
    //要获取的频道
    private var mChannel: Int = 0


    /**
     * Holds the rows of every page loaded so far, and the whole list is handed to the adapter each
     * time.
     */
    private var mBodyAllList: ArrayList<BookListBean.ResultBean> = ArrayList()

    private lateinit var bookRoomDrawerAdapter: BookRoomDrawerAdapter


    private lateinit var bookRoomAdapter: BookListAdapter


    override fun getLayoutId(): Int {
        return R.layout.activity_book_room
    }

    override fun initLoadBefore() {
        EventBus.getDefault().register(this)
        title_txt.text = "分类"
        title_sign.text = "筛选"
        title_sign.textSize = 16f
        showLoading(refreshLayout)
        // Falls back to 0 when the extra is absent, and reset also sets it to 0.
        mChannel = intent.getIntExtra(CHANNELID, 0)
    }

    private fun initListener() {
        drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerStateChanged(newState: Int) {

            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

            }

            override fun onDrawerClosed(drawerView: View) {
                onDrawerClose()
            }

            override fun onDrawerOpened(drawerView: View) {

                drawerLayout.isClickable = true
                onDrawerOpen()
            }
        })
        title_back.setOnClickListener {
            finish()
        }

        title_sign.setOnClickListener {
            onDrawerOpen()
        }
        // Reset sets every filter back to 0, clears the drawer selections and reloads both the
        // drawer options and the first page through initData.
        tv_reset.setOnClickListener {
            mPage = 1
            mChannel = 0
            mSortid = 0
            mFinish = 0
            mBodyAllList.clear()
            bookRoomAdapter.notifyDataSetChanged()
            refreshLayout.setNoMoreData(false)
            bookRoomDrawerAdapter.map.clear()
            bookRoomDrawerAdapter.notifyDataSetChanged()
            initData()
            loadingDialog.show()
            onDrawerClose()
        }

        // The map keys are section indexes in the drawer data and the values are the selected item
        // positions. For example, with map {1→2} and data[1].title "分类", mSortid becomes
        // data[1].list[2].id. A section with no selection keeps its earlier value.
        tv_save.setOnClickListener {
            mPage = 1
            mBodyAllList.clear()
            bookRoomAdapter.notifyDataSetChanged()
            refreshLayout.setNoMoreData(false)
            for (key in bookRoomDrawerAdapter.map.keys) {
                val value = bookRoomDrawerAdapter.map[key]
                val bookRoomDrawerBean = bookRoomDrawerAdapter.data[key] as BookRoomDrawerBean
                val title = bookRoomDrawerBean.title
                if (title == "频道" && value != null) {
                    val bookRoomDrawerListBean = bookRoomDrawerAdapter.data[key].list[value] as BookRoomDrawerBean.ListBean
                    mChannel = bookRoomDrawerListBean.id
                }
                if (title == "分类" && value != null) {
                    val bookRoomDrawerListBean = bookRoomDrawerAdapter.data[key].list[value] as BookRoomDrawerBean.ListBean
                    mSortid = bookRoomDrawerListBean.id
                }
                if (title == "状态" && value != null) {
                    val bookRoomDrawerListBean = bookRoomDrawerAdapter.data[key].list[value] as BookRoomDrawerBean.ListBean
                    mFinish = bookRoomDrawerListBean.id
                }
            }
            onSubscribe()
            mPresenter?.getBookRoomBody(mPage,mChannel,mFinish,mSortid)
            onDrawerClose()
        }

        // The page number goes up before the request, so the next page is fetched with the current
        // filters.
        refreshLayout.setOnLoadMoreListener {
            mPage++
            mPresenter?.getBookRoomBody(mPage, mChannel, mFinish, mSortid)
        }
    }

    override fun initView() {
        loadingDialog = LoadingDialog(this@BookRoomActivity)
        mPresenter = BookRoomPresenter()

        // The drawer adapter takes mChannel, so it depends on the intent extra having been read
        // first.
        bookRoomDrawerAdapter = BookRoomDrawerAdapter(null, mChannel)
        recyclerView.layoutManager = LinearLayoutManager(App.mContext)
        recyclerView.adapter = bookRoomDrawerAdapter


        bookRoomAdapter = BookListAdapter(null)
        recyclerViewContent.layoutManager = LinearLayoutManager(App.mContext)
        recyclerViewContent.adapter = bookRoomAdapter
        bookRoomAdapter.setOnItemClickListener { adapter, view, position ->
            startDetailsActivity(bookRoomAdapter.data[position].articleid)
        }
        initListener()

    }

    override fun initData() {
        mPresenter?.getBookRoomAll(mChannel)
    }



    override fun setBookRoomAll(allList: MutableList<Any>?) {
        // allList must hold the drawer response at index 0 and the book page at index 1. These
        // casts are unchecked.
        val drawerResponse = allList?.get(0) as HttpResponse<List<BookRoomDrawerBean>>
        val bodyResponse = allList?.get(1) as HttpResponse<BookListBean>

        // Code 1 is treated as success, and other codes leave the drawer unchanged.
        if (drawerResponse.code == 1) {
            if (drawerResponse.data.isNotEmpty()) {

                bookRoomDrawerAdapter.setNewData(drawerResponse.data)
                if (!mfirst) {
                    onDrawerOpen()
                }
                mfirst = true
            }
        }
        if (bodyResponse.code == 1) {
            // The !! throws if a successful response carries null data.
            val result = bodyResponse.data!!.result
            if (result.isNotEmpty()) {
                showSuccess()
                mBodyAllList.addAll(result)
                bookRoomAdapter.setNewData(mBodyAllList)
            } else {
                //如果adapter中已有数据 则继续展示
                if (bookRoomAdapter.data.size > 0) {
                    showSuccess()
                } else {
                    showEmpty()
                }
            }
        } else {
            showError()
        }
    }

    override fun setBookRoomBodyFal(msg: String?) {
            // Clearing the data and setting an empty layout makes the list area show the empty
            // page.
            bookRoomAdapter.setNewData(null)
            bookRoomAdapter.setEmptyView(R.layout.loading_empty,
                    recyclerViewContent.parent as ViewGroup
            )
    }

    override fun setBookRoomBody(bookRoomBody: BookListBean?) {
        val result = bookRoomBody?.result
        // An empty page after earlier pages means the end of the list and stops further load-more.
        // An empty first page shows the empty view instead.
        if (result.isNullOrEmpty() || result!!.size <= 0) {
            //如果adapter中已有数据
            if (bookRoomAdapter.data.size > 0) {
                //没有更多数据
                refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                //如果adapter中没有数据 则展示空页面
                setBookRoomBodyFal("")
            }
        } else {
            if (result.isNotEmpty()) {

                mBodyAllList.addAll(result)
                bookRoomAdapter.setNewData(mBodyAllList)
            }
        }
    }

    /**
     * Runs on the main thread. The array holds the event key at index 0 and a channel id at index
     * 1, and parseInt throws if that id is not numeric.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(str: Array<String>) {
        if (str[0] == Constant.EB_BOOKROOMFILTERREFRESH) {
            mPresenter?.getBookRoomDrawer(Integer.parseInt(str[1]))
        }
    }

    private fun onDrawerOpen() {
        drawerLayout.openDrawer(ll_drawerLayout)

    }

    private fun onDrawerClose() {
        drawerLayout.closeDrawer(ll_drawerLayout)
    }

    override fun setBookRoomDrawer(bookRoomDrawer: List<BookRoomDrawerBean>?) {
        bookRoomDrawerAdapter.setNewData(bookRoomDrawer)
    }

    private lateinit var loadingDialog: LoadingDialog

    /**
     * Also called directly before the save request so the dialog shows while the filtered first
     * page loads.
     */
    override fun onSubscribe() {

        loadingDialog.show()
    }

    override fun onComplete() {
        loadingDialog.dismiss()
        // Ends the load-more spinner after every request, whatever its result.
        refreshLayout?.finishLoadMore()

    }

    companion object {
        const val CHANNELID = "channel_id"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initLoadBefore so the bus no longer sends events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this)
    }
}
