/*
 * Declares an empty final class with only the implicit default constructor.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.misc;

public final class MiscHolderD {}
