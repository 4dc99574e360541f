/* Stand-in for the vivo ad SDK (not served by any registry): an ad request's settings. */
package com.vivo.mobilead.unified.base;

public class AdParams {

    private final int refreshIntervalSeconds;

    private AdParams(Builder builder) {
        refreshIntervalSeconds = builder.refreshIntervalSeconds;
    }

    public int getRefreshIntervalSeconds() {
        return refreshIntervalSeconds;
    }

    public static class Builder {
        private int refreshIntervalSeconds;

        /** The stand-in serves every position alike. */
        public Builder(String positionId) {
        }

        /** The stand-in answers at once, so the fetch timeout is never reached. */
        public Builder setFetchTimeout(int millis) {
            return this;
        }

        /** The placeholder looks the same in either orientation. */
        public Builder setSplashOrientation(int orientation) {
            return this;
        }

        public Builder setRefreshIntervalSeconds(int seconds) {
            refreshIntervalSeconds = seconds;
            return this;
        }

        public AdParams build() {
            return new AdParams(this);
        }
    }
}
