/*
 * Holds profile fields: username and image, sex as an int, and name, tel and address strings. All
 * are read-only once filled.
 */
package com.calrorio.read.mode.bean;

public class UpdateInfoBean {
    private String username;
    private String image;
    private int sex;
    private String name;
    private String tel;
    private String address;

    public String getUsername() {
        return username;
    }

    public String getImage() {
        return image;
    }

    public int getSex() {
        return sex;
    }

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }

    public String getAddress() {
        return address;
    }
}
