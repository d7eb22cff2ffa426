/*
 * Generic hook for running an AsyncTask with arguments typed to its first parameter, leaving the
 * execution strategy to implementations.
 */
package com.garlalor.shop.bracode.task;

import android.os.AsyncTask;

public interface AsyncTaskExecInterface {

    <T> void execute(AsyncTask<T,?,?> task, T... args);

}
