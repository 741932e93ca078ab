/*
 * Binds the five views of one member-list row to the fields of a
 * NewGroupDetailActivity.MemberListAdatper.ViewHolder and clears them again. The constructor looks
 * each view up by id inside the given row view and casts it to the field's type. unbind nulls the
 * same fields and refuses a second call.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.RoundImageView;

public class NewGroupDetailActivity$MemberListAdatper$ViewHolder_ViewBinding implements Unbinder {
    private NewGroupDetailActivity.MemberListAdatper.ViewHolder target;

    @UiThread
    public NewGroupDetailActivity$MemberListAdatper$ViewHolder_ViewBinding(NewGroupDetailActivity.MemberListAdatper.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view has another
        // type; the quoted field name only appears in that error message.
        target.groupMenberIcon = Utils.findRequiredViewAsType(source, R.id.group_menber_icon, "field 'groupMenberIcon'", RoundImageView.class);
        target.groupMenberName = Utils.findRequiredViewAsType(source, R.id.group_menber_name, "field 'groupMenberName'", TextView.class);
        target.groupMenberTip = Utils.findRequiredViewAsType(source, R.id.group_menber_tip, "field 'groupMenberTip'", TextView.class);
        target.groupMenberStatus = Utils.findRequiredViewAsType(source, R.id.group_menber_status, "field 'groupMenberStatus'", TextView.class);
        target.point = Utils.findRequiredViewAsType(source, R.id.point, "field 'point'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewGroupDetailActivity.MemberListAdatper.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind fail at the check above.
        this.target = null;

        target.groupMenberIcon = null;
        target.groupMenberName = null;
        target.groupMenberTip = null;
        target.groupMenberStatus = null;
        target.point = null;
    }
}
