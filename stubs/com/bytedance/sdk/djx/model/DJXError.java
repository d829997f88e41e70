// Stand-in for the bytedance short-drama SDK (djx), whose server cannot be had: dramas come from
// the data file dramas.json beside these stubs, and the widgets are plain fragments.
package com.bytedance.sdk.djx.model;

/** Error type of the service callbacks; the stand-in's local data never fails. */
public class DJXError {
}
