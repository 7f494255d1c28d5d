// Stand-in for Play services' snapshot contents: W() reads the bytes, X(bytes) replaces them;
// after the snapshot is committed (b()) neither works.
package E0;

import java.io.IOException;

public class a {
    public byte[] a;
    private boolean closed;

    public a(byte[] data) { a = data.clone(); }

    public byte[] W() throws IOException {
        if (closed) throw new IOException("Snapshot contents are closed");
        return a.clone();
    }

    public boolean X(byte[] data) {
        if (closed) return false;
        a = data.clone();
        return true;
    }

    public void b() { closed = true; }
}
