/*
 * Pairs an action code with an untyped payload so a list item click can report what happened and
 * on what object; the receiver casts data according to action.
 */
package com.pelnelia.android_v2.model;

public class RecyclerItemClickInfo extends BaseModel {
    public static final int ACTION_CLICK_ADD_TO_CART = 1;

    private int action;
    private Object data;

    public RecyclerItemClickInfo(int action, Object data) {
        this.data = data;
        this.action = action;
    }

    public int getAction() {
        return action;
    }

    public Object getData() {
        return data;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
