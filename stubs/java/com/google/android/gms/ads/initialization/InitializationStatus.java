// Stand-in for AdMob's InitializationStatus: handed to the listener when initialisation is complete.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
