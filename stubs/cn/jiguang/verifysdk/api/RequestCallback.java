// Stand-in for JiGuang JVerification's result callback: the one-click login SDK is a sign-in
// service that no public registry serves, so this package reports "not available".
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {

    void onResult(int code, T result);
}
