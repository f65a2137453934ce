/*
 * Returns the single shared DirectExecutor instance rather than creating a new one.
 */
package futures;

import java.util.concurrent.Executor;

import app.tasks.DirectExecutor;

/**
 * 更多执行器
 */
public final class MoreExecutors {

    /**
     * 返回直接执行器实例
     */
    public static Executor directExecutor() {
        return DirectExecutor.INSTANCE;
    }

}
