/*
 * Subclasses pass an interface class and its default implementation, and build hands that object
 * back, typed as the interface.
 */
package com.garlalor.shop.bracode.task;

/**
 * Gives the implementation of a platform interface to use on this device. Only the default
 * implementation is known here, and it works on every supported API level.
 */
public abstract class PlatformSupportManager<T> {
    private final Class<T> managedInterface;
    private final T defaultImplementation;

    protected PlatformSupportManager(Class<T> managedInterface, T defaultImplementation) {
        this.managedInterface = managedInterface;
        this.defaultImplementation = defaultImplementation;
    }

    public T build() {
        // Class.cast checks the object against managedInterface at run time and throws
        // ClassCastException on a mismatch.
        return managedInterface.cast(defaultImplementation);
    }
}
