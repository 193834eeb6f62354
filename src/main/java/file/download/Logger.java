/*
 * Thin wrapper over android.util.Log: every level method funnels into printLog, which formats the
 * message with StringUtils.format and writes it under a tag built from the caller's class. WARN
 * and ERROR are always written, while VERBOSE, DEBUG and INFO are written only when the static
 * debugEnabled flag is true.
 */
package file.download;

import android.util.Log;

/**
 * 日志类
 *
 */
@SuppressWarnings({"unused", "RedundantSuppression"})
public class Logger
{
    /**
     * 设置开启/关闭调试
     */
    public static boolean debugEnabled;

    // Tags take the form of this prefix plus a simple class name, for example
    // "FileDownloader.Logger".
    public static final String TAG_PREFIX = "FileDownloader.";

    public static void warn(Object caller, String formatString, Object... args)
    {
        logAt(Log.WARN, caller, formatString, args);
    }

    public static void info(Object caller, String formatString, Object... args)
    {
        logAt(Log.INFO, caller, formatString, args);
    }

    public static void error(Object caller, String formatString, Object... args)
    {
        logAt(Log.ERROR, caller, formatString, args);
    }
    
    public static void errorWithThrowable(Object caller, Throwable throwable, String formatString, Object... args)
    {
        printLog(Log.ERROR, caller, throwable, formatString, args);
    }

    public static void verbose(Object caller, String formatString, Object... args)
    {
        logAt(Log.VERBOSE, caller, formatString, args);
    }

    public static void debug(Object caller, String formatString, Object... args)
    {
        logAt(Log.DEBUG, caller, formatString, args);
    }

    /**
     * 打印不同等级的日志
     * @param level  日志等级
     * @param caller tag
     * @param formatString 打印信息
     * @param args 参数
     */
    public static void logAt(int level, Object caller, String formatString, Object... args)
    {
        printLog(level, caller, null, formatString, args);
    }

    /**
     * 打印日志
     * @param level  日志等级
     * @param tag tag
     * @param throwable 异常
     * @param formatString 打印信息
     * @param args 参数
     */
    public static void printLog(final int level, Object tag, final Throwable throwable, final String formatString, final Object... args)
    {
        // Android's level constants rise from VERBOSE 2 to ERROR 6, so with debugEnabled false an
        // INFO call (4) is dropped and a WARN call (5) is written.
        final boolean shouldLog = (level >= Log.WARN || debugEnabled);

        if (shouldLog)
        {
            Log.println(level, getTag(tag), StringUtils.format(formatString, args));
            if (throwable != null)
            {
                // The stack trace goes to standard error through printStackTrace, not through Log
                // under the tag.
                throwable.printStackTrace();
            }
        }
    }

    // Accepts either a Class or any instance, so Logger.class and a Logger object both yield the
    // same tag. A null tag throws NullPointerException at getClass, and an anonymous class has an
    // empty simple name, which leaves just the prefix.
    public static String getTag(Object tag)
    {
        Class clz;
        if (tag instanceof Class)
        {
            clz = (Class) tag;
        }
        else
        {
            clz = tag.getClass();
        }
        return TAG_PREFIX + clz.getSimpleName();
    }
}
