/*
 * Holds paging figures from a list response, mapped from snake_case keys. The primitive fields
 * start at 0 or false through their initializers, so a response without paging keys reads as zero
 * pages with no next page instead of failing.
 */
package com.pelnelia.android_v2.model;

import com.google.gson.annotations.SerializedName;
import com.pelnelia.android_v2.model.imodel.INotProguard;

public class Pagination implements INotProguard {
    private int total=0;//	返回结果的总数
    @SerializedName("total_pages")
    private int totalPages=0;	//总的分页数
    @SerializedName("current_page")
    private int currentPage=0;	//当前分页数
    /**
     * Check hasNextPage before requesting nextPage, since nextPage stays 0 when the key is absent.
     */
    @SerializedName("has_next_page")
    private boolean hasNextPage=false;	//当前页是否有下一页
    @SerializedName("next_page")
    private int nextPage=0;//	下个分页数
    /**
     * Items still to come after this page; null when the server does not send it.
     */
    private Integer left;

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * Returns null rather than 0 when left was not sent.
     */
    public Integer getLeft() {
        return left;
    }

    public int getNextPage() {
        return nextPage;
    }

    public int getTotal() {
        return total;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }
}
