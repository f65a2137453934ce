/*
 * Returns null as whatever type the call site infers for T.
 */
package futures;

/**
 * null值工具
 */
public final class Nulls {

    /**
     * 以任意泛型类型返回null
     */
    @SuppressWarnings("unchecked")
    public static <T> T nullValue() {
        return null;
    }
}
