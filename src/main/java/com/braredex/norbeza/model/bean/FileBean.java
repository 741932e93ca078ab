package com.braredex.norbeza.model.bean;

/**
 * Describes one file: name, size as a double, relative and full URL, extension, sha1 string and an
 * int position.
 */
public class FileBean {
    public String fileName;
    public double fileSize;
    public String relativeUrl;
    public String fileExtension;
    public String sha1;
    public String url;
    public int position;
}
