package com.daltezo.ahead;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Uncaught exceptions: the registered filters see each one first and may swallow it; the rest go
 * on to the handler that was in place before. Also stack traces as text.
 */
public final class ExceptionUtils {

    public interface UncaughtFilter {
        boolean handle(Thread t, Throwable e);
    }

    private static final List<UncaughtFilter> filters = new CopyOnWriteArrayList<>();
    private static boolean installed;

    public static synchronized void register(UncaughtFilter filter) {
        if (!filters.contains(filter)) {
            filters.add(filter);
        }
        if (installed) {
            return;
        }
        installed = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                for (UncaughtFilter f : filters) {
                    if (f.handle(t, e)) {
                        return;
                    }
                }
                if (previous != null) {
                    previous.uncaughtException(t, e);
                }
            }
        });
    }

    public static String getTrace(Throwable e) {
        StringWriter out = new StringWriter();
        e.printStackTrace(new PrintWriter(out));
        return out.toString();
    }

    /** The given frame of the trace, or "" when it has no such frame. */
    public static String getTrace(Throwable e, int frame) {
        StackTraceElement[] trace = e.getStackTrace();
        return frame < trace.length ? trace[frame].toString() : "";
    }
}
