/*
 * Extends NewBaseData; @SerializedName maps the JSON key tcg_id onto the groupId field.
 */
package com.braredex.norbeza.model;

import com.google.gson.annotations.SerializedName;

public class CheckImGroupResult extends NewBaseData {
    public DataEntity data;

    public class DataEntity {

        @SerializedName("tcg_id")
        public String groupId;
    }
}
