// Stand-in for Play services' snapshot: its metadata (a) and contents (b, also W()).
package E0;

public class b implements snapshots.SnapshotResult {
    public final f_2 a;
    public final E0.a b;

    public b(f_2 metadata, byte[] data) { a = metadata; b = new E0.a(data); }

    @Override public E0.a W() { return b; }
}
