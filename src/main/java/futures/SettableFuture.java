/*
 * Subclass of Guava's AbstractFuture that makes set and setException public, so any holder can
 * complete it. Only the first completion takes effect, and later calls return false.
 */
package futures;

import com.google.common.util.concurrent.AbstractFuture;

/**
 * 可设置结果的Future
 */
public final class SettableFuture<V> extends AbstractFuture<V> {

    /**
     * 创建新的 {@code SettableFuture}
     */
    public static <V> SettableFuture<V> create() {
        return new SettableFuture<>();
    }


    /**
     * 设置结果
     */
    @Override
    public boolean set(V value) {
        return super.set(value);
    }

    /**
     * 设置异常
     */
    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }

}
