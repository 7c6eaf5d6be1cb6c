/*
 * Thin wrappers that take the monitor of lock themselves, so callers need not hold it.
 */
package cn.soltetro.utils;

/**
 * Monitor helpers for the engine threads. An interrupted wait returns early.
 */
public class ObjectUtils {
    public static void Wait(Object lock) {
        synchronized (lock) {
            try {
                // No condition is checked, so a spurious wakeup returns just like a NotifyAll
                // does.
                lock.wait();
            } catch (InterruptedException e) {
                LogUtils.PST(e);
            }
        }
    }

    public static void WaitForTime(Object lock, long ms) {
        synchronized (lock) {
            try {
                lock.wait(ms);
            } catch (InterruptedException e) {
                LogUtils.PST(e);
            }
        }
    }

    public static void NotifyAll(Object lock) {
        synchronized (lock) {
            lock.notifyAll();
        }
    }
}
