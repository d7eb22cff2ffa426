/*
 * Implements AsyncTaskExecInterface by submitting each task with its args to
 * AsyncTask.THREAD_POOL_EXECUTOR, instead of the serial queue that plain execute uses.
 */
package com.garlalor.shop.bracode.task;

import android.os.AsyncTask;

/**
 * Runs a task on AsyncTask's thread pool, so tasks don't wait for each other.
 */
public final class DefaultAsyncTaskExecInterface implements AsyncTaskExecInterface {

    @Override
    public <T> void execute(AsyncTask<T, ?, ?> task, T... args) {
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, args);
    }
}
