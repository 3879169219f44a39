/*
 * ThreadFactory that gives each Runnable a new thread carrying the fixed name and daemon flag
 * passed to the constructor.
 */
package app.concurrent;

import java.util.concurrent.ThreadFactory;

/**
 * 可命名的线程工厂类, 可设置是否为守护线程.
 */
public final class NamedDaemonThreadFactory implements ThreadFactory {

    public final String name;
    public final boolean daemon;

    public NamedDaemonThreadFactory(final String name, final boolean daemon) {
        this.name = name;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(final Runnable r) {
        // No counter or suffix is added, so every thread from this factory shows the same name.
        final Thread thread = new Thread(r, name);
        thread.setDaemon(daemon);
        return thread;
    }
}
