/*
 * Response model adding a redirect string, and a data block with sp_qrcode and sp_url strings, to
 * BaseData.
 */
package com.braredex.norbeza.model.bean;

import com.braredex.norbeza.model.BaseData;

public class WantPromoteResult extends BaseData {


    public String redirect;
    public DataEntity data;

    public static class DataEntity {

        public String sp_qrcode;
        public String sp_url;
    }
}
