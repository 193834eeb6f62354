/*
 * Builds ThreadPoolExecutors whose threads come from NamedThreadFactory, so each thread is named
 * with a prefix plus a per-factory counter. The fixed pool lets core threads time out after
 * KEEP_ALIVE_SECONDS, so an idle fixed pool shrinks to zero threads and starts them again on the
 * next task. The cached pool has no core threads and hands tasks over through a SynchronousQueue,
 * so each submission either reuses an idle thread or starts a new one.
 */
package file.download;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 定点、缓存线程池，支持自定义线程名称。
 * <p>
 * 默认闲置线程在15秒后自动销毁，即使为定点线程池。
 *
 */
@SuppressWarnings({"unused", "RedundantSuppression"})
public class ThreadPools
{
    /**
     * 设置默认线程池的空闲时间
     * <p>
     * 默认的线程池空闲保留的时间（每个子线程）
     */
    public static final int KEEP_ALIVE_SECONDS = 15;

    /**
     * 创建新固定线程池
     * @param poolSize 线程池大小
     * @param executeTasks 保留执行任务
     * @param name 线程前缀名
     * @return 创建的新定点线程池
     */
    public static ThreadPoolExecutor newThreadPool(int poolSize, LinkedBlockingQueue<Runnable> executeTasks, String name)
    {
        // Core and maximum sizes are equal, so at most poolSize threads run and extra tasks wait
        // in the queue; if a bounded queue is supplied and fills up, the default abort policy
        // throws RejectedExecutionException.
        ThreadPoolExecutor threadPool = new ThreadPoolExecutor(poolSize, poolSize, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, executeTasks, new NamedThreadFactory(name));
        // This call requires a positive keep-alive time, which the 15 seconds satisfies; a zero
        // value would make it throw IllegalArgumentException.
        threadPool.allowCoreThreadTimeOut(true);
        return threadPool;
    }

    /**
     * 创建新固定线程池, 任务使用默认链表方式保存
     * @param poolSize 线程池大小
     * @param name 线程前缀名
     * @return 创建的新定点线程池
     */
    public static ThreadPoolExecutor newFixedThreadPool(int poolSize, String name)
    {
        return newThreadPool(poolSize, new LinkedBlockingQueue<Runnable>(), name);
    }

    /**
     * 创建新缓存线程池
     * @param name 线程前缀名
     * @return 创建的新缓存线程池
     */
    public static ThreadPoolExecutor newCachedThreadPool(String name)
    {
        // Because the maximum is unbounded, a burst of N simultaneous tasks with no idle threads
        // creates N threads.
        return new ThreadPoolExecutor(0, Integer.MAX_VALUE, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, new SynchronousQueue<Runnable>(), new NamedThreadFactory(name));
    }

    /** 线程工厂内部实现类 */
    public static class NamedThreadFactory implements ThreadFactory
    {
        /** 线程池数量统计 */
        public static final AtomicInteger poolCounter = new AtomicInteger(1);
        /** 线程数量统计 */
        public final AtomicInteger threadCounter = new AtomicInteger(1);
        /** 线程分组 */
        public final ThreadGroup group;
        /** 线程前缀名 */
        public final String namePrefix;

        /** 工厂类 */
        public NamedThreadFactory(String name)
        {
            // The group is taken from the thread that constructs the factory, not from the one
            // that later calls newThread.
            group = Thread.currentThread().getThreadGroup();
            namePrefix = StringUtils.getThreadPoolName(name);
        }

        /** 返回新线程 */
        @Override
        public Thread newThread(Runnable runnable)
        {
            // Names are the prefix followed by 1, 2, 3 and so on, counted per factory; a stack
            // size of 0 leaves the platform default.
            Thread ret = new Thread(group, runnable, namePrefix + threadCounter.getAndIncrement(), 0);
            // A new Thread inherits daemon status and priority from the thread creating it, so
            // both are reset to keep pool threads non-daemon at normal priority.
            if (ret.isDaemon())
            {
                ret.setDaemon(false);
            }
            if (ret.getPriority() != Thread.NORM_PRIORITY)
            {
                ret.setPriority(Thread.NORM_PRIORITY);
            }
            return ret;
        }
    }
}
