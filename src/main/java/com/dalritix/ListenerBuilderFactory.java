/*
 * Creates a ListenerBuilder that holds a Context and an optional SelectListener. setListener() and
 * build() both return the same builder, so a call chain ends with the configured object itself.
 */
package com.dalritix;

import android.content.Context;

public class ListenerBuilderFactory {

    private ListenerBuilderFactory() {
    }

    public static ListenerBuilder create( Context ctx) {
        return new ListenerBuilder(ctx);
    }

    public static class ListenerBuilder {

        SelectListener listener;
        Context context;

        private ListenerBuilder( Context ctx) {
            this.context = ctx;
        }


        /**
         * Does nothing if no listener has been set, so no null check is needed before calling it.
         */
        private void dispatch(int eventType) {
            if (listener != null) listener.onSelect(eventType);
        }

        public ListenerBuilder setListener( SelectListener l) {
            this.listener = l;
            return this;
        }

        /**
         * Returns the builder itself. No separate object is made.
         */
        public ListenerBuilder build() {
            return this;
        }

        public interface SelectListener {
            void onSelect( int code);
        }

    }

}
