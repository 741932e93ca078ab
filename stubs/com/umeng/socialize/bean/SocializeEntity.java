// Stand-in for the old Umeng social SDK's com.umeng.socialize.bean.SocializeEntity: the service
// (named by its descriptor) a request was made through.
package com.umeng.socialize.bean;

public class SocializeEntity {
    public final String mDescriptor;

    public SocializeEntity(String descriptor) {
        this.mDescriptor = descriptor;
    }
}
