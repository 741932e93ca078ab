/*
 * Holds an order response as a status code, a message and an OrderDetail payload. Each value is
 * exposed through a plain getter and setter with no validation.
 */
package com.braredex.pickup.result;

public class OrderResult {

    /**
     * This is null until it is set, so callers must check it before reading OrderDetail fields.
     */
    private OrderDetail data;
    private int code;
    private String message;

    public OrderDetail getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setData(OrderDetail data) {
        this.data = data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Detail payload with an id, name, path, url, width and height, stored as given. Unset int
     * fields stay 0 and unset strings stay null.
     */
    public static class OrderDetail {

        private String path;
        private int height;
        private String url;
        private int id;
        private String name;
        private int width;

        public String getPath() {
            return path;
        }

        public int getWidth() {
            return width;
        }

        public String getUrl() {
            return url;
        }

        public int getHeight() {
            return height;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
