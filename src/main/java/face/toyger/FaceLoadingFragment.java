/*
 * Fragment for a loading screen with a spinner, a message box overlay, a container for an
 * authorization view, and a title bar with back and close icons. onCreateView inflates the layout
 * once and keeps it in view. Every lookup goes through findView, so all accessors return null
 * until inflation succeeds. Child views are found lazily and cached in the public fields.
 * setCloseCallBack wires the title icons to the caller's callback and shifts the title bar and
 * container below the status bar.
 */
package face.toyger;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.UiAssets;

import com.dtf.face.api.IDTFragment;
import com.dtf.face.api.IDTLoadingFragment;
import com.dtf.face.baseverify.R;
import com.dtf.face.log.RecordService;
import com.dtf.face.ui.overlay.CommAlertOverlay;
import com.dtf.face.ui.widget.iOSLoadingView;

import core.ContextHolder;
import display.DisplayUtils;

public class FaceLoadingFragment extends Fragment implements IDTLoadingFragment {
    /**
     * Root view inflated by onCreateView and kept across calls, so the same hierarchy is reused
     * when the fragment's view is recreated.
     */
    public View view;

    public ImageView titleCloseIcon;

    public ImageView titleBackIcon;

    public iOSLoadingView loadingView;

    public CommAlertOverlay messageBox;

    public FrameLayout authorizationContainer;

    /**
     * Looks up viewId under the root view and returns null while the root is null, that is, before
     * inflation or after it failed. The result is cast to whatever T the caller assigns, so a
     * wrong type fails at the call site.
     */
    public <T extends View> T findView(final int viewId) {
        if (view != null) {
            return view.findViewById(viewId);
        }
        return null;
    }

    public int getLayoutId() {
        return R.layout.dtf_fragment_face_loading;
    }

    /**
     * Finds the spinner on the first call and caches it. A null result is retried on the next call
     * because the cache stays null.
     */
    public View getLoadingView() {
        if (loadingView == null) {
            loadingView = findView(R.id.iOSLoadingView);
        }
        return loadingView;
    }

    /**
     * Uses the same lazy caching as getLoadingView. showMessageBox looks the overlay up directly
     * instead of using this cache.
     */
    public View getMessageBox() {
        if (messageBox == null) {
            messageBox = findView(R.id.message_box_overlay);
        }
        return messageBox;
    }

    @Override
    public FrameLayout getAuthorizationViewContainer() {
        // Cached like the other accessors. show/hideAuthorizationView switch this container
        // between VISIBLE and INVISIBLE, so it keeps its layout space while hidden.
        if (authorizationContainer == null) {
            authorizationContainer = findView(R.id.fl_webview_container);
        }
        return authorizationContainer;
    }

    @Override
    public void hideAuthorizationView() {
        View view = getAuthorizationViewContainer();
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void hideLoadingView() {
        View loadingView = getLoadingView();
        if (loadingView != null) {
            loadingView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The first call inflates without attaching (attachToRoot false), because the framework
        // adds the returned view to container itself.
        if (view == null) {
            try {
                view = inflater.inflate(getLayoutId(), container, false);
            } catch (Throwable e) {
                // Inflation errors are recorded rather than thrown. view stays null, so this
                // returns null and every later findView returns null.
                RecordService.getInstance().recordException(e);
            }
        } else {
            // On a repeat call the kept view is first detached from its previous parent. A view
            // can have only one parent, and adding it again would otherwise throw
            // IllegalStateException.
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }
        return view;
    }

    @Override
    public void onUILoadSuccess() {
        // Applies the back and close bitmaps only when both the view and the bitmap exist;
        // otherwise the layout's default image stays.
        titleBackIcon = findView(R.id.title_back);
        if (titleBackIcon != null) {
            Bitmap bitmap = UiAssets.getBackIcon();
            if (bitmap != null) {
                titleBackIcon.setImageBitmap(bitmap);
            }
        }

        titleCloseIcon = findView(R.id.title_close);
        if (titleCloseIcon != null) {
            Bitmap bitmap = UiAssets.getCloseIcon();
            if (bitmap != null) {
                titleCloseIcon.setImageBitmap(bitmap);
            }
        }
    }

    @Override
    public void setCloseCallBack(final IDTFragment.ICloseCallBack closeCallBack) {
        // The status bar height is passed to dip2px, so it is treated as dp. Example: a height of
        // 24 gives 18 dp of top padding on the title bar and a 64 dp (40 + 24) top margin on the
        // container. At a height of 6 or less, neither is changed.
        int statusBarHeight = DisplayUtils.getStatusBarHeight(ContextHolder.getInstance().getContext());
        int titlePaddingTop = statusBarHeight - 6;
        View titleBar = findView(R.id.loading_title_bar);
        if (titlePaddingTop > 0 && titleBar != null) {
            titleBar.setPadding(0, DisplayUtils.dip2px(ContextHolder.getInstance().getContext(), titlePaddingTop), 0, 0);
            View webviewContainer = findView(R.id.fl_webview_container);
            if (webviewContainer != null) {
                // Casts to FrameLayout.LayoutParams, so the container must sit directly inside a
                // FrameLayout in the layout.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) webviewContainer
                    .getLayoutParams();
                layoutParams.topMargin =
                    DisplayUtils.dip2px(ContextHolder.getInstance().getContext(), 40 + statusBarHeight);
                webviewContainer.setLayoutParams(layoutParams);
            }
        }

        // The icons are looked up again even if onUILoadSuccess already cached them, so clicks get
        // wired whichever method ran first.
        titleBackIcon = findView(R.id.title_back);
        if (titleBackIcon != null) {
            // Back and close route to onBack and onClose respectively. The callback is captured
            // here, so calling this method again replaces both listeners with ones for the new
            // callback.
            titleBackIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeCallBack.onBack();
                }
            });
            Bitmap bitmap = UiAssets.getBackIcon();
            if (bitmap != null) {
                titleBackIcon.setImageBitmap(bitmap);
            }
        }

