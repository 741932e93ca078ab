/*
 * Describes one file through several URL forms, a path, a cover URL and a type code; equality and
 * hashing use url alone.
 */
package com.braredex.norbeza.model.bean;

public class EvaluateFileBean {
    public String url;
    public String path;
    public String relative_url;
    /**
     * file_type starts at 1 unless it is assigned.
     */
    public int file_type = 1;
    public String cover_url;

    public String file_url;
    public String image_url;
    public String video_url;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        EvaluateFileBean bean = (EvaluateFileBean) o;

        // Two beans with null url are equal, so a HashSet keeps only one of them, and differing
        // path, type or other URLs are ignored.
        return url != null ? url.equals(bean.url) : bean.url == null;
    }

    @Override
    public int hashCode() {
        return url != null ? url.hashCode() : 0;
    }
}
