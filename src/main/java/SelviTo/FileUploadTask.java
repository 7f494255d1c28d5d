/*
 * Posts payload as a single multipart/form-data request with an empty metadata part and a binary
 * file part, then reads the server reply into responseBuffer. payload must be set before the task
 * runs, since the length calculation reads it directly. Progress is polled as a value out of
 * 10000: it is capped at 9999 while sending and set to 10000 after the reply, on failure, and
 * again in finally. Exceptions are logged through services.Out and their text returned.
 */
package SelviTo;

import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class FileUploadTask extends AsyncTask {
    public byte[] payload;
    public final RaptCoreServices services;

    public final ByteArrayOutputStream responseBuffer = new ByteArrayOutputStream();
    public int progress = 0;

    public FileUploadTask(RaptCoreServices raptCoreServices) {
        this.services = raptCoreServices;
    }

    // Posts the payload as multipart form data; returns null on success, otherwise an error text
    @Override
    public final Object doInBackground(Object[] params) {
        // Only the first URL is used.
        String[] urls = (String[]) params;
        this.progress = 0;
        HttpURLConnection httpURLConnection = null;
        try {
            try {
                httpURLConnection = (HttpURLConnection) new URL(urls[0]).openConnection();
                httpURLConnection.setConnectTimeout(10000);
                httpURLConnection.setReadTimeout(10000);
                httpURLConnection.setUseCaches(false);
                httpURLConnection.setDoOutput(true);
                httpURLConnection.setRequestMethod("POST");
                httpURLConnection.setRequestProperty("User-Agent", "Example-Network-Agent/1.0");
                httpURLConnection.setRequestProperty("Connection", "Keep-Alive");
                httpURLConnection.setRequestProperty("Cache-Control", "no-cache");
                httpURLConnection.setRequestProperty("Content-Type", "multipart/form-data; boundary=---------------------------boundary");
                // The 43 added bytes are the closing boundary written after the payload: 2 for the
                // leading CRLF, 37 for the dashes and boundary, 2 for the final dashes and 2 for
                // the last CRLF.
                long fileLength = this.payload.length + 43;
                String contentLengthLine = "Content-Length: " + fileLength + "\r\n";
                String header = "-----------------------------boundary\r\nContent-Disposition: form-data; name=\"metadata\"\r\n\r\n\r\n"
                        + "-----------------------------boundary\r\nContent-Disposition: form-data; name=\"upload_file\"; filename=\"file.dat\"\r\nContent-Type: application/octet-stream\r\nContent-Transfer-Encoding: binary\r\n"
                        + contentLengthLine + "\r\n";
                // The header is ASCII, so its char count equals the bytes writeBytes sends, and
                // with fixed-length streaming the body must match this total exactly or
                // HttpURLConnection throws.
                long length = header.length() + fileLength;
                httpURLConnection.setRequestProperty("Content-length", "" + length);
                httpURLConnection.setFixedLengthStreamingMode((int) length);
                httpURLConnection.connect();
                DataOutputStream dataOutputStream = new DataOutputStream(httpURLConnection.getOutputStream());
                dataOutputStream.writeBytes(header);
                dataOutputStream.flush();
                byte[] buffer = new byte[1024];
                BufferedInputStream bufferedInputStream = new BufferedInputStream(new ByteArrayInputStream(this.payload));
                int totalSent = 0;
                while (true) {
                    int read = bufferedInputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    dataOutputStream.write(buffer, 0, read);
                    dataOutputStream.flush();
                    totalSent += read;
                    // fileLength includes the 43 trailer bytes, so the ratio stays below 1 in this
                    // loop; a 957-byte payload fully sent gives 957 / 1000 * 10000 = 9570, and the
                    // 9999 cap keeps 10000 for the finished reply.
                    this.progress = Math.min(9999, (int) ((float) totalSent / fileLength * 10000.0f));
                }
                dataOutputStream.writeBytes("\r\n-----------------------------boundary--\r\n");
                dataOutputStream.flush();
                dataOutputStream.close();
                // getInputStream throws for error statuses, which sends the failure through the
                // catch block and returns its text.
                BufferedInputStream responseStream = new BufferedInputStream(httpURLConnection.getInputStream());
                while (true) {
                    int read = responseStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    this.responseBuffer.write(buffer, 0, read);
                }
                this.progress = 10000;
            } catch (Exception e) {
                this.progress = 10000;
                this.services.Out("Upload Exception: " + e.toString());
                this.services.Out("Double check res/xml/network_security_config!");
                return e.toString();
            }
        } finally {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            this.progress = 10000;
        }
        return null;
    }
}
