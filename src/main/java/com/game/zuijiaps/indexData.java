/*
 * Gson target for the downloaded index JSON; only its url key is used.
 */
package com.game.zuijiaps;

class indexData{
    private String url;

    public String url() { return url; }
}
