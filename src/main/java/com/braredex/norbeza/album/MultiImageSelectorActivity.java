/*
 * Builds a grid of the device's photos, newest first, and returns the chosen file paths to the
 * caller. showCamera, maxCount and mode are read from the intent in initData and used by initView,
 * toggle and the inner ImageAdapter. When the camera tile is shown, ImageAdapter shifts every
 * index by one. Taps go to toggle: in single mode it finishes at once, and in multi mode it flips
 * the path in selected within maxCount. openCamera and onActivityResult add a fresh photo and
 * finish. Every result leaves through finishWithResult, which hands back selected.
 */
package com.braredex.norbeza.album;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks pictures from the device's album. Extras: "show_camera" (a first tile that takes a new
 * photo), "max_select_count" and "select_count_mode" (0 single, 1 multi). The choice returns as
 * RESULT_OK with the file paths in "select_result".
 */
public class MultiImageSelectorActivity extends BaseActivity implements View.OnClickListener {
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    public static final String EXTRA_RESULT = "select_result";
    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;
    private static final int REQUEST_CAMERA = 100;

    @BindView(R.id.grid)
    GridView grid;
    @BindView(R.id.commit)
    TextView commit;

    private boolean showCamera;
    /**
     * Used when the intent carries no max_select_count extra.
     */
    private int maxCount = 9;
    private int mode = MODE_MULTI;
    private final List<String> images = new ArrayList<>();
    /**
     * An ArrayList because it goes straight into the result intent through
     * putStringArrayListExtra.
     */
    private final ArrayList<String> selected = new ArrayList<>();
    /**
     * Holds the temp file between openCamera and onActivityResult, where the photo is either kept
     * or deleted.
     */
    private File cameraFile;
    private ImageAdapter adapter;

    @Override
    protected int getLayoudId() {
        return R.layout.activity_multi_image_selector;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            showCamera = intent.getBooleanExtra(EXTRA_SHOW_CAMERA, false);
            // A value of 0 or less makes every add in multi mode hit the limit toast.
            maxCount = intent.getIntExtra(EXTRA_SELECT_COUNT, maxCount);
            mode = intent.getIntExtra(EXTRA_SELECT_MODE, MODE_MULTI);
        }
    }

    @Override
    public void initView() {
        adapter = new ImageAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the camera tile only when showCamera is set; otherwise it is the
                // newest photo.
                if (showCamera && position == 0) {
                    openCamera();
                    return;
                }
                toggle(adapter.getItem(position));
            }
        });
        commit.setOnClickListener(this);
        // The commit button is only shown in multi mode, since single mode finishes on the first
        // tap.
        commit.setVisibility(mode == MODE_MULTI ? View.VISIBLE : View.GONE);
        loadImages();
        updateCommit();
    }

    private void loadImages() {
        images.clear();
        String[] projection = {MediaStore.Images.Media.DATA};
        // try-with-resources closes the cursor even if reading fails; query may return null, which
        // the check below handles.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor != null) {
                int column = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                while (cursor.moveToNext()) {
                    String path = cursor.getString(column);
                    // Rows with no path, or whose file no longer exists, are skipped so the grid
                    // only lists files that can be loaded.
                    if (path != null && new File(path).exists()) {
                        images.add(path);
                    }
                }
            }
        } catch (Exception e) {
            // On failure, images keeps whatever rows were read before the error.
            e.printStackTrace();
        }
        adapter.notifyDataSetChanged();
    }

    private void toggle(String path) {
        if (mode == MODE_SINGLE) {
            // Single mode replaces any earlier choice and returns at once with just this path.
            selected.clear();
            selected.add(path);
            finishWithResult();
            return;
        }
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() >= maxCount) {
            ToastUtils.showShort(getString(R.string.msg_amount_limit, maxCount));
            return;
        } else {
            selected.add(path);
        }
        // Redraws the grid so every checkmark reflects selected.
        adapter.notifyDataSetChanged();
        updateCommit();
    }

    private void updateCommit() {
        // With 3 chosen of 9, the label is the done text followed by (3/9).
        commit.setText(getString(R.string.action_done) + "(" + selected.size() + "/" + maxCount + ")");
        // Disabled at zero so an empty result cannot be committed.
        commit.setEnabled(!selected.isEmpty());
    }

    private void openCamera() {
        // In multi mode the camera is blocked at the limit because its photo would be added on top
        // of the current choice.
        if (mode == MODE_MULTI && selected.size() >= maxCount) {
            ToastUtils.showShort(getString(R.string.msg_amount_limit, maxCount));
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Without an app that can handle image capture, the intent would fail to start, so a toast
        // is shown instead.
        if (intent.resolveActivity(getPackageManager()) == null) {
            ToastUtils.showShort(getString(R.string.msg_no_camera));
            return;
        }
        cameraFile = FileUtils.createTmpFile(mActivity);
        // The camera app writes the photo into cameraFile through EXTRA_OUTPUT.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA) {
            // Success needs RESULT_OK and a file that exists; the scan broadcast asks the media
            // scanner to add the new photo to MediaStore.
            if (resultCode == RESULT_OK && cameraFile != null && cameraFile.exists()) {
                // The new photo counts as chosen, along with what was already chosen.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(cameraFile)));
                selected.add(cameraFile.getAbsolutePath());
                finishWithResult();
            } else if (cameraFile != null && cameraFile.exists()) {
                // A cancelled or failed capture leaves the temp file behind, so it is deleted.
                cameraFile.delete();
            }
        }
    }

    private void finishWithResult() {
        Intent data = new Intent();
        // The selected list itself goes into the result; in single mode it holds exactly one path.
        data.putStringArrayListExtra(EXTRA_RESULT, selected);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Checked again here even though the button is disabled when nothing is chosen.
        if (v == commit && !selected.isEmpty()) {
            finishWithResult();
        }
    }

    @Override
    public void firstRequest(int type) {

    }

    @Override
    public String getTitleString() {
        return getString(R.string.folder_all);
    }

    private class ImageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // One extra cell for the camera tile when it is shown.
            return images.size() + (showCamera ? 1 : 0);
        }

        @Override
        public String getItem(int position) {
            // With the camera tile shown, position 3 maps to images.get(2).
            return images.get(showCamera ? position - 1 : position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // The cell layout is inflated only once per cell and reused after that.
                convertView = View.inflate(parent.getContext(), R.layout.item_multi_image_selector, null);
            }
            ImageView image = (ImageView) convertView.findViewById(R.id.image);
            ImageView checkmark = (ImageView) convertView.findViewById(R.id.checkmark);
            // The camera tile returns early with the checkmark hidden; photo cells set the
            // checkmark's visibility again, so a reused cell is correct.
            if (showCamera && position == 0) {
                image.setImageResource(R.drawable.icon_camera);
                checkmark.setVisibility(View.GONE);
                return convertView;
            }
            String path = getItem(position);
            ImageLoader.getInstance().displayImage(Uri.fromFile(new File(path)).toString(), image);
            checkmark.setVisibility(mode == MODE_MULTI ? View.VISIBLE : View.GONE);
            checkmark.setSelected(selected.contains(path));
            // Unchosen photos show a dimmed checkmark at 0.3 alpha; chosen ones show it fully
            // opaque.
            checkmark.setAlpha(selected.contains(path) ? 1f : 0.3f);
            return convertView;
        }
    }
}
