/*
 * Lazily creates one shared single-thread executor and replaces it with a new one if it has been
 * shut down.
 */
package com.gardabex.hobby.thirdManage.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台线程池
 */
public class ThreadManager {

    private static ExecutorService singlePool;

    /**
     * 单线程池：提交的任务按顺序一个一个执行
     */
    public static synchronized ExecutorService getSinglePool() {
        if (singlePool == null || singlePool.isShutdown()) {
            singlePool = Executors.newSingleThreadExecutor();
        }
        return singlePool;
    }
}
