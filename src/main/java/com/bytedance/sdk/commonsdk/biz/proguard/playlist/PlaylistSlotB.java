/*
 * Declares an empty final class with no fields and no declared methods.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.playlist;

public final class PlaylistSlotB {}
