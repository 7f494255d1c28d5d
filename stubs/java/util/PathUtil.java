// Stand-in for the document-tree library's path helper: joins two path parts with one '/'.
package util;

public final class PathUtil {
    public static String join(String first, String second) {
        while (first.endsWith("/")) first = first.substring(0, first.length() - 1);
        while (second.startsWith("/")) second = second.substring(1);
        return first + "/" + second;
    }
}
