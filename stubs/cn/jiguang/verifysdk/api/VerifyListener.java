// Stand-in for JiGuang JVerification's login-result listener: the one-click login SDK is a
// sign-in service that no public registry serves.
package cn.jiguang.verifysdk.api;

public interface VerifyListener {

    void onResult(int code, String content, String operator);
}
