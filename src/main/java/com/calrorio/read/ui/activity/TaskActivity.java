/*
 * Runs the task center. The presenter loads the task list into the adapter, and tapping a task
 * whose status is 1 asks the presenter to finish it. The title's sign view requests a sign-in,
 * whose result shows a coin dialog. Both finishing a task and signing in reload the whole list,
 * and onSubscribe/onComplete show and hide a loading dialog around requests.
 */
package com.calrorio.read.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrorio.read.R;
import com.calrorio.read.base.BaseActivtiy;
import com.calrorio.read.mode.bean.SignBean;
import com.calrorio.read.mode.bean.TaskBean;
import com.calrorio.read.mode.contract.TaskContract;
import com.calrorio.read.mode.presenter.TaskPresenter;
import com.calrorio.read.ui.adapter.TaskAdapter;
import com.calrorio.read.ui.dialog.DialogSignView;
import com.calrorio.read.ui.dialog.LoadingDialog;

import java.util.List;

/**
 * 任务中心
 */
public class TaskActivity extends BaseActivtiy<TaskPresenter> implements TaskContract.View {
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Holds the current task list; each result replaces it whole.
     */
    private TaskAdapter taskAdapter;
    private LoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task;
    }

    @Override
    protected void initLoadBefore() {
        titleTxt.setText("任务中心");
        showLoading(recyclerView);
    }

    @Override
    protected void initView() {
        loadingDialog = new LoadingDialog(this);
        // The presenter is created here, before initData and the item click listener use it.
        mPresenter = new TaskPresenter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        taskAdapter = new TaskAdapter(null);
        recyclerView.setAdapter(taskAdapter);
        taskAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TaskBean.ResultBean item = taskAdapter.getData().get(position);
                // Only items with status 1 send a finish request; taps on any other status do
                // nothing.
                if (item.getStatus() == 1) {
                    mPresenter.getTaskFinish(item.getId());
                }
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getTaskList();
    }

    @OnClick({R.id.back_view, R.id.title_sign})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
            case R.id.title_sign:
                mPresenter.getSign();
                break;
        }
    }

    @Override
    public void setTaskList(List<TaskBean.ResultBean> taskBeans) {
        // setNewData replaces the list, so a reload never leaves stale rows.
        taskAdapter.setNewData(taskBeans);
    }

    @Override
    public void setTaskFinish() {
        // After a task finishes, the list is fetched again so item statuses come from the server.
        mPresenter.getTaskList();
    }

    @Override
    public void setSign(SignBean signBean) {
        // Shows the coins earned from the sign-in result, then reloads the tasks, since signing
        // may change their state.
        new DialogSignView(this, signBean.getCoin()).showDialog();
        mPresenter.getTaskList();
    }

    @Override
    public void onSubscribe() {
        loadingDialog.show();
    }

    @Override
    public void onComplete() {
        loadingDialog.dismiss();
    }
}
