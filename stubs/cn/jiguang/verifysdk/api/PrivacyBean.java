// Stand-in for JiGuang JVerification's privacy-term entry: the one-click login SDK is a sign-in
// service that no public registry serves.
package cn.jiguang.verifysdk.api;

public class PrivacyBean {

    public PrivacyBean(String name, String url, String separator) {
    }
}
