package futures;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * 可监听Future
 *
 */
public interface ListenableFuture<V> extends Future<V> {
    /**
     * 添加执行完成之后的监听器
     */
    void addListener(Runnable listener, Executor executor);

}
