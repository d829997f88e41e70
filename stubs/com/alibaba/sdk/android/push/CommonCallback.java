// Stand-in for Alibaba Cloud Push's result callback: the push SDK is a push service that no
// public registry serves.
package com.alibaba.sdk.android.push;

public interface CommonCallback {

    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
