package com.google.android.gms.ads;

/**
 * Stand-in for an ad request (see MobileAds), built by AdRequest.a.c() or AdRequest.Builder.build().
 */
public class AdRequest {
    private AdRequest() {
    }

    public static class a {
        public AdRequest c() {
            return new AdRequest();
        }
    }

    public static class Builder extends a {
        public AdRequest build() {
            return c();
        }
    }
}
