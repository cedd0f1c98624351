// Stand-in for JNLua's Lua state, which ships inside the Corona engine: LuaJ runs the Lua side.
package com.naef.jnlua;

import java.util.ArrayDeque;
import java.util.Deque;

import org.luaj.vm2.Globals;
import org.luaj.vm2.LuaTable;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.lib.jse.CoerceJavaToLua;
import org.luaj.vm2.lib.jse.JsePlatform;

public class LuaState {
    public final Globals globals = JsePlatform.standardGlobals();
    private final Deque<LuaValue> stack = new ArrayDeque<>();

    public void register(String moduleName, NamedJavaFunction[] namedJavaFunctions) {
        LuaTable table = new LuaTable();
        for (NamedJavaFunction function : namedJavaFunctions) {
            // coerce wraps the Java object as LuaJ userdata, so these entries are not callable
            // from Lua, unlike the functions JNLua registers.
            table.set(function.getName(), CoerceJavaToLua.coerce(function));
        }
        globals.set(moduleName, table);
        stack.push(table);
    }

    public void pop(int count) {
        for (int i = 0; i < count; i++) {
            stack.pop();
        }
    }

    public int getTop() {
        return stack.size();
    }
}
