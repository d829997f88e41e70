/*
 * Result callbacks a caller hands to the reward task: success with reward flag, error, ad shown.
 */
package com.ixvatia.mhpz.ui.bwad.ad;

public interface IHttpListener {

    void onSuccess(String data, boolean isReward);

    void onError(String msg);

    void onAdShow(String ecpm);
}
