/*
 * Carries one picked media file through the app: the MediaStore fields filled by MediaDataSource,
 * selection and upload state, and server URLs. It implements Parcelable so items can be passed
 * between Android components. writeToParcel and the Parcel constructor must write and read the
 * same fields in the same order, or every later field is read from the wrong position.
 */
package com.evnora.data;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class MediaItem implements Parcelable {

  /**
   * 文件名称
   */
  public String name;

  /**
   * 文件路径
   */
  public String path;

  /**
   * 是否是视频文件
   */
  public boolean isVideo;

  /**
   * 视频的时长
   */
  public long duration;

  /**
   * 格式化的视频时长
   */
  public String formatDuration;

  /**
   * 文件修改时间
   */
  public long updateTime;

  /**
   * 格式化文件修改时间
   */
  public String formateUpdateTime;

  /**
   * 父亲文件夹名称
   */
  public String prarentFileName;

  public boolean isTakePhoto = false;

  /**
   * 是否被选择
   */
  public boolean isSelected = false;

  public int selectNum;

  //视频封面图路径
  public String videoThumbPath;

  /**
   * 视频的宽
   */
  public int videoWidth;

  /**
   * 视频的高
   */
  public int videoHeight;

  //图片裁剪后的路径
  public String cropPath;

  /**
   * 类型
   */
  public int showType = 0;

  /**
   * file_url, file_extension, uri, relative_url, file_relative_url, isFile and prarentFileName are
   * not written to the Parcel, so an item rebuilt from one has them null or false.
   */
  public String file_url;
  public String url;
  public String video_url;
  public String file_extension;
  public Uri uri;
  public String relative_url;
  public String file_relative_url;
  public boolean isFile;

  public boolean isUploaded = false;
  public boolean isUploading = false;
  public float progerssAngle;

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(name);
    dest.writeString(path);
    // Each boolean travels as one byte, 1 or 0, and is read back as true for any non-zero byte.
    dest.writeByte(isVideo ? (byte) 1 : (byte) 0);
    dest.writeLong(duration);
    dest.writeString(formatDuration);
    dest.writeLong(updateTime);
    dest.writeString(formateUpdateTime);
    dest.writeByte(isTakePhoto ? (byte) 1 : (byte) 0);
    dest.writeByte(isSelected ? (byte) 1 : (byte) 0);
    dest.writeInt(selectNum);
    dest.writeString(videoThumbPath);
    dest.writeInt(videoWidth);
    dest.writeInt(videoHeight);
    dest.writeString(cropPath);
    dest.writeInt(showType);
    dest.writeByte(isUploaded ? (byte) 1 : (byte) 0);
    dest.writeByte(isUploading ? (byte) 1 : (byte) 0);
    dest.writeFloat(progerssAngle);

    // video_url and then url are appended last, and the constructor reads them back in that same
    // order.
    dest.writeString(video_url);
    dest.writeString(url);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
    @Override
    public MediaItem createFromParcel(Parcel in) {
      return new MediaItem(in);
    }

    @Override
    public MediaItem[] newArray(int size) {
      return new MediaItem[size];
    }
  };

  protected MediaItem(Parcel in) {
    name = in.readString();
    path = in.readString();
    isVideo = in.readByte() != 0;
    duration = in.readLong();
    formatDuration = in.readString();
    updateTime = in.readLong();
    formateUpdateTime = in.readString();
    isTakePhoto = in.readByte() != 0;
    isSelected = in.readByte() != 0;
    selectNum = in.readInt();
    videoThumbPath = in.readString();
    videoWidth = in.readInt();
    videoHeight = in.readInt();
    cropPath = in.readString();
    showType = in.readInt();
    isUploaded = in.readByte() != 0;
    isUploading = in.readByte() != 0;
    progerssAngle = in.readFloat();

    video_url = in.readString();
    url = in.readString();
  }

  /**
   * Leaves every field at its default; MediaDataSource fills the fields after construction.
   */
  public MediaItem() {
  }
}
