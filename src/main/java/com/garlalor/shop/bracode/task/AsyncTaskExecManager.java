/*
 * Provides an AsyncTaskExecInterface by handing PlatformSupportManager the interface type and a
 * DefaultAsyncTaskExecInterface instance.
 */
package com.garlalor.shop.bracode.task;

public final class AsyncTaskExecManager extends
        PlatformSupportManager<AsyncTaskExecInterface> {

    public AsyncTaskExecManager() {
        super(AsyncTaskExecInterface.class, new DefaultAsyncTaskExecInterface());
    }

}
