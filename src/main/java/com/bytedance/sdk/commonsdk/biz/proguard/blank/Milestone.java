package com.bytedance.sdk.commonsdk.biz.proguard.blank;

/**
 * Stub类，占位
 */
public final class Milestone {
}
