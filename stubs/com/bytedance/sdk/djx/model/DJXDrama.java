// Stand-in for the bytedance short-drama SDK (djx), whose server cannot be had: dramas come from
// the data file dramas.json beside these stubs, and the widgets are plain fragments.
package com.bytedance.sdk.djx.model;

/** One drama of the catalogue (dramas.json). index is the episode last played, 1 when none. */
public class DJXDrama {
    public long id;
    public String title;
    public String coverImage;
    public String desc;
    public int total;
    public int index;
}
