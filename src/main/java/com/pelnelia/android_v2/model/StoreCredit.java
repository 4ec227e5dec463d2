/*
 * Represents one store-credit history entry from JSON and turns its raw amount and timestamp into
 * display strings. getAmountMoney parses the amount text as a BigDecimal and formats it through
 * MoneyTools, while getCreatedAtStr parses the API time and formats it with TimeFormatUtils.
 */
package com.pelnelia.android_v2.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.pelnelia.android_v2.modules.share.util.MoneyTools;
import com.pelnelia.android_v2.modules.share.util.TimeFormatUtils;

import java.math.BigDecimal;

/**
 * 历史记录
 */
public class StoreCredit extends BaseModel {
    @SerializedName("created_at")
    String createdAt;
    @SerializedName("credit_amount")
    String creditAmount;
    @SerializedName("history_type")
    Integer historyType;
    @SerializedName("info")
    String info;
    @SerializedName("order_id")
    Integer orderId;

    public String getAmountMoney(Context context) {
        // new BigDecimal throws NumberFormatException when creditAmount is not a decimal number,
        // so the amount must be a plain numeric string.
        BigDecimal amount = new BigDecimal(creditAmount);
        // BigDecimal.compareTo returns -1, 0 or 1; a negative amount such as -12.50 is formatted
        // as its absolute value 12.50 with a minus prefixed, so the sign sits before whatever
        // getMoneyStr produces, while zero and positive amounts are formatted as they are.
        switch (amount.compareTo(BigDecimal.ZERO)) {
            //<0的情况
            case -1:
                return "-" + MoneyTools.Companion.getMoneyStr(amount.abs());
            case 1:
            case 0:
                return MoneyTools.Companion.getMoneyStr(amount);
        }

        return MoneyTools.Companion.getMoneyStr(amount);
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getCreatedAtStr() {
        return TimeFormatUtils.storeCreditDateToString(TimeFormatUtils.apiStrTimeToDate(createdAt));
    }

    public String getCreditAmount() {
        return creditAmount;
    }

    public Integer getHistoryType() {
        return historyType;
    }

    public String getInfo() {
        return info;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreditAmount(String creditAmount) {
        this.creditAmount = creditAmount;
    }

    public void setHistoryType(Integer historyType) {
        this.historyType = historyType;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }
}
