/*
 * Runs ProgressTask objects one after another on a background thread that drains a shared
 * ProgressTaskQueue. getInstance lazily creates one shared manager, whose constructor creates the
 * queue and starts the worker, and addQueueTask hands tasks to that queue. onDestroy calls quit on
 * the queue and drops the shared instance, so the next getInstance builds a fresh manager.
 */
package com.ixvatia.mhpz.ui.read.dialog;

import android.os.Looper;

public class ProgressTaskManager {
    private static ProgressTaskManager mTaskManager = null;
    private ProgressTaskQueue mTaskQueue = null;

    public ProgressTaskManager(){
        this.mTaskQueue = new ProgressTaskQueue();
        new WorkerThread().start();
    }

    public static ProgressTaskManager getInstance(){
        if (mTaskManager == null){
            mTaskManager = new ProgressTaskManager();
        }
        return mTaskManager;
    }

    /**
     * 添加到队列任务
     */
    public void addQueueTask(ProgressTask task){
        this.mTaskQueue.addTask(task);
    }

    /**
     * 销毁
     */
    public void onDestroy(){
        ProgressTaskQueue mTaskQueue = this.mTaskQueue;
        if (mTaskQueue != null){
            mTaskQueue.quit();
        }
        this.mTaskManager = null;
    }

    class WorkerThread extends Thread {
        @Override
        public void run() {
            if (Looper.myLooper() == null){
                Looper.prepare();//初始化looper
            }
            try{
                while (!mTaskQueue.mQuiting){
                    ProgressTask task = mTaskQueue.pollTask();
                    if (task != null){
                        task.run();
                    }else{
                        synchronized (mTaskQueue){
                            try {
                                // Rechecks emptiness and the quit flag under the queue's monitor
                                // before sleeping until notified.
                                if (mTaskQueue.isEmpty() && !mTaskQueue.mQuiting) mTaskQueue.wait();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                //队列任务结束
                mTaskQueue.clear();
                // Clearing the field makes the finally block skip the restart.
                mTaskQueue = null;
            }catch (Exception e){
                e.printStackTrace();
            }finally {
                // If a task throws, the loop ends with the queue still set and not quitting, so a
                // new worker resumes the remaining tasks.
                if (mTaskQueue != null && !mTaskQueue.mQuiting){
                    new WorkerThread().start();//任务重启
                }
            }
        }
    }
}
