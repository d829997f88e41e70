/*
 * A Runnable whose final run only delegates to doRun, where subclasses put their work.
 */
package com.ixvatia.mhpz.ui.read.dialog;

public abstract class ProgressTask implements Runnable {
    @Override
    public final void run() {
        doRun();
    }
    /**
     * 执行任务
     */
    public abstract void doRun();
}
