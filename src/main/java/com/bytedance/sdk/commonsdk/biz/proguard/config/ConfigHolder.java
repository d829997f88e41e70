/*
 * Empty final class: it declares no state and no behavior.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.config;

public final class ConfigHolder {
}
