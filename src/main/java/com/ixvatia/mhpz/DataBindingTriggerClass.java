package com.ixvatia.mhpz;

import androidx.databinding.BindingBuildInfo;

/**
 * Databinding的触发类.
 */

@BindingBuildInfo
public class DataBindingTriggerClass {
}
