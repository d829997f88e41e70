/*
 * An empty class whose instances carry nothing but their type.
 */
package com.ixvatia.mhpz.model;

public class FinishDramaLAdLoadingEvent {
}
