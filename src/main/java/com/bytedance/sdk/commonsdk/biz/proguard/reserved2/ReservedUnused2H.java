/*
 * Declares a final class that contains no fields or methods.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.reserved2;

public final class ReservedUnused2H {}
