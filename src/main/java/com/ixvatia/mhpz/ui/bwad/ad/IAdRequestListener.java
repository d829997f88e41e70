/*
 * Per-attempt ad callbacks, adding load failure and reward arrival to IHttpListener.
 */
package com.ixvatia.mhpz.ui.bwad.ad;

public interface IAdRequestListener extends IHttpListener {

    void onReqFail();

    void onReward();

    @Override
    void onAdShow(String ecpm);
}
