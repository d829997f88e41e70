/*
 * Declares a pull-to-refresh header contract: four state codes numbered 0 to 3, plus callbacks for
 * drag distance, the release check and completion.
 */
package com.ixvatia.mhpz.ui.view.screcyclerview;

interface BaseRefreshHeader {

    public static final int STATE_NORMAL = 0;//正常状态

    public static final int STATE_RELEASE_TO_REFRESH = 1;//释放刷新

    public static final int STATE_REFRESHING = 2;//刷新中

    public static final int STATE_DONE = 3;//刷新完毕



    /**
     * 监听下拉
     */
    void onMove(float delta);


    /**
     * 判断是否满足刷新条件
     */
    boolean releaseAction();


    void refreshComplete();
}
