// Stand-in for the WeWork SDK's shared-content base (com.tencent.wework.api.model): who shares
// (app package, name, corp id, agent id) and the title and description shown.
package com.tencent.wework.api.model;

public abstract class WWMediaMessage extends BaseMessage {
    public String appPkg;
    public String appName;
    public String appId;
    public String agentId;
    public String title;
    public String description;
}
