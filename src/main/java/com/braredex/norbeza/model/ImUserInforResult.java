/*
 * Response listing user profiles. DataEntity is a non-static inner class, so each instance is tied
 * to an enclosing instance.
 */
package com.braredex.norbeza.model;

import java.util.List;

public class ImUserInforResult extends BaseData{

    public List<DataEntity> data;

    public class DataEntity {

        public String avatar;
        public String id;
        public String nickname;
    }
}
