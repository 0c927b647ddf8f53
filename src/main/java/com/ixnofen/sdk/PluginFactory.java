package com.ixnofen.sdk;

/**
 * Makes the plugin whose class the manifest names for a plugin type (meta-data "jz_plugin_" + type).
 */
public class PluginFactory {
    private static PluginFactory instance;

    public static synchronized PluginFactory getInstance() {
        if (instance == null) {
            instance = new PluginFactory();
        }
        return instance;
    }

    /**
     * Returns null when the manifest names no class for the type, or the class can't be made.
     */
    public Object initPlugin(int type) {
        // Reads through JZSDK's activity, so JZSDK.init must have run. For example, type 9 reads
        // "jz_plugin_9".
        String className = SDKTools.getMetaData(JZSDK.getInstance().getContext(), "jz_plugin_" + type);
        try {
            // The class needs an accessible constructor with no arguments.
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
