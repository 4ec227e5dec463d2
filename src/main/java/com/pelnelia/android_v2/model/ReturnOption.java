package com.pelnelia.android_v2.model;

/**
 * A reason or a return type offered for a product return.
 */
public class ReturnOption extends BaseModel {
    private Integer id;
    private String text;

    public Integer getId() { return id; }
    public String getText() { return text; }
}
