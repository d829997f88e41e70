// Stand-in for the bytedance short-drama SDK (djx), whose server cannot be had: dramas come from
// the data file dramas.json beside these stubs, and the widgets are plain fragments.
package com.bytedance.sdk.djx;

public final class DJXSdkConfig {

    public static final class Builder {
        public DJXSdkConfig build() {
            return new DJXSdkConfig();
        }
    }
}
