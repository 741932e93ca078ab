/*
 * Plain public-field holder with no logic; callers fill and read the fields directly.
 */
package com.evnora.data;

/**
 * 海报时使用的数据
 */

public class ShortVideoPosterBean {

  /**
   * 封面地址
   */
  public String cover;

  /**
   * 视频标题
   */
  public String title;

  /**
   * 头像
   */
  public String avatar;

  /**
   * 视频文章id
   */
  public String articleId;

  /**
   * 昵称
   */
  public String name;

  public boolean isVideo;

}
