/*
 * Empty final class: it declares no state and no behavior.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.model;

public final class ModelAlpha {
}
