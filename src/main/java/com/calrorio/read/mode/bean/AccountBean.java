/*
 * Holds an account's image, username, remain, integral, money and invite fields. It has only
 * getters, so its fields are filled reflectively by field name, and unset ints read as 0 and unset
 * strings as null.
 */
package com.calrorio.read.mode.bean;

public class AccountBean {
    private String img;
    private String username;
    private int remain;
    private int integral;
    private int money;
    private String invate_code;
    private int is_invate;

    public String getImg() {
        return img;
    }

    public String getUsername() {
        return username;
    }

    public int getRemain() {
        return remain;
    }

    public int getIntegral() {
        return integral;
    }

    public int getMoney() {
        return money;
    }

    public String getInvate_code() {
        return invate_code;
    }

    public int getIs_invate() {
        return is_invate;
    }
}
