// Stand-in for barteksc's AndroidPdfViewer com.github.barteksc.pdfviewer.listener.OnDrawListener: may
// draw over a page after it is drawn.
package com.github.barteksc.pdfviewer.listener;

import android.graphics.Canvas;

public interface OnDrawListener {
    void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage);
}
