/*
 * Stand-in for Freshchat's MethodNotAllowedException (the live-chat SDK, not served by the
 * registry): thrown by setUser before init.
 */
package com.freshchat.consumer.sdk.exception;

public class MethodNotAllowedException extends Exception {
    public MethodNotAllowedException(String message) {
        super(message);
    }
}
