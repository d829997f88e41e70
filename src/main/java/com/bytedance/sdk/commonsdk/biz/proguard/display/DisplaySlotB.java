/*
 * Declares an empty final class with no fields and no declared methods.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.display;

public final class DisplaySlotB {}
