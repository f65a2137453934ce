package bytecode;

import java.lang.reflect.Modifier;

import reflect.ReflectionHelper;

/**
 * Asks a ClassFileReader for the parameter names of one method, found by its name and parameter
 * types. A name the class file doesn't hold stays null.
 */
public class IpcRequest {
    public final String methodName;
    public final Class<?>[] types;
    public final String parameterDescriptor;
    public final String[] names;
    public int[] slots;
    public boolean reading;

    public IpcRequest(String methodName, Class<?>[] types) {
        this.methodName = methodName;
        this.types = types;
        StringBuilder descriptor = new StringBuilder("(");
        for (Class<?> type : types) {
            descriptor.append(ReflectionHelper.getTypeDescriptor(type));
        }
        this.parameterDescriptor = descriptor.append(')').toString();
        this.names = new String[types.length];
    }

    public boolean visitMethod(int access, String name, String descriptor) {
        reading = slots == null && name.equals(methodName) && descriptor.startsWith(parameterDescriptor);
        if (reading) {
            // local variable slots: "this" first unless static; a long or double takes two
            slots = new int[types.length];
            int slot = Modifier.isStatic(access) ? 0 : 1;
            for (int i = 0; i < types.length; i++) {
                slots[i] = slot;
                slot += (types[i] == long.class || types[i] == double.class) ? 2 : 1;
            }
        }
        return reading;
    }

    public void visitLocalVariable(String name, int slot) {
        for (int i = 0; reading && i < slots.length; i++) {
            if (slots[i] == slot && names[i] == null) {
                names[i] = name;
            }
        }
    }

    public String[] getParameterNames() {
        return names;
    }
}
