/*
 * Generic response envelope holding data, meta and an error message that may arrive in either
 * error or errors; both error getters return the same merged message.
 */
package com.pelnelia.android_v2.modules.share.web.data.beta;

import android.text.TextUtils;

import com.pelnelia.android_v2.data_layer.network.model.Meta;
import com.pelnelia.android_v2.model.imodel.INotProguard;

public class BaseResponse<T> implements INotProguard {
    private T data;
    private String error;
    private String errors;
    private Meta meta;

    public T getData() {
        return data;
    }

    public String getError() {
        // error wins when non-empty; e.g. error "" and errors "x" give "x", and otherwise errors
        // is returned as it is, even if null.
        if (!TextUtils.isEmpty(error)) {
            return error;
        } else {
            return errors;
        }
    }

    public String getErrors() {
        return getError();
    }

    public Meta getMeta() {
        return meta;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setErrors(String errors) {
        this.errors = errors;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }
}
