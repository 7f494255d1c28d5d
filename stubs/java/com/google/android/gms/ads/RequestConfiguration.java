// Stand-in for AdMob's RequestConfiguration: child-directed tag and maximum content rating, changed through a Builder.
package com.google.android.gms.ads;

public final class RequestConfiguration {
    public static final int TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE = 1;
    public static final String MAX_AD_CONTENT_RATING_G = "G";
    final int childDirected;
    final String maxRating;

    RequestConfiguration(Builder b) { childDirected = b.childDirected; maxRating = b.maxRating; }

    public Builder toBuilder() {
        return new Builder().setTagForChildDirectedTreatment(childDirected).setMaxAdContentRating(maxRating);
    }

    public static final class Builder {
        int childDirected = -1;
        String maxRating = "";

        /**
         * Setters keep any value; the real builder ignores an unrecognised tag or rating.
         */
        public Builder setTagForChildDirectedTreatment(int tag) { childDirected = tag; return this; }
        public Builder setMaxAdContentRating(String rating) { maxRating = rating; return this; }
        public RequestConfiguration build() { return new RequestConfiguration(this); }
    }
}
