/*
 * Keeps the application Context in a static field and declares the callback interfaces the
 * downloader is built from: stream creation, connection creation, task id generation and lookup,
 * and connection factory supply. Each of the three static dispatch helpers tests one condition
 * that ends a download request early. When the condition holds, the helper posts a message to the
 * MessageBus singleton and returns true, so the caller should stop. Otherwise it returns false and
 * dispatches nothing.
 */
package file.download;

import android.annotation.SuppressLint;
import android.content.Context;

import com.liulishuo.filedownloader.message.a_2;
import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.io.File;
import java.io.IOException;

import kh.ExistingTaskChecker;
import lh.DownloadConnection;
import mh.ConnectionFactory;
import ph.PrecheckFailure;
import rh.MessageBus;
import vh.FileStream;

public class DownloadContextHolder
{
    /**
     * Static, so one Context is shared across the process; it stays null until setAppContext or a
     * direct write assigns it, and getAppContext returns whatever was last stored.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
    
    /**
     * 提供串流
     */
    public interface FileStreamProvider
    {
        boolean isAvailable();
        
        /**
         * 创建一个文件服务流
         * @param file the file
         * @return 新的文件流
         */
        FileStream createFileStream(File file) throws IOException;
    }
    
    public interface ConnectionCreator
    {
        /**
         * 创建连接
         * @param url 目标地址
         * @return 新的下载连接
         */
        DownloadConnection createConnection(String url) throws IOException;
    }
    
    public static Context getAppContext()
    {
        return appContext;
    }
    
    public static void setAppContext(Context appContext)
    {
        DownloadContextHolder.appContext = appContext;
    }
    
    /**
     * 生成TaskID
     */
    public interface TaskIdGenerator
    {
        int createTaskId(int id, String url, String path, long sofar);
    }
    
    /**
     * 提供连接工厂类型
     */
    public interface ConnectionFactoryProvider
    {
        ConnectionFactory getConnectionFactory();
    }

    /**
     * A null url or path returns false before the checker is consulted.
     */
    public static boolean dispatchPrecheckFailure(int taskId, long totalBytes,
                                                  String url, String targetFilepath,
                                                  ExistingTaskChecker existingTaskChecker)
    {
        if (null == targetFilepath || null == url)
            return false;

        // A nonzero result is treated as the id of an existing task. For example, if the checker
        // returns 7, a PrecheckFailure carrying 7, the url and the path is wrapped by a_2.b and
        // dispatched, and the method returns true; a result of 0 dispatches nothing.
        final int existingTaskId = existingTaskChecker.findExistingId(url, taskId);
        if (existingTaskId != 0)
        {
            MessageBus.getInstance().dispatch(a_2.b(taskId, totalBytes, new PrecheckFailure(existingTaskId, url, targetFilepath)));
            return true;
        }
        return false;
    }
    
    /**
     * 文件存在检查
     */
    public static boolean dispatchExistingFile(int taskId, String targetFilepath, boolean forceReDownload, boolean isMulti)
    {
        // forceReDownload bypasses the check entirely, so an existing file never short-circuits a
        // forced download.
        if (forceReDownload)
            return false;
        if (null == targetFilepath)
            return false;

        File existingFile = new File(targetFilepath);
        // exists() is also true when a directory sits at that path.
        if (existingFile.exists())
        {
            MessageBus.getInstance().dispatch(a_2.a(taskId, existingFile, isMulti));
            return true;
        }
        return false;
    }

    /**
     * There are no null checks here: downloadModel and existingTaskChecker must both be non-null,
     * and the decision rests entirely on isReusable.
     */
    public static boolean dispatchReusableModel(int id, FileDownloadModel downloadModel, ExistingTaskChecker existingTaskChecker, boolean isMulti)
    {
        boolean reusable = existingTaskChecker.isReusable(downloadModel);
        if (reusable)
        {
            MessageBus.getInstance().dispatch(a_2.d(id, downloadModel.u(), downloadModel.M(), isMulti));
            return true;
        }
        return false;
    }
    
    /**
     * 用于查找任务ID
     */
    public interface TaskIdResolver
    {
        /**
         * 根据URL和文件路径查找任务ID
         * @param url      下载Url
         * @param path     下载路径
         * @param pathAsDir 路径是否为目录
         * @return TaskId
         */
        int findTaskIdByPath(String url, String path, boolean pathAsDir);

        /**
         * 根据TaskId、URL和文件路径查找任务ID
         * @param callerTaskId TaskId
         * @param url      下载Url
         * @param path     下载路径
         * @param pathAsDir 路径是否为目录
         * @return TaskId
         */
        int findTaskIdByPair(int callerTaskId, String url, String path, boolean pathAsDir);
    }
}
