/*
 * Loads a Drawable from either a local file path or an HTTPS URL, and returns failures as an L1.c
 * built from an exception instead of throwing. Strings that URLUtil does not recognise as HTTPS
 * are treated as file paths. HTTPS ones are opened through the object in field a and decoded from
 * the stream. The return type is Object, so callers get either a Drawable or an L1.c.
 */
package com.ironsource.sdk.utils.a;

import R1.b;

import android.graphics.drawable.Drawable;
import android.webkit.URLUtil;

import java.io.File;
import java.io.InputStream;

public final class c implements d_2 {

    public c() {
        this(null, 1);
    }

    /**
     * Field a is set to J1.a_2.a whatever connectionFactory and defaultsMask are passed.
     */
    public c(a_2 connectionFactory, int defaultsMask) {
        J1.a_2 defaultFactory = J1.a_2.a;
        b.e(defaultFactory, "connectionFactory");
        this.a = defaultFactory;
    }

    public final a_2 a;

    @Override
    public final Object a(String urlPath) {
        b.e(urlPath, "url");

        try {
            // Anything not starting with https, plain http URLs included, takes the file branch;
            // an http URL becomes a File that does not exist and yields the "file does not exists"
            // result.
            if (!URLUtil.isHttpsUrl(urlPath)) {
                File file = new File(urlPath);
                if (!file.exists()) {
                    return new L1.c(new Exception("file does not exists"));
                }
                // createFromPath returns null when the file cannot be decoded as an image, and
                // that null becomes an error value.
                Drawable drawable = Drawable.createFromPath(file.getPath());
                if (drawable == null) {
                    return new L1.c(new Exception("failed to create a drawable"));
                }
                return drawable;
            }

            InputStream inputStream = a.a(urlPath);
            Drawable drawable;
            try {
                // The part of the URL after its last slash is used as the drawable's source name.
                drawable = Drawable.createFromStream(inputStream, new File(urlPath).getName());
            } catch (Throwable throwable) {
                // close the stream, keeping a failure on close as suppressed
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Throwable closeThrowable) {
                        // The same throwable is never added to itself as suppressed.
                        if (throwable != closeThrowable) {
                            N1.c.a.a(throwable, closeThrowable);
                        }
                    }
                }
                // Rethrown to the outer catch, which turns an Exception into an error value; an
                // Error still escapes the method.
                throw throwable;
            }
            if (inputStream != null) {
                // On success the stream is closed here; if closing fails, the catch below returns
                // an error value instead of the drawable.
                inputStream.close();
            }
            return drawable == null ? new L1.c(new Exception("failed to create a drawable")) : drawable;
        } catch (Exception exception) {
            return new L1.c(exception);
        }
    }
}
