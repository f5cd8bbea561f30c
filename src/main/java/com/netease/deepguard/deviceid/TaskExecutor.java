package com.netease.deepguard.deviceid;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A small pool for the anti-cheat work: up to two daemon threads, which end after 30 s without tasks, so an
 * idle pool keeps nothing alive.
 */
public final class TaskExecutor extends ThreadPoolExecutor {
    public TaskExecutor() {
        super(2, 2, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), runnable -> {
            Thread thread = new Thread(runnable, "deepguard-task");
            thread.setDaemon(true);
            return thread;
        });
        allowCoreThreadTimeOut(true);
    }
}
