package com.braredex.norbeza;

import java.util.HashMap;

/**
 * Base of fragments that upload images, like UpImageBaseActivity for activities: the uploaded
 * image urls and their "width,height" sizes by position, and upImageSuccess, which a subclass
 * implements to use them once the upload is done.
 */
public abstract class UpImageBaseFragment extends BaseFragment {

    /** Uploaded image url by position. */
    public HashMap<Integer, String> mImageMap = new HashMap<>(10);
    /** Uploaded image size ("width,height") by position. */
    public HashMap<Integer, String> mImageSizeMap = new HashMap<>(10);

    /** Called when all images are uploaded and the maps are filled. */
    public abstract void upImageSuccess();
}
