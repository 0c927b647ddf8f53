package org.egret.runtime.launcherInterface;

/**
 * Stand-in for the Egret runtime's player interface: only the callback type the host registers.
 */
public interface INativePlayer {
    interface INativeInterface {
        void callback(String message);
    }
}
