/*
 * Shared base for fragments that defers view setup and data loading until the host activity is
 * created and the fragment is marked visible. onCreateView inflates the layout once, binds it and
 * wraps it in a LoadSir layout. onActivityCreated and setUserVisibleHint both route to lazyLoad,
 * which runs initView, presenter attach and initData a single time. The presenter is detached in
 * onDestroy, and state switching and navigation mirror the activity base, using the context saved
 * in onAttach.
 */
package com.calrorio.read.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calrorio.read.mode.callback.EmptyCallback;
import com.calrorio.read.mode.callback.ErrorCallback;
import com.calrorio.read.mode.callback.LoadingCallback;
import com.calrorio.read.ui.activity.CartoonActivity;
import com.calrorio.read.ui.activity.DetailsActivity;
import com.calrorio.read.ui.activity.LoginActivity;
import com.calrorio.read.ui.read.ReadActivity;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.components.support.RxFragment;

public abstract class BaseFragment<T extends BaseContract.Basepresenter> extends RxFragment implements BaseContract.Baseview {
    /**
     * Cached across onCreateView calls so the layout is inflated and bound only once.
     */
    private View mRootView;

    private LoadService loadService;

    private Unbinder unbinder;

    /**
     * Set in onActivityCreated; until then lazyLoad returns early, so a visibility hint that
     * arrives first only records isVisible.
     */
    private boolean isPrepared;
    /**
     * 是否第一次加载
     */
    private boolean isFirst = true;

    @Nullable
    protected T mPresenter;

    protected Context mContext;

    /**
     * Defaults to true so a fragment that never receives setUserVisibleHint still loads once
     * onActivityCreated runs.
     */
    protected boolean isVisible = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        inflaterView(inflater, container);
        showLoading(mRootView);
        // Returns the LoadSir wrapper rather than mRootView, so the state pages can replace the
        // content inside it.
        return loadService.getLoadLayout();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
        // For example, when a true hint has arrived earlier or none came at all, isVisible is true
        // and loading starts here; after a false hint it waits for the next true one.
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisible = isVisibleToUser;
        if (this.isVisible) {
            lazyLoad();
        }
    }

    protected void lazyLoad() {
        if (!isPrepared || !isVisible) {
            return;
        }
        //防止重复加载数据
        if (isFirst) {
            // After this first pass isFirst is false, so later visibility changes never rebuild
            // views or reload data; reloads come through the LoadSir retry or the subclass.
            initView(mRootView);
            attachView();
            initData();
            isFirst = false;
            return;
        }
    }

    protected abstract void initView(View view);

    /**
     * 初始化view
     */
    private void inflaterView(LayoutInflater inflater, @Nullable ViewGroup container) {
        if (mRootView == null) {
            mRootView = inflater.inflate(getLayoutId(), container, false);
            unbinder = ButterKnife.bind(this, mRootView);
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initData();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the bindings made in inflaterView, then detaches the presenter.
        unbinder.unbind();
        detachView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for building intents in the navigation helpers; onAttach runs before onCreateView,
        // so it is set by the time views exist.
        mContext = context;
    }

    private void attachView() {
        if (mPresenter != null) {
            mPresenter.attachview(this);
        }
    }

    private void detachView() {
        if (mPresenter != null) {
            mPresenter.destroyview();
        }
    }

    @Override
    public LoadService showLoading(View view) {
        // Each call replaces loadService; onCreateView registers the root view here, and a retry
        // tap shows the loading page and reruns initData.
        loadService = LoadSir.getDefault().register(view, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadService.showCallback(LoadingCallback.class);
                initData();
            }
        });
        return loadService;
    }

    @Override
    public void showSuccess() {
        if (loadService != null) {
            loadService.showSuccess();
        }
    }

    @Override
    public void showEmpty() {
        if (loadService != null) {
            loadService.showCallback(EmptyCallback.class);
        }
    }

    @Override
    public void showError() {
        if (loadService != null) {
            loadService.showCallback(ErrorCallback.class);
        }
    }

    @Override
    public <V> LifecycleTransformer<V> bindToLife() {
        return this.<V>bindToLifecycle();
    }

    /**
     * 跳转书籍详情
     *
     * @param bookid
     */
    protected void startDetailsActivity(int bookid) {
        Intent intent = new Intent();
        intent.setClass(mContext, DetailsActivity.class);
        intent.putExtra(DetailsActivity.BOOKID, bookid);
        startActivity(intent);
    }

    /**
     * 跳转登录
     */
    protected void startLoginActivity() {
        Intent intent = new Intent();
        intent.setClass(mContext, LoginActivity.class);
        startActivity(intent);
    }

    /**
     * 阅读
     *
     * @param bookid
     * @param type
     */
    protected void startReadActivity(int bookid, int type) {
        Intent intent = new Intent();
        // Type 2 opens CartoonActivity; any other type opens ReadActivity, each with the id under
        // its own BOOKID key.
        if (type == 2) {
            intent.putExtra(CartoonActivity.BOOKID, bookid);
            intent.setClass(mContext, CartoonActivity.class);
        } else {
            intent.putExtra(ReadActivity.BOOKID, bookid);
            intent.setClass(mContext, ReadActivity.class);
        }
        startActivity(intent);
    }

}
