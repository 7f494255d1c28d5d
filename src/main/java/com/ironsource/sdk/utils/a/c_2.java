/*
 * Loads a Drawable from either an https URL or a local file path. a() picks the source: https goes
 * through b(), which opens a stream via the b_2 singleton, and anything else is read as a file.
 * Each failure is passed to b.f.d.a_2.a.
 */
package com.ironsource.sdk.utils.a;

import android.graphics.drawable.Drawable;
import android.webkit.URLUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;

public final class c_2 implements d_2 {
    private final a_2 a;

    public c_2() {
        this(null, 1);
    }

    public c_2(a_2 connectionFactory, int defaultsMask) {
        // The given factory is ignored; the URL based one is always used
        this.a = b_2.a;
    }

    private final Object b(String urlAddr) throws IOException, IllegalAccessException, InvocationTargetException {
        InputStream stream = this.a.a(urlAddr);
        Throwable failure = null;
        try {
            Object drawable = Drawable.createFromStream(stream, new File(urlAddr).getName());
            if (drawable == null) {
                drawable = b.f.d.a_2.a(new Exception("failed to create a drawable"));
            }
            return drawable;
        } catch (Throwable e) {
            failure = e;
            throw e;
        } finally {
            b.f.d.a_2.a(stream, failure);
        }
    }

    // Errors are returned as a failure value, not thrown
    @Override
    public final Object a(String urlAddr) {
        Object drawable;
        try {
            // Only https takes the network path, so an http URL falls to the file branch, where it
            // does not exist as a file.
            if (URLUtil.isHttpsUrl(urlAddr)) {
                drawable = b(urlAddr);
            } else {
                File file = new File(urlAddr);
                drawable = !file.exists() ? b.f.d.a_2.a(new Exception("file does not exists")) : Drawable.createFromPath(file.getPath());
                if (drawable == null) {
                    drawable = b.f.d.a_2.a(new Exception("failed to create a drawable"));
                }
            }
            return drawable;
        } catch (Exception e) {
            return b.f.d.a_2.a(e);
        }
    }
}
