/*
 * Declares the task view and presenter pair. The presenter loads the task list, marks a task
 * finished by id and requests a sign. Start and end notifications bracket these calls.
 */
package com.calrorio.read.mode.contract;

import com.calrorio.read.base.BaseContract;
import com.calrorio.read.mode.bean.SignBean;
import com.calrorio.read.mode.bean.TaskBean;

import java.util.List;

public interface TaskContract {
    interface View extends BaseContract.Baseview{
        void setTaskList(List<TaskBean.ResultBean> taskBeans);
        /**
         * Takes no arguments, so the view is not told which task id finished.
         */
        void setTaskFinish();
        void setSign(SignBean signBean);
        void onSubscribe();
        void onComplete();
    }
    interface Presenter extends BaseContract.Basepresenter<View>{
        void getTaskList();
        void getTaskFinish(int id);
        void getSign();
    }
}
