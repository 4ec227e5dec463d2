package com.pelnelia.android_v2.model;

/**
 * A notice shown to the customer: title, body and footer line.
 */
public class NoticeInfo extends BaseModel {
    /**
     * Any part is null when the server omits it.
     */
    private String title;
    private String content;
    private String footer;

    public String getTitle() { return title; }
    public String getContent() { return content; }
    public String getFooter() { return footer; }
}
