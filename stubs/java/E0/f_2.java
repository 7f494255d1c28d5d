// Stand-in for Play services' snapshot metadata: unique name (k), description (l), last
// modification time (m).
package E0;

public class f_2 {
    public final String k;
    public final String l;
    public final long m;

    public f_2(String name, String description, long modified) { k = name; l = description; m = modified; }
}
