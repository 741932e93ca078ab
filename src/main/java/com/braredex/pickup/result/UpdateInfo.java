/*
 * Describes an available update: a name, version and size, plus an UpdateFile giving the file's
 * id, status, URL, MD5 and file size. All of these are plain getter and setter properties.
 */
package com.braredex.pickup.result;

import com.google.gson.annotations.SerializedName;

public class UpdateInfo {

    private UpdateFile file;
    /**
     * size and UpdateFile.fileSize are separate ints, and nothing in this class relates them.
     */
    private int size;
    private String version;
    private String name;

    public UpdateFile getFile() {
        return file;
    }

    public int getSize() {
        return size;
    }

    public String getVersion() {
        return version;
    }

    public String getName() {
        return name;
    }

    public void setFile(UpdateFile file) {
        this.file = file;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static class UpdateFile {

        private int id;
        private int status;
        /**
         * The serialized name equals the field name, so renaming the field still keeps the JSON
         * key "url".
         */
        @SerializedName("url")
        private String url;
        /**
         * The value is stored as given; this class does not check it against any file contents.
         */
        private String md5;
        private int fileSize;

        public int getStatus() {
            return status;
        }

        public int getId() {
            return id;
        }

        public String getMd5() {
            return md5;
        }

        public String getUrl() {
            return url;
        }

        public int getFileSize() {
            return fileSize;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setFileSize(int fileSize) {
            this.fileSize = fileSize;
        }
    }
}
