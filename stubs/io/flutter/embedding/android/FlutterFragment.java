// Stand-in for Flutter's io.flutter.embedding.android.FlutterFragment: a Fragment showing a Flutter
// UI of a cached engine. With no Dart VM, its view is an empty FrameLayout; the engine is looked
// up in FlutterEngineCache when the fragment attaches and is attached to the host activity while
// the fragment is shown (detached for a configuration change when its activity is being
// recreated).
package io.flutter.embedding.android;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

public class FlutterFragment extends Fragment {
    protected static final String ARG_CACHED_ENGINE_ID = "cached_engine_id";
    protected static final String ARG_FLUTTERVIEW_RENDER_MODE = "flutterview_render_mode";
    protected static final String ARG_DESTROY_ENGINE_WITH_FRAGMENT = "destroy_engine_with_fragment";

    private FlutterEngine flutterEngine;

    public FlutterFragment() {
        setArguments(new Bundle());
    }

    public static CachedEngineFragmentBuilder withCachedEngine(String engineId) {
        return new CachedEngineFragmentBuilder(engineId);
    }

    public String getCachedEngineId() {
        return getArguments() == null ? null : getArguments().getString(ARG_CACHED_ENGINE_ID);
    }

    public RenderMode getRenderMode() {
        String mode = getArguments() == null ? null : getArguments().getString(ARG_FLUTTERVIEW_RENDER_MODE);
        return mode == null ? RenderMode.surface : RenderMode.valueOf(mode);
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        String id = getCachedEngineId();
        if (id != null) {
            flutterEngine = FlutterEngineCache.getInstance().get(id);
            if (flutterEngine == null) {
                throw new IllegalStateException("The requested cached FlutterEngine did not exist in the FlutterEngineCache: '" + id + "'");
            }
        } else {
            flutterEngine = new FlutterEngine(context);
        }
        if (getActivity() != null) {
            flutterEngine.attachToActivity(getActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (flutterEngine != null) {
            flutterEngine.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (flutterEngine != null) {
            flutterEngine.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (flutterEngine != null) {
            if (getActivity() != null && getActivity().isChangingConfigurations()) {
                flutterEngine.detachFromActivityForConfigChanges();
            } else {
                flutterEngine.detachFromActivity();
            }
            boolean destroy = getArguments() != null && getArguments().getBoolean(ARG_DESTROY_ENGINE_WITH_FRAGMENT, getCachedEngineId() == null);
            if (destroy) {
                flutterEngine.destroy();
            }
            flutterEngine = null;
        }
    }

    public static class CachedEngineFragmentBuilder {
        private final String engineId;
        private RenderMode renderMode = RenderMode.surface;
        private boolean destroyEngineWithFragment;

        protected CachedEngineFragmentBuilder(String engineId) {
            this.engineId = engineId;
        }

        public CachedEngineFragmentBuilder renderMode(RenderMode renderMode) {
            this.renderMode = renderMode;
            return this;
        }

        public CachedEngineFragmentBuilder destroyEngineWithFragment(boolean destroy) {
            this.destroyEngineWithFragment = destroy;
            return this;
        }

        public <T extends FlutterFragment> T build() {
            // Always a plain FlutterFragment, so a caller that asks for a subclass as T gets a
            // ClassCastException where it assigns the result. Flutter's builder instead creates an
            // instance of the fragment class it was given, and it offers options this stub lacks,
            // such as transparency mode and whether to attach the engine to the activity.
            FlutterFragment fragment = new FlutterFragment();
            Bundle args = new Bundle();
            args.putString(ARG_CACHED_ENGINE_ID, engineId);
            args.putString(ARG_FLUTTERVIEW_RENDER_MODE, renderMode.name());
            args.putBoolean(ARG_DESTROY_ENGINE_WITH_FRAGMENT, destroyEngineWithFragment);
            fragment.setArguments(args);
            @SuppressWarnings("unchecked") T t = (T) fragment;
            return t;
        }
    }
}
