/*
 * Hosts the face-scan screen as an Android fragment that an outside controller drives through the
 * IDTFragment callbacks. onCreateView inflates the layout into contentView once and runs initView.
 * Every later lookup goes through findView, which yields null before inflation, so each callback
 * checks for null and skips views that are absent. Camera, photinus, verify and timer callbacks
 * toggle visibility, recolor the circle hole view and advance the round progress bar.
 * onCameraSizeChanged sizes the scan frame, circle, ring and code label from the camera aspect
 * ratio, and onMessageBoxShow fills the alert overlay, letting the UI listener replace its texts.
 */
package face.toyger;

import android.app.Fragment;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dtf.face.api.IDTFragment;
import com.dtf.face.api.IDTUICallBack;
import com.dtf.face.api.IDTUIListener;
import com.dtf.face.log.RecordLevel;
import com.dtf.face.log.RecordService;
import com.dtf.face.ui.overlay.CommAlertOverlay;
import com.dtf.face.ui.widget.CircleHoleView;
import com.dtf.face.ui.widget.RoundProgressBar;
import com.dtf.face.verify.R;

import config.UiThemeConfig;
import core.ContextHolder;
import ui.ResourceUtils;
import ui.TextProvider;
import app.util.UiAssets;
import util.DisplayUtils;

public class ToygerFragment extends Fragment implements IDTFragment {
    /**
     * Inflated layout root, kept across onCreateView calls so the same view tree is reused; null
     * until inflation succeeds.
     */
    public View contentView;
    public IDTCallBack dtCallBack;
    /**
     * Read when the close button is clicked, not when the click listener is attached, so a
     * callback set after setupCloseButton still takes effect.
     */
    public ICloseCallBack closeCallBack;
    /**
     * Share given to the scan frame, about 0.66: of the main frame's width in portrait, or of its
     * height less a margin in landscape.
     */
    public double scanFrameRatio = 0.6600000262260437;

    public int getLayoutId() {
        return R.layout.dtf_activity_toyger;
    }

    public RoundProgressBar getProgressBar() {
        return (RoundProgressBar) findView(R.id.scan_progress);
    }

    /**
     * Any running progress animation stops in both cases; true also returns the ring to zero, as
     * onVerifyEnd, onCameraPreviewEnd and initView request.
     */
    public void resetProgressBar(boolean isCouldReset) {
        RoundProgressBar progressBar = getProgressBar();
        if (progressBar == null) {
            return;
        }
        progressBar.stopProcess();
        if (isCouldReset) {
            progressBar.setProgress(0);
        }
    }

    /**
     * Despite the parameter name, false shows the ring and true removes it from layout with GONE.
     */
    public void setProgressVisible(boolean isFinish) {
        View progressBarContainer = getProgressBar();
        if (progressBarContainer == null) {
            return;
        }
        if (!isFinish) {
            progressBarContainer.setVisibility(View.VISIBLE);
        } else {
            progressBarContainer.setVisibility(View.GONE);
        }
    }

    public TextView getTipsView() {
        return (TextView) findView(R.id.face_common_tips);
    }

    public CommAlertOverlay getMessageBoxOverlay() {
        return (CommAlertOverlay) findView(R.id.message_box_overlay);
    }

    public View getCloseButton() {
        return findView(R.id.close_toyger_btn);
    }

    public TextView getMessageCodeView() {
        return (TextView) findView(R.id.messageCode);
    }

    /**
     * Unchecked generic cast: the caller's target type decides the cast, and a mismatch fails with
     * ClassCastException where the result is assigned. Returns null until contentView is inflated,
     * which is why every caller checks for null.
     */
    public <T extends View> T findView(int i) {
        View view = this.contentView;
        if (view != null) {
            return (T) view.findViewById(i);
        }
        return null;
    }

    @Override
    public FrameLayout getCameraContainer() {
        return (FrameLayout) findView(R.id.toyger_camera_container);
    }

