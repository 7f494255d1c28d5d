// Stand-in for V0.k_2: an unchangeable list of one element.
package V0;

import java.util.AbstractList;

public class k_2 extends AbstractList<Object> {
    private final Object element;

    public k_2(Object element) { this.element = element; }

    public l_2 b_4() { return new g_2(element); }

    @Override
    public Object get(int index) {
        if (index != 0) throw new IndexOutOfBoundsException("" + index);
        return element;
    }

    @Override
    public int size() { return 1; }
}
