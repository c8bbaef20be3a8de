// Stand-in for AdMob's AdRequest (play-services-ads is not served): an empty request and its builder.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
