/*
 * Declares a final class that holds no fields or methods.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.empty2;

public final class ReservedEmptyA {}
