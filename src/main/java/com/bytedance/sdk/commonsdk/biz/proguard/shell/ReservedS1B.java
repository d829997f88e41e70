/*
 * Declares a final class with no state and no methods.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.shell;

public final class ReservedS1B {}
