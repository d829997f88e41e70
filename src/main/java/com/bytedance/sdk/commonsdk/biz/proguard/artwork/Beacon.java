package com.bytedance.sdk.commonsdk.biz.proguard.artwork;

/**
 * Stub类，占位
 */
public final class Beacon {
}
