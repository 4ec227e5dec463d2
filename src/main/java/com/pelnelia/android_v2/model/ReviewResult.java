/*
 * Holds the server's reply to a review: a success flag, false if the key is missing, and a
 * message.
 */
package com.pelnelia.android_v2.model;

/**
 * Reply to a submitted review.
 */
public class ReviewResult extends BaseModel {
    private boolean success;
    private String message;

    public boolean isSuccess() { return success; }
    public void setSuccess(boolean success) { this.success = success; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
}
