package com.applovin.impl.sdk.network;

/**
 * Stand-in for the ad SDK's network request (its internals are not served under these names):
 * c_2 is what a request answers.
 */
public class b_2 {
    /** a(code, body, request) on failure, a(response, code) on success. */
    public interface c_2<T> {
        void a(int responseCode, String responseBody, T originatingRequest);

        void a(T response, int responseCode);
    }
}
