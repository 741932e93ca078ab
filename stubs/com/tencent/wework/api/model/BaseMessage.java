// Stand-in for the WeWork SDK's com.tencent.wework.api.model.BaseMessage: anything sent to or
// answered by the WeWork app.
package com.tencent.wework.api.model;

public abstract class BaseMessage {
}