        titleCloseIcon = findView(R.id.title_close);
        if (titleCloseIcon != null) {
            titleCloseIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeCallBack.onClose();
                }
            });
            Bitmap bitmap = UiAssets.getCloseIcon();
            if (bitmap != null) {
                titleCloseIcon.setImageBitmap(bitmap);
            }
        }
    }

    @Override
    public void showAuthorizationView() {
        View view = getAuthorizationViewContainer();
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoadingView() {
        View loadingView = getLoadingView();
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMessageBox(String title, String message, String ok, String cancel,
                               String recordType, final IDTLoadingFragment.IMessageBoxCB callback) {
        // Makes the spinner visible before the overlay is configured.
        showLoadingView();
        CommAlertOverlay messageBox = findView(R.id.message_box_overlay);
        if (messageBox != null) {
            // set title
            if (!TextUtils.isEmpty(title)) {
                messageBox.setTitleText(title);
            } else {
                // A null or empty title hides the title text view instead of clearing its text.
                TextView titleTextView = findView(R.id.comm_alert_title_text);
                titleTextView.setVisibility(View.GONE);
            }

            // set message
            if (!TextUtils.isEmpty(message)) {
                messageBox.setMessageText(message);
                // Without a title, the message gets a 40 dp top margin and a 20 dp bottom margin,
                // and both buttons are colored black.
                if (TextUtils.isEmpty(title)) {
                    TextView messageTextView = findView(R.id.comm_alert_message_text);
                    LinearLayout.LayoutParams layoutParams =
                        (LinearLayout.LayoutParams) messageTextView.getLayoutParams();
                    layoutParams.setMargins(0, DisplayUtils.dip2px(ContextHolder.getInstance().getContext(), 40), 0,
                        DisplayUtils.dip2px(ContextHolder.getInstance().getContext(), 20));
                    messageTextView.setLayoutParams(layoutParams);
                    messageBox.setConfirmColor(Color.parseColor("#000000"));
                    messageBox.setCancelColor(Color.parseColor("#000000"));
                }
            }

            // set cancel text
            if (!TextUtils.isEmpty(cancel)) {
                // A non-empty cancel label calls setButtonType(true) and sets that label.
                // Otherwise setButtonType(false) is called and no cancel text is set.
                messageBox.setButtonType(true);
                messageBox.setCancelText(cancel);
            } else {
                messageBox.setButtonType(false);
            }

            // set OK text
            if (!TextUtils.isEmpty(ok)) {
                // An empty ok label leaves the overlay's existing confirm text in place.
                messageBox.setConfirmText(ok);
            }

            // The style from recordType is applied after the texts and colors are set, so anything
            // it changes overrides the values above.
            UiAssets.applyAlertStyle(messageBox, UiAssets.getAlertStyle(recordType));

            messageBox.setVisibility(View.VISIBLE);
            // Button presses go to the caller's callback. With a null callback the overlay still
            // shows, but presses do nothing here.
            messageBox.setCommAlertOverlayListener(new CommAlertOverlay.CommAlertOverlayListener() {
                @Override
                public void onCancel() {
                    if (callback != null) {
                        callback.onCancel();
                    }
                }

                @Override
                public void onConfirm() {
                    if (callback != null) {
                        callback.onOK();
                    }
                }
            });
        }
    }
}
