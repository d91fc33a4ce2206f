/*
 * Keeps one shared ContextHandle that is created on the first call to get(). Each later call
 * replaces the handle's context with the latest one passed, so all callers hold the same object
 * and see the most recent context.
 */
package com.dalritix;

import android.content.Context;

public class ContextSingleton {

    private static ContextSingleton instance;
    private static ContextHandle handle;

    private ContextSingleton() {
    }

    private ContextHandle createHandle( Context ctx) {
        return new ContextHandle(ctx);
    }

    public static ContextHandle get( Context ctx) {
        if (instance == null) instance = new ContextSingleton();
        // The handle is built only once, with the first context passed in.
        if (handle == null) handle = instance.createHandle(ctx);
        // Runs on every call, including the first, so the returned handle always holds the context
        // from the latest get() call.
        handle.setContext(ctx);
        return handle;
    }

    public class ContextHandle {

        Context context;

        private ContextHandle( Context ctx) {
            this.context = ctx;
        }

        public ContextHandle self() {
            return this;
        }

        protected void setContext( Context ctx) {
            this.context = ctx;
        }

    }

}
