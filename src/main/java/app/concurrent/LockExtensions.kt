/*
 * Inline helpers run a block under a lock and unlock it in finally, even on exceptions or
 * non-local returns.
 */
package app.concurrent

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantReadWriteLock

public inline fun <T> ReentrantReadWriteLock.withReadLock(action: () -> T): T {
    readLock().lock()
    try {
        return action()
    } finally {
        readLock().unlock()
    }
}

public inline fun <T> Lock.withLock(action: () -> T): T {
    lock()
    try {
        return action()
    } finally {
        unlock()
    }
}

public inline fun <T> ReentrantReadWriteLock.withWriteLock(action: () -> T): T {
    // 获取写锁前先释放当前线程持有的读锁，结束后再恢复
    val readCount = if (writeHoldCount == 0) readHoldCount else 0
    repeat(readCount) { readLock().unlock() }
    // Requesting the write lock while this thread still held read locks would block forever.
    writeLock().lock()
    try {
        return action()
    } finally {
        // Reads are retaken before the write lock is released, which counts as a permitted
        // downgrade.
        repeat(readCount) { readLock().lock() }
        writeLock().unlock()
    }
}
