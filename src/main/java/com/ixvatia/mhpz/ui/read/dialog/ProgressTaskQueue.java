package com.ixvatia.mhpz.ui.read.dialog;

import java.util.LinkedList;

/**
 * The tasks waiting for ProgressTaskManager's worker, first in first out. The queue is also the
 * worker's monitor: adding a task or quitting wakes it.
 */
public class ProgressTaskQueue {

    private final LinkedList<ProgressTask> tasks = new LinkedList<>();
    volatile boolean mQuiting;

    public synchronized void addTask(ProgressTask task) {
        tasks.add(task);
        notifyAll();
    }

    /** The next task, or null when none waits. */
    public synchronized ProgressTask pollTask() {
        return tasks.poll();
    }

    synchronized boolean isEmpty() {
        return tasks.isEmpty();
    }

    public synchronized void quit() {
        mQuiting = true;
        notifyAll();
    }

    public synchronized void clear() {
        tasks.clear();
    }
}
