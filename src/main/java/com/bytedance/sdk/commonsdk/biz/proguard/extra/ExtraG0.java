/*
 * Declares a final class with no members and no behaviour.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.extra;

public final class ExtraG0 {}
