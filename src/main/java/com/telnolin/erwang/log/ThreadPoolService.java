/*
 * Runs each LogSaveTask on one shared cached thread pool, which adds threads on demand and reuses
 * idle ones.
 */
package com.telnolin.erwang.log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolService {
    private static ExecutorService executor = Executors.newCachedThreadPool();

    public static void addTask(LogSaveTask task) {
        executor.execute(task);
    }
}
