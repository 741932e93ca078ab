/*
 * Groups the data for one file: its name, content Uri, url, local path, extension, size as a
 * string, alias, a Context, and an onlyPdf flag.
 */
package com.braredex.norbeza.model.bean;

import android.content.Context;
import android.net.Uri;

public class OssFileBean {
    public String file_name;
    public Uri uri;
    public String file_url;
    public String path;
    public String file_extension;
    public String file_size;
    public Context activity;
    public String alias;
    public boolean onlyPdf;
}
