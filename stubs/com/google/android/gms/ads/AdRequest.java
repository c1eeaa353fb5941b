// Stand-in for the Google Mobile Ads SDK's ad request, which is not served. With no ad service
// behind it, the request carries nothing: the child-directed tag has nowhere to go.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public Builder tagForChildDirectedTreatment(boolean childDirected) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
