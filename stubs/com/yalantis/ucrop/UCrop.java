// Stand-in for Yalantis' uCrop com.yalantis.ucrop.UCrop: the request code a crop activity result
// comes back with. The app's own copy of uCrop (com.braredex.norbeza.ucrop, CropExtras) starts the
// crop screen; this class keeps only the library's request code the result is matched against.
package com.yalantis.ucrop;

public class UCrop {

    /** Request code of the crop activity. */
    public static final int REQUEST_CROP = 69;

    private UCrop() {
    }
}
