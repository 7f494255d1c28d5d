// Stand-in for Play services' AdvertisingIdClient: this device's advertising id is the all-zero id.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.io.IOException;
import java.util.UUID;

import common.ServicesNotAvailableException;

public final class AdvertisingIdClient {
    public static final class Info {
        final String id;

        Info(String id) { this.id = id; }

        public String getId() { return id; }
    }

    public static Info getAdvertisingIdInfo(Context context) throws IOException, ServicesNotAvailableException {
        return new Info(new UUID(0, 0).toString());
    }
}
