package com.branelix.park.photo;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.branelix.park.photo.bean.ImageBucket;
import com.branelix.park.photo.bean.ImageItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 从系统媒体库读出所有图片，按相册（bucket）分组；相册按图片数从多到少排，相册内按修改时间从新到旧
 */
public class AlbumHelper {
    /**
     * Created lazily by the synchronized getHelper, so there is one shared instance.
     */
    private static AlbumHelper instance;
    private ContentResolver contentResolver;

    private AlbumHelper() {
    }

    public static synchronized AlbumHelper getHelper() {
        if (instance == null) {
            instance = new AlbumHelper();
        }
        return instance;
    }

    /**
     * init must run before getImagesBucketList, because contentResolver stays null until then.
     */
    public void init(Context context) {
        if (contentResolver == null) {
            // Only the first init takes effect, and it keeps the application context rather than
            // the caller's context.
            contentResolver = context.getApplicationContext().getContentResolver();
        }
    }

    /** 每次调用都重新读取媒体库 */
    public List<ImageBucket> getImagesBucketList() {
        // LinkedHashMap keeps buckets in first-seen order; because rows arrive newest first, that
        // order holds until the sort below.
        Map<String, ImageBucket> buckets = new LinkedHashMap<>();
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        // The query can return null, and in that case an empty list is returned.
        if (cursor != null) {
            try {
                int idIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
                int pathIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                int bucketIdIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID);
                int bucketNameIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                while (cursor.moveToNext()) {
                    String path = cursor.getString(pathIndex);
                    // Rows with no file path are skipped and are not counted.
                    if (path == null) continue;
                    String bucketId = cursor.getString(bucketIdIndex);
                    ImageBucket bucket = buckets.get(bucketId);
                    if (bucket == null) {
                        bucket = new ImageBucket();
                        // The bucket name is taken from the first row seen for that bucket id.
                        bucket.bucketName = cursor.getString(bucketNameIndex);
                        bucket.imageList = new ArrayList<>();
                        buckets.put(bucketId, bucket);
                    }
                    ImageItem item = new ImageItem();
                    item.imageId = cursor.getString(idIndex);
                    item.imagePath = path;
                    bucket.imageList.add(item);
                    // count is kept equal to imageList.size().
                    bucket.count++;
                }
            } finally {
                // The cursor is closed in finally, so it is released even when
                // getColumnIndexOrThrow throws on a missing column.
                cursor.close();
            }
        }
        List<ImageBucket> list = new ArrayList<>(buckets.values());
        // The final order comes from ImageBucket's own compareTo.
        Collections.sort(list);
        return list;
    }
}
