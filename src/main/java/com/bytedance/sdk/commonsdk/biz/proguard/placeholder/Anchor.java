package com.bytedance.sdk.commonsdk.biz.proguard.placeholder;

/**
 * Stub类，占位
 */
public final class Anchor {
}
