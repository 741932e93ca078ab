/*
 * Callback interface through which a single selected Date is delivered to a listener.
 */
package app.callbacks;

import java.util.Date;

public
interface DateCallback {

    void onDateSelected(Date date);
}
