/*
 * Holds a token string and a new_user int flag, read-only once filled.
 */
package com.calrorio.read.mode.bean;

public class LoginBean {
    private String token;
    private int new_user;

    public String getToken() {
        return token;
    }

    public int getNew_user() {
        return new_user;
    }
}
