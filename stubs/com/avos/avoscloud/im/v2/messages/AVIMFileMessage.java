// Stand-in for LeanCloud's com.avos.avoscloud.im.v2.messages.AVIMFileMessage: a message carrying one file,
// known by its local path (on the sending device) and/or its URL, with the file's metadata (size, and
// what subclasses add: width/height of an image, duration of a clip). The file travels in the content as "_lcfile".
package com.avos.avoscloud.im.v2.messages;

import com.avos.avoscloud.im.v2.AVIMTypedMessage;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AVIMFileMessage extends AVIMTypedMessage {
    private String localFilePath;
    private String fileUrl;
    private final Map<String, Object> fileMetaData = new LinkedHashMap<>();

    public AVIMFileMessage() {
    }

    /** A message for a file on this device; its size is read from the file. */
    public AVIMFileMessage(String localPath) {
        this.localFilePath = localPath;
        if (localPath != null) {
            File file = new File(localPath);
            if (file.isFile()) {
                fileMetaData.put("size", file.length());
            }
        }
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    /**
     * Nothing here ever sets fileUrl, so this stub always returns null, unlike LeanCloud, where it
     * gives the uploaded file's address.
     */
    public String getFileUrl() {
        return fileUrl;
    }

    public Map<String, Object> getFileMetaData() {
        return fileMetaData;
    }

    protected double metaNumber(String key) {
        Object value = fileMetaData.get(key);
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof String) {
            try {
                return Double.parseDouble((String) value);
            } catch (NumberFormatException ignored) {
                return 0;
            }
        }
        return 0;
    }

    @Override
    protected Map<String, Object> contentFields() {
        Map<String, Object> fields = super.contentFields();
        Map<String, Object> file = new LinkedHashMap<>();
        if (fileUrl != null) {
            file.put("url", fileUrl);
        }
        file.put("metaData", new LinkedHashMap<>(fileMetaData));
        fields.put("_lcfile", file);
        return fields;
    }
}
