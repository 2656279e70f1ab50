// Plain stand-in for the Facebook Android SDK (not the SDK).
package com.facebook;

public interface FacebookCallback<T> {
    void onSuccess(T result);
    void onCancel();
    void onError(FacebookException error);
}
