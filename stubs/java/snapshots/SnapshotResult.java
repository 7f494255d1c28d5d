// Stand-in for the saved-games snapshot as PendingSnapshotTask holds it: W() is its contents,
// whose W() reads the bytes.
package snapshots;

public interface SnapshotResult { E0.a W(); }
