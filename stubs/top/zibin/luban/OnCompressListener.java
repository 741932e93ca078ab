// Stand-in for Curzibn's Luban top.zibin.luban.OnCompressListener: told, on the main thread, when a
// compression starts and its result file (or error).
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
