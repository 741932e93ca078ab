package com.braredex.norbeza.log;

/**
 * 打印者接口，定义打印行为，目前一共6种
 * 1. v 打印详细信息
 * 2. d 打印debug信息
 * 3. i 打印提示信息
 * 4. w 打印警告信息
 * 5. e 打印错误信息
 * 6. wtf 定义有问题的路线
 */
public interface Printer {

    /**
     * Returns the settings object, so the caller can adjust it right after setting the tag.
     */
    Settings init(String tag);

    Settings getSettings();

    /**
     * Returns a Printer, so a call can be chained, as in t(tag, 2).d(message).
     */
    Printer t(String tag, int methodCount);

    void d(String message, Object... args);

    void e(String message, Object... args);

    void e(Throwable throwable, String message, Object... args);

    void w(String message, Object... args);

    void i(String message, Object... args);

    void v(String message, Object... args);

    void wtf(String message, Object... args);

    void json(String json);

    void xml(String xml);

    /**
     * An overload with no format arguments.
     */
    void v(String message);
}
