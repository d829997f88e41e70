package com.bytedance.sdk.commonsdk.biz.proguard.vacant;

/**
 * Stub类，占位
 */
public final class Landmark {
}
