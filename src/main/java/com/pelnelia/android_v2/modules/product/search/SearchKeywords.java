/*
 * Holds a search keyword and a list of keyword strings as a plain bean with no validation; both
 * fields stay null until set.
 */
package com.pelnelia.android_v2.modules.product.search;

import java.util.List;

public class SearchKeywords {
    public String keyword;
    public List<String> keywordList;

    public String getKeyword() {
        return keyword;
    }

    public List<String> getKeywordList() {
        return keywordList;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setKeywordList(List<String> keywordList) {
        this.keywordList = keywordList;
    }
}
