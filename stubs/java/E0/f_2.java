// Stand-in for Play services' snapshot metadata: unique name (k) and description (l).
package E0;

public class f_2 {
    public final String k;
    public final String l;

    public f_2(String name, String description) { k = name; l = description; }
}
