/*
 * Singleton stream source that opens the given URL and returns its raw input stream, leaving the
 * caller to close it.
 */
package com.ironsource.sdk.utils.a;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

final class b_2 implements a_2 {
    public static final b_2 a = new b_2();

    private b_2() {}

    @Override
    public final InputStream a(String url) throws IOException {
        return new URL(url).openStream();
    }
}