    @Override
    public FrameLayout getPhotinusContainer() {
        return (FrameLayout) findView(R.id.toyger_photinus_container);
    }

    /**
     * Shows the loading page and disables the close button. If the page is already visible it
     * returns before touching the button; if the page is missing from the layout the button is
     * still disabled.
     */
    public void showEyeLoading() {
        LinearLayout loadingPage = findView(R.id.toyger_face_eye_loading_page);
        if (loadingPage != null) {
            if (loadingPage.getVisibility() != View.VISIBLE) {
                loadingPage.setVisibility(View.VISIBLE);
            } else {
                return;
            }
        }
        View closeButton = getCloseButton();
        if (closeButton != null) {
            closeButton.setEnabled(false);
        }
    }

    /**
     * Undoes showEyeLoading unconditionally, re-enabling the close button even when the loading
     * page was never shown.
     */
    public void hideEyeLoading() {
        LinearLayout loadingPage = findView(R.id.toyger_face_eye_loading_page);
        if (loadingPage != null) {
            loadingPage.setVisibility(View.GONE);
        }
        View closeButton = getCloseButton();
        if (closeButton != null) {
            closeButton.setEnabled(true);
        }
    }

    @Override
    public void setDTCallBack(IDTCallBack dtCallBack) {
        this.dtCallBack = dtCallBack;
    }

    @Override
    public void setCloseCallBack(ICloseCallBack closeCallBack) {
        this.closeCallBack = closeCallBack;
    }

