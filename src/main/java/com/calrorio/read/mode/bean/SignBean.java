/*
 * Holds one coin count as an int, which reads 0 when unset.
 */
package com.calrorio.read.mode.bean;

public class SignBean {
    private int coin;

    public int getCoin() {
        return coin;
    }
}
