/*
 * Shows a list of report reasons, each a text beside a check box, and keeps each
 * ReportContentBean's isSelect flag in step with its box so the caller can read the choices back
 * through getContents. Rows are recycled, and each row keeps its holder in the view's tag.
 */
package com.braredex.norbeza.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.braredex.norbeza.R;
import com.braredex.norbeza.model.bean.ReportContentBean;

import java.util.List;

/**
 * 描述：举报Adapter
 */
public class ReportContentAdapter extends BaseAdapter {
    /**
     * Holds the row data and the check state. The reference is kept as given, so changes to
     * isSelect show in the caller's own list.
     */
    private List<ReportContentBean> contents;
    private Context context;
    private boolean multiSelect;

    public ReportContentAdapter(List<ReportContentBean> contents, Context context) {
        this.contents = contents;
        this.context = context;
    }

    public List<ReportContentBean> getContents() {
        return contents;
    }

    @Override
    public int getCount() {
        return contents.size();
    }

    @Override
    public Object getItem(int position) {
        return contents.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ReportContentViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_report_content, null);
            holder = new ReportContentViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (ReportContentViewHolder) convertView.getTag();
        }

        holder.contentText = (TextView) convertView.findViewById(R.id.tvContent);
        holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);

        // The listener is replaced before setChecked. On a recycled row, the box's state is then
        // written to this position's bean, not to the position the row showed before. setChecked
        // can then only write back the value it has just read.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean select) {
                contents.get(position).isSelect = select;
            }
        });

        holder.checkBox.setChecked(contents.get(position).isSelect);
        holder.contentText.setText(contents.get(position).content);

        return convertView;
    }

    class ReportContentViewHolder {
        private TextView contentText;
        private CheckBox checkBox;
    }
}
