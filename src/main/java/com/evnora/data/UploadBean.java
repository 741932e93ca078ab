/*
 * Collects everything for one upload: the MediaItem list, video and cover URLs, text, topic,
 * location and duration, in public fields with no logic.
 */
package com.evnora.data;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class UploadBean {

  /**
   * 上传的文件列表
   */
  public List<MediaItem> list;

  /**
   * 视频地址
   */
  public String video_url;

  /**
   * 封面地址
   */
  public String cover_url;

  /**
   * 封面的宽高
   */
  public String cover_hw;

  /**
   * 视频/文章描述
   */
  public String description;

  /**
   * 视频标题
   */
  public String title;

  /**
   * 话题标题
   */
  public String topicTitle;

  /**
   * 话题id
   */
  public String topic_id;

  /**
   * 文章id
   */
  public String articleId = "";

  /**
   * 视频时长
   */
  public int duration;

  /**
   * 是否是视频
   */
  public boolean isVideo = false;

  /**
   * 上一个界面的名称
   */
  public String pageName;

  public String place;

  /**
   * 地址
   */
  public String addr;

  /**
   * Holds a DataBean from ShortVideoSelectLocationResult, alongside the plain place and addr
   * strings.
   */
  public ShortVideoSelectLocationResult.DataBean selectBean;

}
