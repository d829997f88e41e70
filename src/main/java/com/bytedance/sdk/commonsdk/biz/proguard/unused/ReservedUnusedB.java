/*
 * Declares a final class with no state and no methods.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.unused;

public final class ReservedUnusedB {}
