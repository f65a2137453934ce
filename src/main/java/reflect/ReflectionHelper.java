/*
 * Collects reflection helpers that turn Class and Method objects into JVM descriptor strings and
 * recover the parameter names of methods or constructors. getParameterNames finds the declaring
 * class's .class resource through its class loader. ClassFileReader then feeds that resource to an
 * IpcRequest matched on method name and parameter types, and ParamName annotations can override
 * the names it finds. A Dalvik check, computed once from the java.vm.name property, turns that
 * lookup off.
 */
package reflect;

import bytecode.ClassFileReader;
import bytecode.IpcRequest;

import annotation.ParamName;

import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class ReflectionHelper {

    public final static String vmName = System.getProperty("java.vm.name");
    public final static boolean isDalvik = isDalvikVm(vmName);

    /**
     * Rejects the NUL character, any char above 0x7f, and '.'; for example "foo_bar" passes and
     * "a.b" fails.
     */
    public static boolean isValidAsciiName(String name) {
        for (int i = 0; i < name.length(); i++) {
            final char c = name.charAt(i);
            if ((c < 0x01) || (c > 0x7f) || (c == '.')) {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds a JVM field descriptor recursively; for example int[][] gives "[[I" and String gives
     * "Ljava/lang/String;".
     */
    public static String getTypeDescriptor(Class<?> cls) {
        if (cls.isPrimitive()) {
            return getPrimitiveDescriptor(cls);
        }
        if (cls.isArray()) {
            return "[" + getTypeDescriptor(cls.getComponentType());
        }
        return "L" + getInternalName(cls) + ";";
    }

    public static String getMethodDescriptor(Method method) {
        Class<?>[] paramTypes = method.getParameterTypes();
        // The capacity allows 16 chars per parameter plus the return type; a method taking (int,
        // String) and returning void yields "(ILjava/lang/String;)V".
        StringBuilder sb = new StringBuilder((paramTypes.length + 1) << 4);

        sb.append('(');
        for (int i = 0; i < paramTypes.length; i++) {
            sb.append(getTypeDescriptor(paramTypes[i]));
        }
        sb.append(')');
        sb.append(getTypeDescriptor(method.getReturnType()));
        return sb.toString();
    }

    public static String getPrimitiveDescriptor(Class<?> primitiveClass) {
        if (int.class == primitiveClass)
            return "I";
        else if (void.class == primitiveClass)
            return "V";
        else if (boolean.class == primitiveClass)
            return "Z";
        else if (char.class == primitiveClass)
            return "C";
        else if (byte.class == primitiveClass)
            return "B";
        else if (short.class == primitiveClass)
            return "S";
        else if (float.class == primitiveClass)
            return "F";
        else if (long.class == primitiveClass)
            return "J";
        else if (double.class == primitiveClass)
            return "D";
        // Reached only when a non-primitive class is passed.
        throw new IllegalStateException("Type: " + primitiveClass.getCanonicalName()
                + " is not a primitive type");
    }

    // Reads parameter names from the declaring class's bytecode; a name given by the parameter annotation wins.
    public static String[] getParameterNames(AccessibleObject ao) {
        // Dalvik-family VMs get an empty array without any bytecode being read.
        if (isDalvik) {
            return new String[0];
        }

        Class<?>[] types;
        String methodName;
        Class<?> cls;
        Annotation[][] annotations;
        if (ao instanceof Method) {
            Method method = (Method)ao;
            types = method.getParameterTypes();
            methodName = method.getName();
            cls = method.getDeclaringClass();
            annotations = ReflectUtils.getMethodParameterAnnotations(method);
        } else {
            Constructor<?> constr = (Constructor<?>)ao;
            types = constr.getParameterTypes();
            methodName = "<init>";
            cls = constr.getDeclaringClass();
            annotations = ReflectUtils.getConstructorParameterAnnotations(constr);
        }

        if (types.length == 0)
            return new String[0];

        ClassLoader loader = cls.getClassLoader();
        if (loader == null) { // loaded by bootstrap loader?
            loader = ClassLoader.getSystemClassLoader();
        }

        // For example, the nested class a.b.Outer$Inner maps to the resource
        // a/b/Outer$Inner.class; a missing resource yields an empty array.
        String resourceName = cls.getName().replace('.', '/') + ".class";
        InputStream cis = loader.getResourceAsStream(resourceName);
        if (cis == null)
            return new String[0];

        try {
            ClassFileReader cr = new ClassFileReader(cis, false);
            IpcRequest mv = new IpcRequest(methodName, types);
            cr.accept(mv);
            String[] attrNames = mv.getParameterNames();

            // Position i in the name array reads annotations[i]; a non-empty ParamName name
            // replaces the name taken from bytecode, while a null or empty one keeps it.
            for (int i = 0; i < attrNames.length; i++ ) {
                Annotation[] current = annotations[i];
                if (current != null) {
                    for (int j = 0; j < current.length; j++)
                    {
                        Annotation ann = current[j];
                        if (ann instanceof ParamName) {
                            String nameFromAnn = ((ParamName)ann).name();
                            if ((nameFromAnn != null) && (nameFromAnn.length() > 0)) {
                                attrNames[i] = nameFromAnn;
                            }
                        }
                    }
                }
            }
            return attrNames;

        } catch (IOException e) {
            // Read failures give an empty array, and the finally block closes the stream on both
            // the success and the failure path.
            return new String[0];
        } finally {
            QueueState.closeQuietly(cis);
        }
    }

    public static boolean isDalvikVm(String vmName) {
        if (vmName == null)
            return false;
        // Matching ignores case, so "Dalvik" counts; a null VM name is treated as not Dalvik.
        final String lowerVmName = vmName.toLowerCase();
        return (lowerVmName.contains("dalvik") || lowerVmName.contains("lemur"));
    }

    public static String getInternalName(Class<?> cls) {
        // Arrays return their full descriptor and primitives their letter; for example String[]
        // gives "[Ljava/lang/String;" while java.util.Map$Entry gives "java/util/Map$Entry".
        return (cls.isArray() ? getTypeDescriptor(cls) : (cls.isPrimitive() ? getPrimitiveDescriptor(cls) : cls.getName().replace('.', '/')));
    }
}
