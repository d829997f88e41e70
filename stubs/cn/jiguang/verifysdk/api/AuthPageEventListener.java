// Stand-in for JiGuang JVerification's auth-page event listener: the one-click login SDK is a
// sign-in service that no public registry serves.
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {

    public abstract void onEvent(int cmd, String msg);
}
