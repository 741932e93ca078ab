/*
 * Feeds a list of AmenitiesItem entries to a list view, one row per entry, each showing the item's
 * iconname beside a checkbox. The caller supplies one shared CompoundButton listener through
 * setMyOnCheckedChangeListener. Every checkbox carries its row position as its tag, so that single
 * listener can map a toggle back to an entry in data.
 */
package com.braredex.norbeza.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.braredex.norbeza.R;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.bean.AmenitiesItem;

import java.util.List;

public class AmenitiesItemAdapter extends BaseAdapter {

    private Context context;
    private List<AmenitiesItem> data;
    private CompoundButton.OnCheckedChangeListener myOnCheckedChangeListener;

    public AmenitiesItemAdapter(Context context, List<AmenitiesItem> data) {
        this.context = context;
        this.data = data;
    }

    public void setMyOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener myOnCheckedChangeListener) {
        this.myOnCheckedChangeListener = myOnCheckedChangeListener;
    }

    @Override
    public int getCount() {
        // A null list is reported as zero rows instead of failing.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A fresh row is inflated on every call, so no state from an earlier row can carry over
        // into this one.
        View ret = LayoutInflater.from(context).inflate(R.layout.activity_amenities_item, parent, false);

        AmenitiesItem mItem = (AmenitiesItem) getItem(position);

        MMLog.v(position + "," + mItem.iconname + "," + mItem.selected + "," + mItem.id);

        TextView title = (TextView) ret.findViewById(R.id.iconname);
        CheckBox check = (CheckBox) ret.findViewById(R.id.selected);

        title.setText(mItem.iconname);
        // Only a selected value of exactly 1 ticks the box. The state is set before the listener
        // is attached, so filling in the row does not fire the shared listener.
        check.setChecked(mItem.selected == 1);
        // The position is boxed into the tag; the listener reads it back with getTag to know which
        // item changed.
        check.setTag(position);
        check.setOnCheckedChangeListener(myOnCheckedChangeListener);

        return ret;
    }

    public class ViewHolder {

        public final TextView title;
        public final CheckBox check;
        public final View root;

        public ViewHolder(View root) {
            title = (TextView) root.findViewById(R.id.iconname);
            check = (CheckBox) root.findViewById(R.id.selected);
            this.root = root;
        }

    }
}
