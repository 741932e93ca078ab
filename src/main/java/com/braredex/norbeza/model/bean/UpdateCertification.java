package com.braredex.norbeza.model.bean;

import com.braredex.norbeza.model.BaseData;

public class UpdateCertification extends BaseData {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public String url;
        public int file_id;

        public String getUrl() {
            return url;
        }

        public int getFile_id() {
            return file_id;
        }
    }
}
