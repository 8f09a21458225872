/*
 * Login contract covering phone login with verification code or password, third-party login with
 * profile fields and an openid, and code requests. setLogin receives an int type alongside the
 * bean.
 */
package com.calrorio.read.mode.contract;

import com.calrorio.read.base.BaseContract;
import com.calrorio.read.mode.bean.LoginBean;

public interface LoginContract {
    interface View extends BaseContract.Baseview{
        void setLogin(LoginBean loginBean,int type);
        void setVCode();
    }
    interface Presenter extends BaseContract.Basepresenter<View>{
        void getLogin(String phone, String vcode, String pwd);
        void getOtherLogin(String username, String sex ,String openid, String image);
        void getVCode(String phone);
    }
}
