/*
 * Defines one constant key string, "is_foreground", for a foreground flag.
 */
package file.download;

@SuppressWarnings({"unused", "RedundantSuppression"})
public class ForegroundKeys
{
    /**
     * 是否前台的键名
     */
    public static final String FOREGROUND_KEY = "is_foreground";
}
