/*
 * Base for function objects: it keeps their arity and prints each one by the function interface
 * its class implements.
 */
package app.functions;

import java.io.Serializable;

public abstract class FunctionBase implements Serializable {
    public final int arity;

    public FunctionBase(int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }

    public String toString() {
        // Render as the implemented function interface, without the kotlin.jvm.functions. prefix
        String s = getClass().getGenericInterfaces()[0].toString();
        if (s.startsWith("kotlin.jvm.functions.")) {
            s = s.substring(21);
        }
        return s;
    }
}
