/*
 * Reads images and videos from the Android MediaStore into MediaItem lists, sorts them newest
 * first by file modification time and groups them into folder buckets. getAllLocalPhotos and
 * getAllLocalVideos each run one ContentResolver query and build items row by row;
 * getAllLocalMedia and getAllLocalImage combine those results and pass them through sortList.
 * classify takes such a list and maps each bucket name to its items. The static maxDuration and
 * minDuration fields are shared state read by getAllLocalVideos, so they must be set before a load
 * to filter videos.
 */
package com.evnora.data;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.blankj.utilcode.util.LogUtils;
import com.braredex.norbeza.utils.CommonUtils;

import java.util.TimeZone;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no state apart from the two static duration limits, and each method returns a newly built
 * list or map.
 */
public class MediaDataSource {

  /**
   * 视频的最大时长（秒）
   */
  public static long maxDuration;

  /**
   * 视频的最小时长（秒）
   */
  public static long minDuration;

  /**
   * 加载所有的媒体文件，包括所有的视频和图片
   */
  public static List<MediaItem> getAllLocalMedia(Context context) {
    // Photos come first only in the concatenation; sortList then reorders the combined list, so
    // images and videos interleave by updateTime.
    List<MediaItem> imageBeans = MediaDataSource.getAllLocalPhotos(context);
    List<MediaItem> videoBeans = MediaDataSource.getAllLocalVideos(context);
    List<MediaItem> mediaItems = new ArrayList<>();

    mediaItems.addAll(imageBeans);
    mediaItems.addAll(videoBeans);

    return sortList(mediaItems);
  }

  /**
   * 加载所有的图片，按需加载视频
   *
   * @param isNeAdd 为 true 时不加载视频
   */
  public static List<MediaItem> getAllLocalMedia(Context context, boolean isNeAdd) {
    List<MediaItem> imageBeans = MediaDataSource.getAllLocalPhotos(context);

    // Starts as an empty list so the addAll below still works when videos are skipped.
    List<MediaItem> videoBeans = new ArrayList<>();
    // Videos are loaded only when isNeAdd is false; passing true returns images only.
    if (!isNeAdd) {
      videoBeans = MediaDataSource.getAllLocalVideos(context);
    }

    List<MediaItem> mediaItems = new ArrayList<>();

    mediaItems.addAll(imageBeans);
    mediaItems.addAll(videoBeans);

    return sortList(mediaItems);
  }

  /**
   * Returns photos only, re-sorted by file modification time rather than by the MediaStore
   * DATE_MODIFIED order the query uses.
   */
  public static List<MediaItem> getAllLocalImage(Context context) {
    List<MediaItem> beans = new ArrayList<>();
    beans.addAll(getAllLocalPhotos(context));
    return sortList(beans);
  }

  /**
   * 获取本地所有的图片文件
   */
  @SuppressLint("Range")
  public static List<MediaItem> getAllLocalPhotos(Context context) {
    List<MediaItem> listResult = new ArrayList<>();
    try {
      ContentResolver contentResolver = context.getContentResolver();
      String[] columns = {
          MediaStore.Images.Media.DATA,
          MediaStore.Images.Media.DISPLAY_NAME,
          MediaStore.Images.Media.SIZE,
      };
      //用于限定查询条件
      String selection = MediaStore.Images.Media.MIME_TYPE + "=? or "
          + MediaStore.Images.Media.MIME_TYPE + "=? or "
          + MediaStore.Images.Media.MIME_TYPE + "=? or "
          + MediaStore.Images.Media.MIME_TYPE + "=? or "
          + MediaStore.Images.Media.MIME_TYPE + "=?";
      //?占位符参数
      String[] selectionArgs = {
          "image/jpeg",
          "image/png",
          "image/jpg",
          "image/webp",
          "image/x-ms-bmp"};
      //排序
      String sortOrder = MediaStore.Images.Media.DATE_MODIFIED + " desc ";
      // ContentResolver.query can return null, and a null cursor gives an empty list.
      Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, selection, selectionArgs, sortOrder);
      if (cursor == null) {
        return listResult;
      }
      while (cursor.moveToNext()) {
        MediaItem imageBean = new MediaItem();
        imageBean.name = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
        //图片大小
        long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE));

