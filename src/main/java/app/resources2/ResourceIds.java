/*
 * Holds five integer identifiers as static final fields, set once when the class initializes.
 */
package app.resources2;

public final class ResourceIds {
    public static final int resourceId01;
    public static final int resourceId02;
    public static final int resourceId03;
    public static final int resourceId04;
    public static final int resourceId05;

    static {
        // Because these are assigned here rather than at declaration, they are not compile-time
        // constants, so callers read them from this class at run time.
        resourceId01 = 2131558503;
        resourceId02 = 2131558508;
        resourceId03 = 2131558510;
        resourceId04 = 2131558511;
        resourceId05 = 2131558512;
    }
}
