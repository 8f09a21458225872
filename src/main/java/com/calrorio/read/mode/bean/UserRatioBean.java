/*
 * Carries three integer conversion ratios between money, integral and remain, each read and
 * written through a plain getter and setter pair.
 */
package com.calrorio.read.mode.bean;

public class UserRatioBean {

    /**
     * All three ratios are ints, so fractional rates cannot be stored, and an unset ratio reads as
     * 0.
     */
    private int money_to_integral;
    private int money_to_remain;
    private int integral_to_remain;

    public int getMoney_to_integral() {
        return money_to_integral;
    }

    public void setMoney_to_integral(int money_to_integral) {
        this.money_to_integral = money_to_integral;
    }

    public int getMoney_to_remain() {
        return money_to_remain;
    }

    public void setMoney_to_remain(int money_to_remain) {
        this.money_to_remain = money_to_remain;
    }

    public int getIntegral_to_remain() {
        return integral_to_remain;
    }

    public void setIntegral_to_remain(int integral_to_remain) {
        this.integral_to_remain = integral_to_remain;
    }
}