        // 图片路径（去掉末尾的结束符）
        byte[] data = cursor.getBlob(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
        // Keeps all but the last byte of the DATA blob and decodes it with the platform default
        // charset; a 10-byte blob gives a path built from its first 9 bytes.
        String path = new String(data, 0, data.length - 1);
        imageBean.path = path;
        imageBean.isVideo = false;
        // File.lastModified returns 0 when the file is missing or unreadable, so such items sort
        // last and format as the epoch in the local time zone.
        long dateTime = new File(path).lastModified();
        String formattedUpdateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(dateTime);
        imageBean.updateTime = dateTime;
        imageBean.formateUpdateTime = formattedUpdateTime;
        // The parent folder is the second-to-last path segment:
        // /storage/emulated/0/DCIM/Camera/a.jpg gives Camera. A path with fewer than two segments
        // leaves prarentFileName null.
        String[] split = path.split("/");
        if (split.length >= 2) {
          imageBean.prarentFileName = split[split.length - 2];
        }
        listResult.add(imageBean);
      }
      cursor.close();
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
    }
    return listResult;
  }

  /**
   * 获取所有的视频文件
   */
  public static List<MediaItem> getAllLocalVideos(Context context) {
    String[] columns = {
        MediaStore.Video.Media.DATA,
        MediaStore.Video.Media.DISPLAY_NAME,
        MediaStore.Video.Media.DURATION,
        MediaStore.Video.Media.SIZE,
    };
    //用于限定查询条件
    String selection = MediaStore.Images.Media.MIME_TYPE + "=? or "
        + MediaStore.Images.Media.MIME_TYPE + "=? or "
        + MediaStore.Images.Media.MIME_TYPE + "=? or "
        + MediaStore.Images.Media.MIME_TYPE + "=? or "
        + MediaStore.Images.Media.MIME_TYPE + "=? or "
        + MediaStore.Images.Media.MIME_TYPE + "=? or "
        + MediaStore.Images.Media.MIME_TYPE + "=? or "
        + MediaStore.Images.Media.MIME_TYPE + "=? or "
        + MediaStore.Images.Media.MIME_TYPE + "=?";
    //?占位符参数
    String[] selectionArgs = {
        "video/mp4",
        "video/3gpp",
        "video/avi",
        "video/rmvb",
        "video/vob",
        "video/x-flv",
        "video/x-matroska",
        "video/quicktime",
        "video/mpeg"
    };
    //排序
    String sortOrder = MediaStore.Video.Media.DATE_ADDED + " DESC ";

    List<MediaItem> videoBeans = new ArrayList<>();
    // Rows come newest DATE_ADDED first, but callers that run sortList replace this order.
    Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, columns, selection, selectionArgs, sortOrder);
    if (cursor == null) {
      return videoBeans;
    }
    // The finally block closes the cursor on both the normal path and the exception path.
    try {
      while (cursor.moveToNext()) {
        // 视频大小
        long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));

        MediaItem videoBean = new MediaItem();
        //视频路径
        String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
        videoBean.path = path;
        videoBean.isVideo = true;

        //视频的时长
        videoBean.duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
        // Formatting the millisecond duration as a date in GMT+0 yields minutes and seconds with
        // no local offset: 75000 ms gives 01:15. mm is the minute within the hour, so the hour
        // part of longer videos is not shown.
        SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+0"));
        videoBean.formatDuration = formatter.format(videoBean.duration);
        long dateTime = new File(path).lastModified();
        String formattedUpdateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(dateTime);
        videoBean.updateTime = dateTime;
        videoBean.formateUpdateTime = formattedUpdateTime;

        //有限制最大最小时长会对视频的时长进行筛选
        LogUtils.v("视频时长：" + videoBean.duration);
        // When both limits are positive, only durations from minDuration*1000 to maxDuration*1000
        // ms are kept; min 3 and max 60 keep 3000 to 60000 ms. When only the maximum is positive,
        // the upper bound applies alone. Otherwise every video is kept, including when the minimum
        // is positive and the maximum is zero.
        if (maxDuration > 0 && minDuration > 0) {
          //在这个范围内过滤掉不满足条件的视频
          if (videoBean.duration >= minDuration * 1000 && videoBean.duration <= maxDuration * 1000) {
            // Kept videos get their parent folder from the second-to-last path segment, the same
            // rule the photos use.
            String[] split = path.split("/");
            if (split.length >= 2) {
              videoBean.prarentFileName = split[split.length - 2];
            }
            videoBeans.add(videoBean);
          }
        } else if (maxDuration > 0) {
          if (videoBean.duration <= maxDuration * 1000) {
            String[] split = path.split("/");
            if (split.length >= 2) {
              videoBean.prarentFileName = split[split.length - 2];
            }
            videoBeans.add(videoBean);
          }
        } else {
          String[] split = path.split("/");
          if (split.length >= 2) {
            videoBean.prarentFileName = split[split.length - 2];
          }
          videoBeans.add(videoBean);
        }
      }
    } catch (Exception e) {
      // Any exception ends the loop, and the videos collected up to that point are returned.
      e.printStackTrace();
    } finally {
      cursor.close();
    }
    return videoBeans;
  }

  /**
   * 根据更新时间进行排序
   */
  public static List<MediaItem> sortList(List<MediaItem> list) {
    // The items are copied into a new list, so the caller's list is not reordered; null input
    // yields an empty list.
    List<MediaItem> sortList = new ArrayList<>();
    if (list != null) {
      sortList.addAll(list);
      Collections.sort(sortList, (o1, o2) -> {
        // The comparator returns -1 or 1 from the sign of the long difference instead of casting
        // the difference to int. For updateTime 200 against 100 it returns -1, so newer items come
        // first. Equal times keep their input order because Collections.sort is stable.
        long comp = o1.updateTime - o2.updateTime;
        if (comp > 0) {
          return -1;
        } else if (comp < 0) {
          return 1;
        }
        return 0;
      });
    }
    return sortList;
  }

  /**
   * @param imageBeans
   * @return 返回所有数据集合
   */
  public static Map<String, List<MediaItem>> classify(List<MediaItem> imageBeans) {
    // Bucket names are kept in first-seen order, starting with 视频 so that all videos also get a
    // combined bucket; the contains check keeps each folder name once.
    List<String> parentName = new ArrayList<>();
    parentName.add("视频");
    for (int i = 0; i < imageBeans.size(); i++) {
      if (!parentName.contains(imageBeans.get(i).prarentFileName)) {
        parentName.add(imageBeans.get(i).prarentFileName);
      }
    }
    // This is a HashMap, so callers get no key order even though the name list is ordered.
    Map<String, List<MediaItem>> map = new HashMap<>();
    if (parentName.size() > 0) {
      for (int i = 0; i < parentName.size(); i++) {

        List<MediaItem> keyItems = new ArrayList<>();
        String key = parentName.get(i);
        // Each bucket rescans the whole list, so the cost grows with buckets times items. A video
        // lands both in 视频 and in its own folder bucket.
        for (int j = 0; j < imageBeans.size(); j++) {
          if ("视频".equals(key)) {
            if (imageBeans.get(j).isVideo) {
              keyItems.add(imageBeans.get(j));
            }
          } else {
            // Items whose folder name fails the CommonUtils.isNullOrEmpty check join no folder
            // bucket.
            if (!CommonUtils.isNullOrEmpty(imageBeans.get(j).prarentFileName) && imageBeans.get(j).prarentFileName.equals(key)) {
              keyItems.add(imageBeans.get(j));
            }
          }
        }
        // Buckets that end up empty, such as 视频 when the list has no videos, are left out of the
        // map.
        if (keyItems.size() > 0) {
          map.put(key, keyItems);
        }

      }

    }
    return map;
  }


  /**
   * @param imageBeans
   * @return 返回所有数据集合
   */
  public static Map<String, List<MediaItem>> classify(List<MediaItem> imageBeans, boolean isNeAdd) {
    // Groups the same way as classify(List); the only difference is whether the video bucket is
    // seeded.
    List<String> parentName = new ArrayList<>();
    // When isNeAdd is true the "视频" bucket is not created; videos then appear only under
    // their folder names.
    if (!isNeAdd) {
      parentName.add("视频");
    }

    for (int i = 0; i < imageBeans.size(); i++) {
      if (!parentName.contains(imageBeans.get(i).prarentFileName)) {
        parentName.add(imageBeans.get(i).prarentFileName);
      }
    }
    Map<String, List<MediaItem>> map = new HashMap<>();
    if (parentName.size() > 0) {
      for (int i = 0; i < parentName.size(); i++) {
        List<MediaItem> keyItems = new ArrayList<>();
        String key = parentName.get(i);
        for (int j = 0; j < imageBeans.size(); j++) {
          if ("视频".equals(key)) {
            if (imageBeans.get(j).isVideo) {
              keyItems.add(imageBeans.get(j));
            }
          } else {
            if (!CommonUtils.isNullOrEmpty(imageBeans.get(j).prarentFileName) && imageBeans.get(j).prarentFileName.equals(key)) {
              keyItems.add(imageBeans.get(j));
            }
          }
        }
        if (keyItems.size() > 0) {
          map.put(key, keyItems);
        }
      }
    }
    return map;
  }
}
