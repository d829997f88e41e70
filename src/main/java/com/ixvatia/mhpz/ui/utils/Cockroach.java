package com.ixvatia.mhpz.ui.utils;

/**
 * Crash guard of release builds: an exception no code caught goes to the handler instead of
 * ending the process.
 */
public class Cockroach {

    public interface ExceptionHandler {
        void handlerException(Thread thread, Throwable throwable);
    }

    public static void install(ExceptionHandler handler) {
        Thread.setDefaultUncaughtExceptionHandler(handler::handlerException);
    }
}
