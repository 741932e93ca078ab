// Stand-in for afollestad's material-dialogs com.afollestad.materialdialogs.DialogAction:
// names the button of a MaterialDialog that was pressed.
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE,
    NEUTRAL,
    NEGATIVE
}
