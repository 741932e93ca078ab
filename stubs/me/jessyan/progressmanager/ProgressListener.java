// Stand-in for me.jessyan:progressmanager's ProgressListener: told of a download's progress, on the main thread.
package me.jessyan.progressmanager;

import me.jessyan.progressmanager.body.ProgressInfo;

public interface ProgressListener {
  void onProgress(ProgressInfo progressInfo);

  void onError(long id, Exception e);
}
