// Stand-in for the bytedance short-drama SDK (djx), whose server cannot be had: dramas come from
// the data file dramas.json beside these stubs, and the widgets are plain fragments.
package com.bytedance.sdk.djx.interfaces.listener;

import java.util.Map;

/** Player events. onDJXVideoPlay gets "drama_id" (Long) and "index" (Integer) of the episode shown. */
public abstract class IDJXDramaListener {
    public void onDJXVideoPlay(Map<String, Object> map) {
    }
}
