// Stand-in for QuickSDK's order.
package com.quicksdk.entity;

public class OrderInfo extends Fields {
    public void setCpOrderID(String cpOrderID) {
        put("cpOrderID", cpOrderID);
    }

    public void setGoodsName(String goodsName) {
        put("goodsName", goodsName);
    }

    public void setCount(int count) {
        put("count", count);
    }

    public void setAmount(int amount) {
        put("amount", amount);
    }

    public void setGoodsID(String goodsID) {
        put("goodsID", goodsID);
    }

    public void setExtrasParams(String extrasParams) {
        put("extrasParams", extrasParams);
    }
}
