// Stand-in for the Xiaohongshu share SDK's com.xingin.xhssharesdk.model.sharedata.XhsImageInfo: the
// images of a note.
package com.xingin.xhssharesdk.model.sharedata;

import java.util.ArrayList;
import java.util.List;

public class XhsImageInfo {
    private final List<XhsImageResourceBean> images;

    public XhsImageInfo(List<XhsImageResourceBean> images) {
        this.images = images == null ? new ArrayList<>() : new ArrayList<>(images);
    }
}
