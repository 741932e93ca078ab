/*
 * Holds a bare Space view as a blank list row; bindData ignores its argument.
 */
package com.avoscloud.leanchatlib.viewholder;

import android.content.Context;
import android.widget.Space;

public class ChatSpaceHolder extends CommonViewHolder{

    public ChatSpaceHolder(Context context) {
        super(new Space(context));
    }

    @Override
    public void bindData(Object o) {

    }
}