    @Override
    public void onCameraPreviewBegin() {
        LinearLayout mainPage = (LinearLayout) findView(R.id.toyger_main_page);
        if (mainPage != null) {
            mainPage.setVisibility(View.VISIBLE);
        }
        View closeButton = getCloseButton();
        if (closeButton != null) {
            closeButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPhotinusBegin() {
        // INVISIBLE keeps the code label's space so the layout does not shift; onPhotinusInterrupt
        // makes it visible again.
        TextView messageCodeView = getMessageCodeView();
        if (messageCodeView != null) {
            messageCodeView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onUILoadSuccess() {
        View mainContainer = findView(R.id.screen_main_frame);
        if (mainContainer != null) {
            mainContainer.setBackgroundColor(UiAssets.customUiConfig.getFaceBgColor(R.color.dtf_toyger_circle_background));
        }
        CircleHoleView circleHoleView = (CircleHoleView) findView(R.id.toyger_face_circle_hole_view);
        if (circleHoleView != null) {
            circleHoleView.changeBackColor(UiAssets.customUiConfig.getFaceBgColor(R.color.dtf_toyger_circle_background));
        }
        FrameLayout photinusContainer = (FrameLayout) findView(R.id.toyger_photinus_container);
        if (photinusContainer != null) {
            photinusContainer.setVisibility(View.VISIBLE);
            // Adds a full-size view (-1 is MATCH_PARENT) filled with the face background color;
            // addView appends it after any existing children, so it draws above them.
            View photinusContainerSmallBefore = new View(getActivity(), null);
            photinusContainerSmallBefore.setBackgroundColor(UiAssets.customUiConfig.getFaceBgColor(R.color.dtf_toyger_circle_background));

            ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
            photinusContainer.addView(photinusContainerSmallBefore, params);
        }
        TextView tipsView = getTipsView();
        if (tipsView != null) {
            tipsView.setTextColor(UiAssets.customUiConfig.getFaceTitleColor(R.color.dtf_face_liveness_color));
        }
        TextView messageCodeView = getMessageCodeView();
        if (messageCodeView != null) {
            messageCodeView.setTextColor(UiAssets.customUiConfig.getCircleTxtColor(R.color.dtf_face_message_code_color));
            // Any Throwable from the background color lookup is swallowed so the rest of the
            // styling still runs.
            try {
                messageCodeView.setBackgroundColor(UiAssets.customUiConfig.getCircleTxtBgColor());
            } catch (Throwable th) {
            }
        }
        RoundProgressBar progressBar = (RoundProgressBar) findView(R.id.scan_progress);
        if (progressBar != null) {
            progressBar.setStartColor(UiAssets.customUiConfig.getFaceProgressStartColor(R.color.dtf_toyger_circle_progress_background));
            progressBar.setGradientColor(UiAssets.customUiConfig.getFaceProgressEndColor(R.color.toyger_circle_progress_foreground));
        }
        View closeIcon = findView(R.id.close_toyger_icon);
        // A close-icon bitmap from UiAssets, when present, replaces the close icon's image, but
        // only if that view is an ImageView.
        Bitmap openImage = UiAssets.getCloseIcon();
        if (openImage != null && (closeIcon instanceof ImageView)) {
            ImageView closeImageView = (ImageView) closeIcon;
            closeImageView.setImageBitmap(openImage);
        }
        View loadingView = findView(R.id.loading_view);
        Bitmap customIconBmp = UiAssets.getLoadingIcon();
        // With a custom loading bitmap and an ImageView to hold it, the custom image is shown and
        // the default loading view is hidden.
        if (customIconBmp != null) {
            ImageView customImg = (ImageView) findView(R.id.iv_custom_icon);
            if (customImg != null) {
                customImg.setImageBitmap(customIconBmp);
                customImg.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
            }
        }
        TextView loadingTips = (TextView) findView(R.id.process_loading_text);
        if (loadingTips != null) {
            loadingTips.setTextColor(UiAssets.customUiConfig.getSubmitTextColor(R.color.dtf_face_submit_txt_color));
        }
        ViewStub stubNotice = findView(R.id.stub_notice);
        if (stubNotice != null) {
            // The notice stub is inflated only when the theme enables notices and there is either
            // a notice bitmap or a non-empty verifyNotice text; -1 is passed as the text's
            // fallback id.
            if (UiThemeConfig.showNotice && (UiAssets.getVerifyNotice() != null || !TextUtils.isEmpty(TextProvider.getText("verifyNotice", -1)))) {
                stubNotice.inflate();
            }
        }
    }

    @Override
    public void onCameraSizeChanged(double width, double height) {
        // A nonzero orientation from DisplayUtils decides directly: 1 or 4 lay out for portrait,
        // any other nonzero value for landscape. For 0 the resource Configuration is consulted,
        // where orientation 2 is ORIENTATION_LANDSCAPE; anything else, or a null configuration,
        // falls back to portrait.
        int screenOrientation = DisplayUtils.getScreenOrientation(this.getActivity());
        if (screenOrientation != 0) {
            if (screenOrientation == 1 || screenOrientation == 4) {
                layoutPortraitScanFrame(width, height);
                return;
            } else {
                layoutLandscapeScanFrame(width, height);
                return;
            }
        }
        Configuration configuration = ResourceUtils.getConfiguration();
        if (configuration != null && configuration.orientation == 2) {
            layoutLandscapeScanFrame(width, height);
        } else {
            layoutPortraitScanFrame(width, height);
        }
    }

    @Override
    public void onPhotinusEnd() {
        CircleHoleView circleHoleView = (CircleHoleView) findView(R.id.toyger_face_circle_hole_view);
        if (circleHoleView != null) {
            // Restores a white surround after the color sequence; onPhotinusColorUpdate paints
            // each color onto the same view.
            circleHoleView.changeBackColor(Color.WHITE);
        }
    }

    @Override
    public void onPhotinusColorUpdate(int color) {
        CircleHoleView circleHoleView = (CircleHoleView) findView(R.id.toyger_face_circle_hole_view);
        if (circleHoleView != null) {
            circleHoleView.changeBackColor(color);
        }
    }

    @Override
    public void onFaceTipsUpdateFace(String tips, String code) {
        TextView messageCodeView = getMessageCodeView();
        // An empty code or tips value leaves the current text untouched. Tips are also ignored
        // whenever a fixed faceTipsText is configured, since initView has already written that
        // text and it must stay.
        if (messageCodeView != null && !TextUtils.isEmpty(code)) {
            messageCodeView.setText(code);
        }
        TextView tipsView = getTipsView();
        if (tipsView != null && !TextUtils.isEmpty(tips) && TextUtils.isEmpty(UiThemeConfig.faceTipsText)) {
            tipsView.setText(tips);
        }
    }

    @Override
    public void onPhotinusInterrupt() {
        TextView messageCodeView = getMessageCodeView();
        if (messageCodeView != null) {
            messageCodeView.setVisibility(View.VISIBLE);
        }
        CircleHoleView circleHoleView = (CircleHoleView) findView(R.id.toyger_face_circle_hole_view);
        if (circleHoleView != null) {
            circleHoleView.changeBackColor(Color.WHITE);
        }
    }

    @Override
    public void onVerifyBegin() {
        // Shows the ring and the loading page; showEyeLoading also disables the close button.
        setProgressVisible(false);
        showEyeLoading();
    }

    @Override
    public void onVerifyEnd() {
        // Returns the ring to zero, leaves it visible and re-enables the close button through
        // hideEyeLoading.
        resetProgressBar(true);
        setProgressVisible(false);
        hideEyeLoading();
    }

    @Override
    public void onCameraPreviewEnd() {
        resetProgressBar(true);
    }

    @Override
    public void onTimeChanged(int remainedSec, int totalMSec) {
        RoundProgressBar progressBar = getProgressBar();
        if (progressBar != null) {
            // Max is the total and progress the elapsed part: with totalMSec 20000 and remainedSec
            // 5000 the ring shows 15000 of 20000, three quarters full.
            progressBar.setMax(totalMSec);
            progressBar.setProgress(totalMSec - remainedSec);
        }
    }

    @Override
    public void onRetry(int count) {
        RoundProgressBar progressBar = getProgressBar();
        if (progressBar != null) {
            // A configured progressColor must be a string Color.parseColor accepts, such as
            // #RRGGBB, or parseColor throws IllegalArgumentException. The ring then restarts from
            // zero for the new attempt.
            if (UiThemeConfig.progressColor != null) {
                progressBar.setGradientColor(Color.parseColor(UiThemeConfig.progressColor));
            }
            progressBar.setProgress(0);
        }
    }

    @Override
    public boolean isActive() {
        // Active only while the fragment is attached to an activity.
        return isAdded();
    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves back-press handling to the caller.
        return false;
    }

    @Override
    public boolean onMessageBoxShow(String title, String msg, String submit, String cancel, String icon, IDTUICallBack.MessageBoxCallBack callback) {
        String s;
        CommAlertOverlay messageBox = getMessageBoxOverlay();
        if (messageBox != null) {
            // For each text the UI listener may supply a replacement: a non-empty result is used
            // and flagged as custom with true, while null or empty keeps the original flagged
            // false.
            IDTUIListener listener = ContextHolder.getInstance().getUIListener();
            if (!TextUtils.isEmpty(title)) {
                if (listener == null || TextUtils.isEmpty(s = listener.onAlertTitle(title))) {
                    messageBox.setTitleText(title, false);
                } else {
                    messageBox.setTitleText(s, true);
                }
            }
            if (!TextUtils.isEmpty(msg)) {
                boolean useCustomText = false;
                String s2 = msg;
                if (listener != null && !TextUtils.isEmpty(s = listener.onAlertMessage(msg))) {
                    s2 = s;
                    useCustomText = true;
                }
                messageBox.setMessageText(s2, useCustomText);
            } else {
                messageBox.setMessageText(msg, false);
            }
            if (!TextUtils.isEmpty(cancel)) {
                // setButtonType receives true only when a cancel text is present, false otherwise.
                messageBox.setButtonType(true);
                boolean useCustomText2 = false;
                String s3 = cancel;
                if (listener != null && !TextUtils.isEmpty(s = listener.onAlertCancelButton(cancel))) {
                    s3 = s;
                    useCustomText2 = true;
                }
                messageBox.setCancelText(s3, useCustomText2);
            } else {
                messageBox.setButtonType(false);
            }
            // With no submit text the confirm text and color are left as they were.
            if (!TextUtils.isEmpty(submit)) {
                boolean useCustomText3 = false;
                String s4 = submit;
                if (listener != null && !TextUtils.isEmpty(s = listener.onAlertOKButton(submit))) {
                    s4 = s;
                    useCustomText3 = true;
                }
                messageBox.setConfirmText(s4, useCustomText3);
                messageBox.setConfirmColor(ResourceUtils.getColor(R.color.toyger_btn_txt_color));
            }
            messageBox.setVisibility(View.VISIBLE);
            // The listener is replaced on every call, so only the latest callback receives
            // onCancel or onOK; with a null callback both buttons do nothing here.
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
            UiAssets.showAlertIcon(messageBox, UiAssets.getAlertIcon(icon));
            return true;
        }
        return false;
    }

    @Override
    public boolean hasShowMessageBox() {
        View messageBox = getMessageBoxOverlay();
        // 0 is View.VISIBLE, so INVISIBLE and GONE both count as not shown.
        return messageBox != null && messageBox.getVisibility() == 0;
    }

    @Override
    public void hideMessageBox() {
        CommAlertOverlay messageBox = getMessageBoxOverlay();
        if (messageBox != null && messageBox.getVisibility() == 0) {
            messageBox.setVisibility(View.GONE);
        }
    }

    public void initView() {
        // A configured faceTipsText replaces the tips text, sized from a dimension resource with
        // unit 1 (TypedValue.COMPLEX_UNIT_DIP); onFaceTipsUpdateFace then leaves it alone.
        if (!TextUtils.isEmpty(UiThemeConfig.faceTipsText)) {
            TextView tipsView = getTipsView();
            if (tipsView != null) {
                tipsView.setTextSize(1, ResourceUtils.getDimension(R.dimen.dtf_comm_normal_small2_font_size));
                tipsView.setText(UiThemeConfig.faceTipsText);
            }
        }
        TextView loadingText = (TextView) findView(R.id.process_loading_text);
        if (loadingText != null) {
            loadingText.setText(TextProvider.getText("processing", R.string.dtf_face_processing));
        }
        resetProgressBar(true);
        setupCloseButton();
    }

    public void setupCloseButton() {
        View closeButton = getCloseButton();
        try {
            ContextHolder holder = ContextHolder.getInstance();
            IDTUIListener listener = holder.getUIListener();
            if (listener != null) {
                // The cast assumes the close button sits in a FrameLayout. Any exception in this
                // listener block is caught, so the click listener below is still attached.
                if (closeButton != null && !listener.onIsPageScanCloseImageLeft()) {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) closeButton.getLayoutParams();
                    // The button moves to the right edge only when the listener says the close
                    // image should not be on the left.
                    params.gravity = Gravity.RIGHT;
                    closeButton.setLayoutParams(params);
                }
                View closeIcon = findView(R.id.close_toyger_icon);
                int drawId = listener.onPageScanCloseImage();
                // A drawable id above zero replaces the icon: as image content for an ImageView,
                // otherwise as the background.
                if (closeIcon != null && drawId > 0) {
                    if (closeIcon instanceof ImageView) {
                        ImageView closeImageView = (ImageView) closeIcon;
                        closeImageView.setImageResource(drawId);
                    } else {
                        closeIcon.setBackgroundResource(drawId);
                    }
                }
            }
        } catch (Exception e) {
        }
        if (closeButton != null) {
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ICloseCallBack callBack = closeCallBack;
                    if (callBack != null) {
                        callBack.onClose();
                    }
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle arguments) {
        // The layout is inflated only on the first call. Later calls reuse contentView and first
        // detach it from its old parent, because Android throws IllegalStateException when a view
        // that already has a parent is added again.
        if (contentView == null) {
            try {
                this.contentView = inflater.inflate(getLayoutId(), container,
                        false);
            } catch (Throwable th) {
                // Inflation failures are recorded rather than thrown, leaving contentView null.
                RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO,
                        "ToygerActivityInit", "msg",
                        Log.getStackTraceString(th));
            }
            // Runs even after a failed inflation; every lookup in initView then returns null and
            // is skipped.
            initView();
        } else {
            ViewParent parent = contentView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(contentView);
            }
        }
        // Null when inflation failed.
        return contentView;
    }

    /**
     * The scan frame's width is a share of the main frame's width, and its height follows the
     * camera aspect ratio; the circle, ring and code label are matched to that width. If the main
     * frame has not been laid out yet, both sizes are 0, 0/0 gives NaN, the comparison fails and
     * every size becomes 0.
     */
    public void layoutPortraitScanFrame(double width, double height) {
        int mainScanWidth;
        CircleHoleView circleHoleView;
        ViewGroup.LayoutParams circleHoleLayoutParams;
        int progressBarHeight = 0;
        float marginTop = ResourceUtils.getDimension(R.dimen.dtf_toyger_circle_tips_margin_top);
        View mainFrame = findView(R.id.screen_main_frame);
        if (mainFrame != null) {
            float mainW = mainFrame.getWidth();
            float mainH = mainFrame.getHeight();
            // Example: a 1080×1920 frame gives a ratio of about 1.78, below 1.8, so mainW becomes
            // (int)(1920/1.8) = 1066.
            float ratio = mainH / mainW;
            // on screens shorter than 1.8:1 the width is derived from the height
            if (ratio < 1.8f) {
                mainW = (int) (mainH / 1.8f);
            }

            ViewGroup.LayoutParams mainScanLayoutParams;
            FrameLayout mainScanFrame = (FrameLayout) findView(R.id.toger_main_scan_frame);
            mainScanLayoutParams = mainScanFrame.getLayoutParams();
            // Continuing: 1066 × 0.66 gives a scan width of 703; with width 480 and height 640 the
            // height is 703/480 × 640, truncated to 937.
            mainScanWidth = (int) (mainW * scanFrameRatio);
            mainScanLayoutParams.width = mainScanWidth;
            mainScanLayoutParams.height = (int) ((mainScanWidth / (width * 1.0)) * height);
            mainScanFrame.setLayoutParams(mainScanLayoutParams);
            int mainScanMaxHeight = mainScanLayoutParams.height;
            ViewGroup.LayoutParams progressBarLayoutParams;
            circleHoleView = (CircleHoleView) findView(R.id.toyger_face_circle_hole_view);
            if (circleHoleView != null) {
                circleHoleLayoutParams = circleHoleView.getLayoutParams();
                circleHoleLayoutParams.width = mainScanLayoutParams.width;
                circleHoleLayoutParams.height = mainScanLayoutParams.height;
                circleHoleView.setLayoutParams(circleHoleLayoutParams);
                circleHoleView.setWidthAttr(mainScanLayoutParams.width);
                // The height attribute gets the width too, so the hole view is given equal
                // dimensions while its layout height follows the camera ratio.
                circleHoleView.setHeightAttr(mainScanLayoutParams.width);
                circleHoleView.invalidate();
            }
            // 进度条
            View progressBar = getProgressBar();
            if (progressBar != null) {
                progressBarLayoutParams = progressBar.getLayoutParams();
                progressBarLayoutParams.width = mainScanLayoutParams.width;
                // The ring is a square with the scan width as its side; that side is kept for the
                // height check below.
                progressBarLayoutParams.height = mainScanLayoutParams.width;
                progressBar.setLayoutParams(progressBarLayoutParams);
                progressBarHeight = mainScanLayoutParams.width;
            }
            // 顶部文本
            TextView textView = getMessageCodeView();
            if (textView != null) {
                progressBarLayoutParams = textView.getLayoutParams();
                progressBarLayoutParams.width = mainScanLayoutParams.width;
                textView.setLayoutParams(progressBarLayoutParams);
            }

            // Only logs when the frame is shorter than the ring plus the tips margin; no size is
            // corrected. progressBarHeight stays 0 when there is no ring.
            if (mainScanMaxHeight < progressBarHeight + marginTop) {
                RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "FaceUiException", "mainScanHeight", String.valueOf(mainScanMaxHeight), "progressHeight", String.valueOf(progressBarHeight), "circleMarginTop", String.valueOf(marginTop));
            }
        }
    }

    /**
     * The frame's height sets the scan height, and the width follows the camera aspect ratio.
     * Example: with a 1080 px high frame and a margin that resolves to 180 px, the height is (1080
     * − 180) × 0.66 = 594, and for width 640 and height 480 the width is 594/480 × 640 = 792.
     */
    public void layoutLandscapeScanFrame(double width, double height) {
        View mainFrame = findView(R.id.screen_main_frame);
        if (mainFrame == null) {
            return;
        }

        int screenHeight = mainFrame.getHeight();
        double leftMarginPx = ResourceUtils.getDimension(R.dimen.margin_size_60);
        View scanFrame = (FrameLayout) findView(R.id.toger_main_scan_frame);
        // Unlike the portrait path, this cast requires the scan frame's parent to be a
        // LinearLayout.
        LinearLayout.LayoutParams scanFrameLayoutParams = (LinearLayout.LayoutParams) scanFrame.getLayoutParams();
        int newHeight = (int) ((screenHeight - leftMarginPx) * scanFrameRatio);
        scanFrameLayoutParams.height = newHeight;
        scanFrameLayoutParams.width = (int) ((newHeight / (height * 1.0)) * width);
        if (DisplayUtils.isLargeScreen()) {
            // Large screens give the scan frame a fixed 50 dp top margin, and the circle, label
            // and ring below set their own top offsets to 0.
            scanFrameLayoutParams.topMargin = DisplayUtils.dp2px(ContextHolder.getInstance().getContext(), 50.0f);
        }
        scanFrame.setLayoutParams(scanFrameLayoutParams);

        CircleHoleView circleHoleView = (CircleHoleView) findView(R.id.toyger_face_circle_hole_view);
        if (circleHoleView != null) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) circleHoleView.getLayoutParams();
            layoutParams.width = scanFrameLayoutParams.width;
            layoutParams.height = scanFrameLayoutParams.height;
            circleHoleView.setLayoutParams(layoutParams);
            // The circle attributes, the label width and the ring's side all use the scan height
            // here, not its width.
            circleHoleView.setWidthAttr(scanFrameLayoutParams.height);
            circleHoleView.setHeightAttr(scanFrameLayoutParams.height);
            if (DisplayUtils.isLargeScreen()) {
                circleHoleView.setTopAttr(0f);
            }
            circleHoleView.invalidate();
        }

        // 顶部文本
        View iconContainer = getMessageCodeView();
        if (iconContainer != null) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) iconContainer.getLayoutParams();
            layoutParams.width = scanFrameLayoutParams.height;
            if (DisplayUtils.isLargeScreen()) {
                layoutParams.topMargin = 0;
            }
            iconContainer.setLayoutParams(layoutParams);
        }

        // 进度条
        View progressBarContainer = getProgressBar();
        if (progressBarContainer != null) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) progressBarContainer.getLayoutParams();
            layoutParams.height = layoutParams.width = scanFrameLayoutParams.height;
            if (DisplayUtils.isLargeScreen()) {
                layoutParams.topMargin = 0;
            }
            progressBarContainer.setLayoutParams(layoutParams);
        }
    }
}
