/*
 * Carries one capture request from a weex page to its subscriber over the event bus as plain
 * public fields. The sender fills the field group for its kind of page, and the subscriber reports
 * the outcome back through callback.
 */
package app.event;

import com.braredex.norbeza.umshare.WeexShareItem;

import org.apache.weex.bridge.JSCallback;

/**
 * weex 页面请求截取一个组件（scroller 或 div）的画面，用来保存到相册或分享。
 * 接机页面读 componentId / save / type，通用 weex 页面读 componentRef / saveToAlbum / shareType
 * 以及分享的文案、链接、海报码。
 */
public class WeexCaptureEvent implements BaseEvent {

    // 接机页面
    /** 要截取的组件 ref */
    public String componentId;
    /** true 保存到相册，false 分享 */
    public boolean save;
    /** 分享渠道 */
    public int type;

    // 通用 weex 页面
    public String componentRef;
    public boolean saveToAlbum;
    public int shareType;
    public String content;
    public String title;
    public String targetUrl;
    public String shareId;
    /** 海报上的二维码链接 */
    public String posterCode;
    /** 小程序分享时已准备好的分享内容 */
    public WeexShareItem item;

    /** 结果回调给 weex */
    public JSCallback callback;
}
