// Stand-in for me.jessyan:progressmanager's ProgressInfo: the state of one transfer as reported to listeners.
package me.jessyan.progressmanager.body;

public final class ProgressInfo {
  private final long id;
  private long currentBytes;
  private long contentLength;

  public ProgressInfo(long id) {
    this.id = id;
  }

  public long getId() {
    return id;
  }

  void update(long currentBytes, long contentLength) {
    this.currentBytes = currentBytes;
    this.contentLength = contentLength;
  }

  /** Whole percent done, 0..100; 0 while the length is unknown. */
  public int getPercent() {
    if (contentLength <= 0) {
      return 0;
    }
    return (int) (currentBytes * 100 / contentLength);
  }

  /** Copy of the current state, handed to the main thread. */
  ProgressInfo snapshot() {
    ProgressInfo copy = new ProgressInfo(id);
    copy.update(currentBytes, contentLength);
    return copy;
  }
}
