// Stand-in for JiGuang JVerification's privacy-term entry: the one-click login SDK is a sign-in
// service that no public registry serves.
package cn.jiguang.verifysdk.api;

public class PrivacyBean {

    private final String name;
    private final String url;
    private final String separator;

    public PrivacyBean(String name, String url, String separator) {
        this.name = name;
        this.url = url;
        this.separator = separator;
    }

    @Override
    public String toString() {
        return separator + name + "(" + url + ")";
    }
}
