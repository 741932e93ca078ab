// Stand-in for the older Weex package name com.taobao.weex.ui.action.BasicComponentData.
package com.taobao.weex.ui.action;

public class BasicComponentData extends org.apache.weex.ui.action.BasicComponentData {
    public BasicComponentData(String ref, String componentType, String parentRef) {
        super(ref, componentType, parentRef);
    }
}
