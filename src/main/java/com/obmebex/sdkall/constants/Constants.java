/*
 * Process-wide settings: a static channel value and a lazily created singleton with two flags,
 * both false until set. LogUtil reads the log flag on every call to decide whether to write.
 */
package com.obmebex.sdkall.constants;

/**
 * Process-wide SDK settings.
 */
public class Constants {
    private static Constants instance;
    /**
     * Static, so it is shared by all callers and set outside the singleton.
     */
    public static String channel;
    private boolean debug;
    private boolean logFlag;

    /**
     * Creation is synchronized, so all threads share the same instance.
     */
    public static synchronized Constants getInstance() {
        if (instance == null) {
            instance = new Constants();
        }
        return instance;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public boolean isLogFlag() {
        return logFlag;
    }

    /**
     * Setter for the flag that LogUtil checks before each log line.
     */
    public void setLogFalg(boolean logFlag) {
        this.logFlag = logFlag;
    }
}
