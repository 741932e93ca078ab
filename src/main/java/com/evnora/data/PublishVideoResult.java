/*
 * Holds the reply to publishing a video: error_code, message and request_id, plus a DataBean with
 * the item's titles, descriptions, cover, customer id, status and article id.
 */
package com.evnora.data;

/**
 * 发布视频返回的结果
 */
public class PublishVideoResult {

  public int error_code;
  public String message;
  public String request_id;
  public DataBean data;

  /**
   * Lists every field, the nested DataBean included, for logging.
   */
  @Override
  public String toString() {
    return "PublishVideoResult{" +
        "error_code=" + error_code +
        ", message='" + message + '\'' +
        ", request_id='" + request_id + '\'' +
        ", data=" + data +
        '}';
  }

  public static class DataBean {

    public int type_id;
    public String title;
    public String title_en;
    public String description;
    public String description_en;
    public String cover_url;
    public String cover_hw;
    public String cust_id;
    public int status;
    public String article_id;

    @Override
    public String toString() {
      return "DataBean{" +
          "type_id=" + type_id +
          ", title='" + title + '\'' +
          ", title_en='" + title_en + '\'' +
          ", description='" + description + '\'' +
          ", description_en='" + description_en + '\'' +
          ", cover_url='" + cover_url + '\'' +
          ", cover_hw='" + cover_hw + '\'' +
          ", cust_id='" + cust_id + '\'' +
          ", status=" + status +
          ", article_id='" + article_id + '\'' +
          '}';
    }
  }
}
