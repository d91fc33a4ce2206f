/*
 * Wraps a Context in a ContextRef through one lazily created holder instance. ContextRef is a
 * non-static inner class with a private constructor, so it can only be built through that
 * instance.
 */
package com.dalritix;

import android.content.Context;

public class ContextHolder {

    private static ContextHolder instance;

    private ContextHolder() {
    }

    private ContextRef createHandle(Context ctx) {
        return new ContextRef(ctx);
    }

    public static ContextRef get( Context ctx) {
        if (instance == null) instance = new ContextHolder();
        // Each call returns a new ContextRef around the given context, so separate calls never
        // share a ref.
        return instance.createHandle(ctx);
    }

    public class ContextRef {

        Context context;

        private ContextRef(Context ctx) {
            context = ctx;
        }

        public ContextRef self() {
            return this;
        }

    }

}
