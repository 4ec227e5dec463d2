/*
 * Daily-deal response model holding today's deals as a flat StandardProduct list, plus upcoming
 * deals grouped by day in DailyDealGroup and a future-cycle string. Each field is mapped from a
 * snake_case JSON key.
 */
package com.pelnelia.android_v2.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DailyDealData extends BaseModel {

    /**
     * Each group pairs a day string with its products. The list is null when the key is absent.
     */
    @SerializedName("future_deals")
    private List<DailyDealGroup> futureDeals;
    @SerializedName("future_cycle")
    private String futureCycle;
    @SerializedName("today_deals")
    private List<StandardProduct> todayDeals;

    public String getFutureCycle() {
        return futureCycle;
    }

    public List<DailyDealGroup> getFutureDeals() {
        return futureDeals;
    }

    public List<StandardProduct> getTodayDeals() {
        return todayDeals;
    }

    public void setFutureCycle(String futureCycle) {
        this.futureCycle = futureCycle;
    }

    public void setFutureDeals(List<DailyDealGroup> futureDeals) {
        this.futureDeals = futureDeals;
    }

    public void setTodayDeals(List<StandardProduct> todayDeals) {
        this.todayDeals = todayDeals;
    }
}
