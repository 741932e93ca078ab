// Stand-in for barteksc's AndroidPdfViewer com.github.barteksc.pdfviewer.PDFView: shows a PDF file as a
// vertical list of pages rendered by the framework's PdfRenderer at the view's width. fromFile()
// returns a Configurator; load() opens the document, reports the page count (or the error), scrolls
// to the default page and reports the page shown as the user scrolls.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;

import java.io.File;
import java.io.IOException;

public class PDFView extends ScrollView {

    private final LinearLayout pages;
    private PdfRenderer renderer;
    private ParcelFileDescriptor descriptor;
    private Configurator configurator;
    private int currentPage = -1;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public int getPageCount() {
        return renderer == null ? 0 : renderer.getPageCount();
    }

    public void recycle() {
        pages.removeAllViews();
        if (renderer != null) {
            renderer.close();
            renderer = null;
        }
        if (descriptor != null) {
            try {
                descriptor.close();
            } catch (IOException ignored) {
                // already closed
            }
            descriptor = null;
        }
        currentPage = -1;
    }

    @Override
    protected void onDetachedFromWindow() {
        recycle();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateCurrentPage();
    }

    private void updateCurrentPage() {
        int middle = getScrollY() + getHeight() / 2;
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).getBottom() >= middle) {
                setCurrentPage(i);
                return;
            }
        }
    }

    private void setCurrentPage(int page) {
        if (page != currentPage) {
            currentPage = page;
            if (configurator != null && configurator.onPageChangeListener != null) {
                configurator.onPageChangeListener.onPageChanged(page, getPageCount());
            }
        }
    }

    private void open(Configurator config) {
        recycle();
        configurator = config;
        try {
            descriptor = ParcelFileDescriptor.open(config.file, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(descriptor);
        } catch (IOException | RuntimeException e) {
            recycle();
            // Here a failure to open the file is reported as page -1, whereas the library sends
            // document load failures to a separate onError listener.
            if (config.onPageErrorListener != null) {
                config.onPageErrorListener.onPageError(-1, e);
            }
            return;
        }
        final int count = renderer.getPageCount();
        for (int i = 0; i < count; i++) {
            pages.addView(new PageView(getContext(), i), new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        if (config.onLoadCompleteListener != null) {
            config.onLoadCompleteListener.loadComplete(count);
        }
        final int start = Math.max(0, Math.min(config.defaultPage, count - 1));
        post(new Runnable() {
            @Override
            public void run() {
                if (start < pages.getChildCount()) {
                    scrollTo(0, pages.getChildAt(start).getTop());
                }
                setCurrentPage(start);
            }
        });
    }

    /** One page, rendered when it first gets a width. */
    private final class PageView extends ImageView {
        private final int index;

        PageView(Context context, int index) {
            super(context);
            this.index = index;
            setAdjustViewBounds(true);
            setBackgroundColor(Color.WHITE);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            if (w > 0 && getDrawable() == null && renderer != null) {
                render(w);
            }
        }

        private void render(int width) {
            // Each page is rendered once, on the UI thread, as one bitmap at the view's width,
            // with no zoom or swipe; the library renders through Pdfium in the background.
            try (PdfRenderer.Page page = renderer.openPage(index)) {
                float pageHeight = (float) width * page.getHeight() / Math.max(1, page.getWidth());
                Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, (int) pageHeight), Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                // Annotation rendering is mapped to the framework's print render mode.
                page.render(bitmap, null, null, configurator != null && configurator.annotationRendering
                        ? PdfRenderer.Page.RENDER_MODE_FOR_PRINT : PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                setImageBitmap(bitmap);
            } catch (RuntimeException e) {
                if (configurator != null && configurator.onPageErrorListener != null) {
                    configurator.onPageErrorListener.onPageError(index, e);
                }
            }
        }
    }

    public class Configurator {
        private final File file;
        private int defaultPage;
        private boolean annotationRendering;
        private OnPageChangeListener onPageChangeListener;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnPageErrorListener onPageErrorListener;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            this.onPageChangeListener = listener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            this.onLoadCompleteListener = listener;
            return this;
        }

        public Configurator onPageError(OnPageErrorListener listener) {
            this.onPageErrorListener = listener;
            return this;
        }

        /** Renders annotations and form fields too (print quality). */
        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            this.annotationRendering = annotationRendering;
            return this;
        }

        public void load() {
            open(this);
        }
    }
}
