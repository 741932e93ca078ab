// Stand-in for barteksc's AndroidPdfViewer com.github.barteksc.pdfviewer.listener.OnPageErrorListener:
// told a page (or the document, page -1) that could not be rendered.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageErrorListener {
    void onPageError(int page, Throwable t);
}
