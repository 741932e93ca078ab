/*
 * Callback delivering a selected Date along with an associated View.
 */
package app.callbacks;

import android.view.View;

import java.util.Date;

public
interface DateViewCallback {

    void onDateViewSelected(Date date, View view);
}
