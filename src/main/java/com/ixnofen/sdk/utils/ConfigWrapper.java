package com.ixnofen.sdk.utils;

/**
 * Holds only the Action marker type; JZUser passes an empty array of it.
 */
public class ConfigWrapper {
    /**
     * Passed along with the SDK's configuration reads; the manifest's values are used as they are.
     */
    public interface Action {
    }
}
