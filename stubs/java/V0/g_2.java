// Stand-in for V0.g_2: iterator over one element; a turns true once it is taken.
package V0;

import java.util.NoSuchElementException;

public class g_2 extends l_2 {
    public boolean a;
    private final Object element;

    public g_2(Object element) { this.element = element; }

    public Object next() {
        if (a) throw new NoSuchElementException();
        a = true;
        return element;
    }
}
