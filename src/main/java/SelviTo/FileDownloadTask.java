/*
 * Downloads a URL into responseBuffer on a background thread and keeps progress as an integer out
 * of 10000 that the caller can poll. A status other than 200 yields an error text and an empty
 * buffer, and exceptions are logged through services.Out with their text returned. The finally
 * block closes the stream, disconnects and sets progress to 10000 on every path, so 10000 marks
 * completion rather than success.
 */
package SelviTo;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class FileDownloadTask extends AsyncTask {
    public final RaptCoreServices services;

    public final ByteArrayOutputStream responseBuffer = new ByteArrayOutputStream();
    public int progress = 0;

    public FileDownloadTask(RaptCoreServices raptCoreServices) {
        this.services = raptCoreServices;
    }

    // Returns null on success, otherwise an error text; progress runs from 0 to 10000
    @Override
    public final Object doInBackground(Object[] params) {
        // Only the first URL is used.
        String[] urls = (String[]) params;
        HttpURLConnection httpURLConnection = null;
        InputStream inputStream = null;
        Object result = null;
        try {
            try {
                httpURLConnection = (HttpURLConnection) new URL(urls[0]).openConnection();
                httpURLConnection.connect();
                if (httpURLConnection.getResponseCode() != 200) {
                    this.responseBuffer.reset();
                    this.progress = 10000;
                    result = "Server returned HTTP " + httpURLConnection.getResponseCode() + " " + httpURLConnection.getResponseMessage();
                } else {
                    // getContentLength returns -1 when the server sends no length, and then
                    // progress stays 0 until the finally block sets 10000.
                    int contentLength = httpURLConnection.getContentLength();
                    inputStream = httpURLConnection.getInputStream();
                    byte[] buffer = new byte[4096];
                    int totalRead = 0;
                    while (true) {
                        int read = inputStream.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        this.responseBuffer.write(buffer, 0, read);
                        totalRead += read;
                        if (contentLength > 0) {
                            // For example, 2048 of 4096 bytes read gives 0.5 * 10000 = 5000.
                            this.progress = (int) ((float) totalRead / contentLength * 10000.0f);
                        }
                    }
                }
            } catch (Exception e) {
                this.services.Out("Download exception = " + e.toString());
                this.services.Out("Double check res/xml/network_security_config!");
                // Returning from inside the catch still runs the finally block before the task
                // completes.
                return e.toString();
            }
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            this.progress = 10000;
        }
        return result;
    }
}
