package com.google.firebase.remoteconfig;

/**
 * Stand-in for Remote Config's settings (see k): the minimum fetch interval, built by p.b_2.
 */
public class p {
    final long minimumFetchIntervalInSeconds;

    p(long minimumFetchIntervalInSeconds) {
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
    }

    /** Settings builder: d(seconds) the minimum fetch interval, c() builds. */
    public static class b_2 {
        private long minimumFetchIntervalInSeconds;

        public b_2 d(long seconds) {
            minimumFetchIntervalInSeconds = seconds;
            return this;
        }

        public p c() {
            return new p(minimumFetchIntervalInSeconds);
        }
    }
}
