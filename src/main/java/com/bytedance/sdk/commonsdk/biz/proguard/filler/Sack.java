package com.bytedance.sdk.commonsdk.biz.proguard.filler;

/**
 * Stub类，占位
 */
public final class Sack {
}
