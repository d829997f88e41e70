// Stand-in for JiGuang JVerification's custom-view click callback: the one-click login SDK is a
// sign-in service that no public registry serves.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

public interface JVerifyUIClickCallback {

    void onClicked(Context context, View view);
}
