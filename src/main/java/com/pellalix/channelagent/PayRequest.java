/*
 * Holds one order for Accessor.Pay as plain values, an order id, an amount in game currency and an
 * amount of money, with no checks; each is 0 or null until set.
 */
package com.pellalix.channelagent;

/** An order that the game asks the channel to charge. */
public class PayRequest {
    private String orderId;
    private int currencyAmount;
    private int moneyAmount;

    public void SetOrderId(String orderId) { this.orderId = orderId; }

    public String GetOrderId() { return orderId; }

    public void SetCurrencyAmount(int currencyAmount) { this.currencyAmount = currencyAmount; }

    public int GetCurrencyAmount() { return currencyAmount; }

    public void SetMoneyAmount(int moneyAmount) { this.moneyAmount = moneyAmount; }

    public int GetMoneyAmount() { return moneyAmount; }
}
