/*
 * Empty final class with no members; only the implicit constructor exists.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.common;

public final class CommonBeta {
}
