package com.obmebex.sdkall.entity;

/**
 * Request body for the QY server: a JSON string.
 */
public class Args {
    /**
     * The whole request body as one JSON string.
     */
    public String args;
}
