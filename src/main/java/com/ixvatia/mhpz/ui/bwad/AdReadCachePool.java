package com.ixvatia.mhpz.ui.bwad;

/**
 * The pool the SDK ad loaders share (BaseSdkAdUtils.adReadCachePool). The loaders only hold it,
 * so it keeps nothing beyond the one shared instance.
 */
public class AdReadCachePool {

    private static AdReadCachePool adReadCachePool;

    public static synchronized AdReadCachePool getInstance() {
        if (adReadCachePool == null) {
            adReadCachePool = new AdReadCachePool();
        }
        return adReadCachePool;
    }
}
