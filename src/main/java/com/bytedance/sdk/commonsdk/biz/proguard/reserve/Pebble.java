package com.bytedance.sdk.commonsdk.biz.proguard.reserve;

/**
 * Stub类，占位
 */
public final class Pebble {
}
