/*
 * Lazily builds one shared TaskExecutor, whose ThreadPoolExecutor is in turn created on the first
 * execute call. getInstance checks for null both before and inside a lock, so concurrent first
 * callers end up with one instance. execute then hands each runnable to that pool.
 */
package com.pelvalix.qsy.android.task;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池
 *
 */
public class ExecutorManager {

    private static TaskExecutor instance;



    public static TaskExecutor getInstance() {

        if (instance == null) {
            synchronized (TaskExecutor.class) {
                if (instance == null) {
                    // Core and maximum sizes are equal, so the pool has a fixed size. For example,
                    // 4 processors give 4*2+1 = 9 threads, and the 1-second keep-alive has no
                    // extra threads to time out.
                    int corePoolSize = Runtime.getRuntime().availableProcessors()*2+1;
                    instance = new TaskExecutor(corePoolSize, corePoolSize, 1);
                }
            }
        }
        return instance;
    }

    public static class TaskExecutor {

        /**
         * 核心线程池 当线程池中线程小于corePoolSize时，就创建线程
         */
        private int corePoolSize = 0;
        /**
         * 最大线程数
         */
        private int maxPoolSize = 0;
        /**
         * 保持存活时间（秒）
         */
        private long keepAliveTime = 0;

        /**
         * 线程池
         */
        private ThreadPoolExecutor executor;

        public TaskExecutor(int corePoolSize, int maxPoolSize, long keepAliveTime) {
            this.corePoolSize = corePoolSize;
            this.maxPoolSize = maxPoolSize;
            this.keepAliveTime = keepAliveTime;
        }

        /**
         * 添加任务到线程池
         *
         * @param runnable
         */
        public void execute(Runnable runnable) {
            // The pool is created on the first execute call; the method is synchronized, so only
            // one pool is ever built.
            synchronized (this) {
            if (null == executor) {
                // The queue has no bound, so tasks beyond the running threads wait in line instead
                // of creating new threads. AbortPolicy therefore only rejects tasks once the pool
                // is shut down.
                executor = new ThreadPoolExecutor(this.corePoolSize, this.maxPoolSize, this.keepAliveTime, TimeUnit.SECONDS,
                        new LinkedBlockingQueue<Runnable>(), Executors.defaultThreadFactory(),
                        new ThreadPoolExecutor.AbortPolicy());
            }

            if (executor != null) {
                executor.execute(runnable);
            }
            }
        }
    }

}
