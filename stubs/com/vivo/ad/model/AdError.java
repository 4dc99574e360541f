/* Stand-in for the vivo ad SDK (not served by any registry): why a native ad did not load. */
package com.vivo.ad.model;

public class AdError {

    private final int code;
    private final String msg;

    public AdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "AdError{" + code + ", " + msg + "}";
    }
}
