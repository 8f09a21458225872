/*
 * Nests three levels. result holds an integral balance and a list of GoodsBeanX groups, each group
 * has a goods_type and its own list of GoodsBean items, and each item has an id, cover, price,
 * sold count and name. The X suffix only tells the group type apart from the item type, since both
 * sit under a field named goods.
 */
package com.calrorio.read.mode.bean;

import java.util.List;

public class IntegralBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private int integral;
        private List<GoodsBeanX> goods;

        public int getIntegral() {
            return integral;
        }

        public List<GoodsBeanX> getGoods() {
            return goods;
        }

        /**
         * Reaching one item takes getResult().getGoods().get(i).getGoods().get(j), and any level
         * can be null when it is missing.
         */
        public static class GoodsBeanX {
            private String goods_type;
            private List<GoodsBean> goods;

            public String getGoods_type() {
                return goods_type;
            }

            public List<GoodsBean> getGoods() {
                return goods;
            }

            public static class GoodsBean {
                private int id;
                private String cover;
                private int price;
                private int sold;
                private String name;

                public int getId() {
                    return id;
                }

                public String getCover() {
                    return cover;
                }

                public int getPrice() {
                    return price;
                }

                public int getSold() {
                    return sold;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
