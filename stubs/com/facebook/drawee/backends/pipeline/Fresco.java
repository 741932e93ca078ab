// Stand-in for Facebook Fresco's com.facebook.drawee.backends.pipeline.Fresco: the entry point that
// holds the image pipeline. Set up by initialize(), or by the first SimpleDraweeView; asked before
// that, it answers with a pipeline whose disk caches are empty.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineFactory;

public class Fresco {

    private static ImagePipelineFactory factory;

    private Fresco() {
    }

    public static synchronized void initialize(Context context) {
        if (factory == null || context != null) {
            factory = new ImagePipelineFactory(context == null ? null : context.getApplicationContext());
        }
    }

    public static synchronized boolean hasBeenInitialized() {
        return factory != null;
    }

    public static synchronized ImagePipelineFactory getImagePipelineFactory() {
        if (factory == null) {
            // Fresco throws when its pipeline factory was never initialized. This stub instead
            // returns a throwaway factory with no cache folders.
            return new ImagePipelineFactory(null);
        }
        return factory;
    }

    public static ImagePipeline getImagePipeline() {
        return getImagePipelineFactory().getImagePipeline();
    }
}
