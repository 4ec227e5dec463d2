/*
 * Holds one search-history entry: a local row id, the searched text and the search time as a raw
 * string.
 */
package com.pelnelia.android_v2.model;

import com.google.gson.annotations.SerializedName;

/**
 * 搜索历史
 *
 */
public class SearchHistory extends BaseModel {
    /**
     * Row id in the local history table.
     */
    private int id;

    /**
     * 搜索历史key关键字
     */
    @SerializedName("content")
    private String  content;
    /**
     * 搜索历史查找时间
     */
    @SerializedName("searched_at")
    private String  searched_at;

    /**
     * 内容是否相同
     *
     * @param searchHistory
     * @return
     */
    public boolean equalContent(SearchHistory searchHistory) {
        // Null-safe only for this entry's content: both null gives true, and "shoes" against null
        // gives false. The argument itself must not be null.
        if (content == null) {
            return searchHistory.content == null;
        } else {
            // String.equals is case-sensitive, so "Shoes" and "shoes" differ.
            return content.equals(searchHistory.content);
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public String getSearched_at() {
        return searched_at;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSearched_at(String searched_at) {
        this.searched_at = searched_at;
    }
}
