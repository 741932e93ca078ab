/*
 * The fan entry for the user card is set once in the constructor and read only through getEntity,
 * since the field is private.
 */
package com.jalnenor.event;

import com.braredex.norbeza.model.MyFansResult;

/**
 * 功能：发送用户卡片
 */

public class SendUserCardEvent {
  private MyFansResult.DataEntity entity;

  public SendUserCardEvent(MyFansResult.DataEntity entity){
    this.entity=entity;

  }

  public MyFansResult.DataEntity getEntity(){
    return entity;

  }

}
