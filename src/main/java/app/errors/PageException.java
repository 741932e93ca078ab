/*
 * Checked exception wrapping an underlying cause together with the integer page number it
 * concerns.
 */
package app.errors;

public
class PageException extends Exception {

    private final int page;

    public PageException(int page, Throwable th) {
        super(th);
        this.page = page;
    }

    /**
     * The page that failed.
     */
    public int getPage() {
        return page;
    }
}
