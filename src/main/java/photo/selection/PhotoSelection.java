/*
 * Keeps the current media selection in one static list shared by every caller, with no
 * synchronization. addPhoto admits items against the SelectionConfig limits and against an
 * optional rule that images and videos not be mixed; an item counts as a video when its d string
 * contains "video". Admission sets k to true, and the removal methods set it back to false. The
 * index-based accessors read fields straight from the list entry at that position.
 */
package photo.selection;

import android.net.Uri;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

import xg.SelectionConfig;

@SuppressWarnings("unused")
public class PhotoSelection
{
    /**
     * 表示媒体已添加进选择项
     */
    public static final int RESULT_ADDED = 0;
    
    /**
     * 表示当前选择图片数量已经达到设置的上限，不能继续添加了
     */
    public static final int RESULT_IMAGE_LIMIT = -1;
    
    /**
     * 表示当前选择的视频数量已经达到设置的上限，不能继续添加了
     */
    public static final int RESULT_VIDEO_LIMIT = -2;
    
    /**
     * 表示添加的媒体类型与配置的类型发生冲突，不能继续添加了
     */
    public static final int RESULT_TYPE_CONFLICT = -3;
    
    /**
     * 已选择的媒体
     */
    public static ArrayList<Photo> selectedPhotos = new ArrayList<>();

    public static boolean isEmpty()
    {
        return selectedPhotos.isEmpty();
    }

    /**
     * selectedPhotos中删除media
     */
    public static void removePhoto(Photo photo)
    {
        // k is cleared even when the photo is not in the list; remove matches by equals and drops
        // only the first match.
        photo.k = false;
        selectedPhotos.remove(photo);
    }
    
    /**
     * selectedPhotos中删除media
     */
    public static void removePhotoAt(int position)
    {
        // An out-of-range position throws IndexOutOfBoundsException.
        removePhoto(selectedPhotos.get(position));
    }

    public static void clearPhotos()
    {
        // Unlike removeAll, this empties the list without resetting k on the removed items.
        selectedPhotos.clear();
    }
    
    public static void removeAll()
    {
        // The size is read once and index 0 is removed that many times, since each removal shifts
        // the rest down; going through removePhoto resets k on every item.
        final int num = selectedPhotos.size();
        for (int i = 0; i < num; i++)
        {
            removePhotoAt(0);
        }
    }
    
    /**
     * 获取selectedPhotos某一条目的序号文本(从1开始)
     */
    public static String getIndexText(Photo photo)
    {
        // indexOf returns -1 for an unselected photo, which gives "0"; the third selected item
        // gives "3".
        int position = selectedPhotos.indexOf(photo);
        return String.valueOf(position + 1);
    }

    /**
     * 向selectedPhotos中添加media,检查是否大于允许最大选择数
     */
    public static int addPhoto(Photo photo)
    {
        // The first item is always accepted, even when limits are enabled and its limit is zero.
        if (selectedPhotos.isEmpty())
        {
            photo.k = true;
            selectedPhotos.add(photo);
            return RESULT_ADDED;
        }
        if (SelectionConfig.limitEnabled)
        {
            // Conflict is judged against the first selected item only: with a video first, any
            // image is refused, and with an image first, any video is refused.
            if (SelectionConfig.conflictCheck)
            {
                if (selectedPhotos.get(0).d.contains("video")
                        && !photo.d.contains("video"))
                {
                    return RESULT_TYPE_CONFLICT;
                }
                else if (!selectedPhotos.get(0).d.contains("video")
                        && photo.d.contains("video"))
                {
                    return RESULT_TYPE_CONFLICT;
                }
            }
            // Counts are taken before adding. For example, with videoLimit 2 and two videos
            // already selected, another video returns RESULT_VIDEO_LIMIT, while an image is
            // checked only against imageLimit.
            int videoCount = countVideos();
            int imageCount = getCount() - videoCount;
            if (photo.d.contains("video") && videoCount >= SelectionConfig.videoLimit)
            {
                return RESULT_VIDEO_LIMIT;
            }
            if (!photo.d.contains("video") && imageCount >= SelectionConfig.imageLimit)
            {
                return RESULT_IMAGE_LIMIT;
            }
        }
        photo.k = true;
        selectedPhotos.add(photo);
        return RESULT_ADDED;
    }

    /**
     * 统计当前选择中视频的数量
     * @return 当前选择中视频的数量
     */
    public static int countVideos()
    {
        int videoCount = 0;
        for (Photo mediaItem : selectedPhotos)
        {
            videoCount += mediaItem.d.contains("video") ? 1 : 0;
        }
        return videoCount;
    }

    /**
     * 按配置更新所有已选媒体的标记
     */
    public static void applyOriginalFlags()
    {
        // l is overwritten on every selected item only when both originalEnabled and originalCheck
        // are set; otherwise nothing changes.
        if (SelectionConfig.originalEnabled && SelectionConfig.originalCheck)
        {
            for (Photo mediaItem : selectedPhotos)
            {
                mediaItem.l = SelectionConfig.originalValue;
            }
        }
    }

    /**
     * 返回selectedPhotos的个数
     */
    public static int getCount()
    {
        return selectedPhotos.size();
    }
    
    public static Uri getUri(int position)
    {
        return selectedPhotos.get(position).a;
    }
    
    public static String getMimeType(int position)
    {
        return selectedPhotos.get(position).d;
    }
    
    public static String getPath(int position)
    {
        return selectedPhotos.get(position).c;
    }
    
    public static long getDuration(int position)
    {
        return selectedPhotos.get(position).i;
    }
}
