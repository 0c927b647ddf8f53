package com.ixnofen.sdk.notifier;

/**
 * Handed to the analytics plugin with an event; this SDK asks nothing back.
 */
public interface ICallBackListener {
}
