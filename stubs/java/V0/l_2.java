// Stand-in for V0.l_2: an unchangeable iterator.
package V0;

import java.util.Iterator;

public abstract class l_2 implements Iterator<Object> {
    @Override
    public void remove() { throw new UnsupportedOperationException(); }
}
