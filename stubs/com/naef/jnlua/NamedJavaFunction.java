// Stand-in for JNLua's named Java function, which ships inside the Corona engine.
package com.naef.jnlua;

public interface NamedJavaFunction {
    String getName();
}
