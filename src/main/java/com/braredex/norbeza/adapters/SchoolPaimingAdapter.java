/*
 * Lists schools, each row showing a rating line, the school name and a description built from its
 * kind, level, grade range and distance. Rows are recycled, with a SchoolPaimingInfoHolder kept in
 * each view's tag. The public isMiddle flag picks between two score formats and should be set
 * before rows are drawn.
 */
package com.braredex.norbeza.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.braredex.norbeza.R;
import com.braredex.norbeza.model.bean.XQSchool;
import com.braredex.norbeza.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SchoolPaimingAdapter extends BaseAdapter {
    public Activity mActivity;
    public LayoutInflater mInflater;
    public List<XQSchool> mList = new ArrayList<>();
    public boolean isMiddle = false;

    public SchoolPaimingAdapter(Activity activity) {
        this.mActivity = activity;
        this.mInflater = LayoutInflater.from(activity);
    }

    public int getCount() {
        return this.mList.size();
    }

    public XQSchool getItem(int position) {
        return this.mList.get(position);
    }

    public long getItemId(int position) {
        // Every row reports id 0.
        return 0L;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        SchoolPaimingInfoHolder holder;
        // Inflating only when no row is offered for reuse keeps the id lookups to one per row
        // view.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.school_paiming_info, parent, false);
            holder = new SchoolPaimingInfoHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SchoolPaimingInfoHolder) convertView.getTag();
        }
        XQSchool school = getItem(position);
        // Both the ASCII and the full-width question mark mean no rating, and the rating view is
        // hidden then.
        if ((StringUtils.isEquals("?", school.gs_rating)) || (StringUtils.isEquals("？", school.gs_rating))) {
            holder.paiming0.setVisibility(View.GONE);
        } else {
            holder.paiming0.setVisibility(View.VISIBLE);
            // isMiddle selects the score format string; both formats take the raw gs_rating text
            // as their argument.
            if (isMiddle) {
                holder.paiming0.setText(String.format(mActivity.getString(R.string.score), school.gs_rating));
            } else {
                holder.paiming0.setText(String.format(mActivity.getString(R.string.score1), school.gs_rating));
            }
        }
        holder.name0.setText(school.name);
        // Each part except the distance ends with a full-width space. For type "1", school_type
        // "3", grade range "9-12" and distance "2.5", the text is the public-school label, the
        // high-school label, the formatted grade and the formatted distance, in that order.
        StringBuffer buffer = new StringBuffer();
        if ("1".equals(school.type)) {
            buffer.append(mActivity.getString(R.string.public_school) + "　");
        } else if ("2".equals(school.type)) {
            buffer.append(mActivity.getString(R.string.private_school) + "　");
        } else {
            buffer.append(mActivity.getString(R.string.other_school) + "　");
        }
        // A school_type other than "2", "3" or "8" adds no level text.
        if ("2".equals(school.school_type)) {
            buffer.append(mActivity.getString(R.string.primary_school) + "　");
        } else if ("3".equals(school.school_type)) {
            buffer.append(mActivity.getString(R.string.high_school) + "　");
        } else if ("8".equals(school.school_type)) {
            buffer.append(mActivity.getString(R.string.senior_middle_school) + "　");
        }
        if (!StringUtils.isKong(school.grade_range)) {
            buffer.append(String.format(mActivity.getString(R.string.grade), school.grade_range) + "　");
        }
        if (!StringUtils.isKong(school.distance)) {
            buffer.append(String.format(mActivity.getString(R.string.kilometer), school.distance));
        }
        holder.des0.setText(buffer.toString());
        return convertView;
    }
}
