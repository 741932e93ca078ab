/*
 * Looks up seven views by resource id and stores them in fields of a GroupMembersListActivity,
 * then clears those fields on unbind. The one-argument constructor searches the activity's window
 * decor view. Unbind may run only once, after which the binding holds no reference to the
 * activity.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.ZZFrameLayout;

public class GroupMembersListActivity_ViewBinding implements Unbinder {
    private GroupMembersListActivity target;

    @UiThread
    public GroupMembersListActivity_ViewBinding(GroupMembersListActivity target) {
        // Uses the window decor view as the search root, so the activity's layout must already be
        // set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupMembersListActivity_ViewBinding(GroupMembersListActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view has another type; the
        // quoted string names the field in that error.
        target.mEtSearchGroupsNumber = Utils.findRequiredViewAsType(source, R.id.et_search_groups_number, "field 'mEtSearchGroupsNumber'", EditText.class);
        target.mLvGroupsNumber = Utils.findRequiredViewAsType(source, R.id.lv_groups_number, "field 'mLvGroupsNumber'", ListView.class);
        target.mZzFrameLayout = Utils.findRequiredViewAsType(source, R.id.zzFrameLayout, "field 'mZzFrameLayout'", ZZFrameLayout.class);
        target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'mBackBtn'", ImageButton.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mPreviewBtn = Utils.findRequiredViewAsType(source, R.id.previewBtn, "field 'mPreviewBtn'", TextView.class);
        target.mRightBtn = Utils.findRequiredViewAsType(source, R.id.rightBtn, "field 'mRightBtn'", ImageButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupMembersListActivity target = this.target;
        // A second unbind call lands here because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the view fields so this binding stops referencing the activity.
        this.target = null;

        target.mEtSearchGroupsNumber = null;
        target.mLvGroupsNumber = null;
        target.mZzFrameLayout = null;
        target.mBackBtn = null;
        target.mTitle = null;
        target.mPreviewBtn = null;
        target.mRightBtn = null;
    }
}
