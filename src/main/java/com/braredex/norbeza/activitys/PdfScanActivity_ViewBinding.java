/*
 * Finds each view field of PdfScanActivity by its layout id under a root view, then later clears
 * them all again. The one-argument constructor uses the window's decor view as that root. unbind
 * may be called only once, and after it every bound field is null.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.braredex.norbeza.R;

public class PdfScanActivity_ViewBinding implements Unbinder {
  private PdfScanActivity target;

  @UiThread
  public PdfScanActivity_ViewBinding(PdfScanActivity target) {
    // The whole window's decor view is the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PdfScanActivity_ViewBinding(PdfScanActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing or the view has another
    // type, so a layout change that drops one of these ids fails here at bind time.
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancelBtn, "field 'cancelBtn'", ImageView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.rightBtn, "field 'rightBtn'", ImageButton.class);
    target.pdfScan = Utils.findRequiredViewAsType(source, R.id.pdfScan, "field 'pdfScan'", FrameLayout.class);
    target.loadView = Utils.findRequiredViewAsType(source, R.id.loadView, "field 'loadView'", RelativeLayout.class);
    target.downloadProgress = Utils.findRequiredViewAsType(source, R.id.downloadProgress, "field 'downloadProgress'", ProgressBar.class);
    target.loadProgressBar = Utils.findRequiredViewAsType(source, R.id.loadProgressBar, "field 'loadProgressBar'", ProgressBar.class);
    target.tvRetry = Utils.findRequiredViewAsType(source, R.id.tv_retry, "field 'tvRetry'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PdfScanActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting these fields to null is what the activity's null checks in its download callbacks
    // guard against.
    target.pdfView = null;
    target.cancelBtn = null;
    target.rightBtn = null;
    target.pdfScan = null;
    target.loadView = null;
    target.downloadProgress = null;
    target.loadProgressBar = null;
    target.tvRetry = null;
  }
}
