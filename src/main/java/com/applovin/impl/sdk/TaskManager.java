/*
 * Holds one single-thread executor per TaskQueue constant, indexed by ordinal and made once with
 * the SDK.
 */
package com.applovin.impl.sdk;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs each queue's tasks in order on that queue's own background thread.
 */
class TaskManager {
    /**
     * Sized from the enum, so a new TaskQueue constant gets its executor without other changes.
     */
    private final ExecutorService[] executors = new ExecutorService[TaskQueue.values().length];

    TaskManager() {
        for (int i = 0; i < executors.length; i++)
            executors[i] = Executors.newSingleThreadExecutor();
    }

    void execute(Runnable task, TaskQueue queue) {
        // A null queue throws NullPointerException here.
        executors[queue.ordinal()].execute(task);
    }
}
