/*
 * Holds one channel's id and name, with getters only.
 */
package com.calrorio.read.mode.bean;

public class ChoicenessChannelBean {
    private int channel_id;
    private String channel_name;

    public int getChannel_id() {
        return channel_id;
    }

    public String getChannel_name() {
        return channel_name;
    }
}
