// Stand-in for ButterKnife's butterknife.internal.DebouncingOnClickListener: a click listener used by the
// generated binders that lets one click through and drops further clicks (on any such listener) until
// the main thread has handled the queued messages after it.
package butterknife.internal;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class DebouncingOnClickListener implements View.OnClickListener {
  private static boolean enabled = true;
  private static Handler mainHandler;
  private static final Runnable ENABLE_AGAIN = new Runnable() {
    @Override public void run() {
      enabled = true;
    }
  };

  @Override public final void onClick(View v) {
    if (!enabled) {
      return;
    }
    enabled = false;
    if (mainHandler == null) {
      mainHandler = new Handler(Looper.getMainLooper());
    }
    mainHandler.post(ENABLE_AGAIN);
    doClick(v);
  }

  /** Handles a click that was let through. */
  public abstract void doClick(View v);
}
