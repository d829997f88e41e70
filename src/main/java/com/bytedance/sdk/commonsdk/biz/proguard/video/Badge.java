package com.bytedance.sdk.commonsdk.biz.proguard.video;

/**
 * Stub类，占位
 */
public final class Badge {
}
