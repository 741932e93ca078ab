/*
 * Fills the about screen from the installed package: its launcher icon, the app_name string and
 * the version name. No request is made.
 */
package com.braredex.norbeza.activitys;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.utils.DeviceUtil;

/**
 * 关于我们: the app's icon, name and version.
 */
public class AboutUsActivity extends BaseActivity {
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_app_name)
    TextView tvAppName;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected int getLayoudId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The icon comes from the ApplicationInfo, so it follows the manifest icon rather than a
        // drawable in the layout.
        ivLogo.setImageDrawable(getApplicationInfo().loadIcon(getPackageManager()));
        tvAppName.setText(R.string.app_name);
        // The version name from DeviceUtil is shown with a literal "v" in front.
        tvVersion.setText("v" + DeviceUtil.getAppVersionName(mActivity));
    }

    @Override
    public void firstRequest(int type) {

    }

    @Override
    public String getTitleString() {
        return getString(R.string.about_us);
    }
}
