/* Stand-in for the vivo ad SDK (not served by any registry): a native ad request's settings. */
package com.vivo.mobilead.nativead;

public class NativeAdParams {

    public static class Builder {

        /** The stand-in serves every position alike. */
        public Builder(String positionId) {
        }

        public NativeAdParams build() {
            return new NativeAdParams();
        }
    }
}
