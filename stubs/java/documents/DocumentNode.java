// Stand-in for the document-tree library's node: a document that may be a directory with children.
package documents;

public abstract class DocumentNode {
    public abstract DocumentNode[] listChildren();

    public abstract boolean isDirectory();
}
