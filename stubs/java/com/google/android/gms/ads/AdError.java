// Stand-in for AdMob's AdError: the error a failed show reports.
package com.google.android.gms.ads;

public class AdError {
}
