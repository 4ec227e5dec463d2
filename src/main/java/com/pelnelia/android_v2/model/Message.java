/*
 * Holds the errors and message strings of a response body; both stay null until set.
 */
package com.pelnelia.android_v2.model;

import com.pelnelia.android_v2.model.imodel.INotProguard;

public class Message implements INotProguard {


    private String errors;
    private String message;

    public String getErrors() {
        return errors;
    }

    public String getMessage() {
        return message;
    }

    public void setErrors(String errors) {
        this.errors = errors;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
