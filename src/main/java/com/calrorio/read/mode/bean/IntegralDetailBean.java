/*
 * Holds an address_status int, an address_res with name, tel and address strings, and a list of
 * image strings.
 */
package com.calrorio.read.mode.bean;

import java.util.List;

public class IntegralDetailBean {
    private int address_status;
    private AddressResBean address_res;
    private List<String> image;

    public int getAddress_status() {
        return address_status;
    }

    public AddressResBean getAddress_res() {
        return address_res;
    }

    public List<String> getImage() {
        return image;
    }

    /**
     * This class does not tie address_res to address_status, so address_res can be null whatever
     * the status is.
     */
    public static class AddressResBean {
        private String name;
        private String tel;
        private String address;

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
}
