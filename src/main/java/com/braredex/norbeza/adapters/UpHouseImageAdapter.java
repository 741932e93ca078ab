/*
 * Backs a list of picture URLs where each row shows the image, loaded through Universal Image
 * Loader's shared instance, plus a visible delete icon. addData replaces the whole list and
 * refreshes the view, and getData hands back the live list itself, so callers see every later
 * deletion. Tapping a delete icon removes that row's URL and posts a HousePicDeleteEvent on the
 * default EventBus. The adapter does not call notifyDataSetChanged at that point, so the rows are
 * redrawn only when something else triggers a refresh.
 */
package com.braredex.norbeza.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.braredex.norbeza.R;
import com.braredex.norbeza.events.HousePicDeleteEvent;
import com.braredex.norbeza.utils.ImageloaderUtil;
import com.braredex.norbeza.views.MySimpleDraweeView;

import de.greenrobot.event.EventBus;

import java.util.LinkedList;
import java.util.List;

public class UpHouseImageAdapter extends BaseAdapter {


    /**
     * Public and returned directly by getData, so outside code and the adapter share this one
     * list.
     */
    public LinkedList<String> mList = new LinkedList<String>();
    public Context mContext;
    public LayoutInflater mInflater;

    public UpHouseImageAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    public void addData(List<String> datas) {
        mList.clear();
        mList.addAll(datas);
        notifyDataSetChanged();
    }

    public List<String> getData() {
        return mList;
    }

    @Override
    public int getCount() {
        int count = mList.size();
        return count;
    }

    @Override
    public String getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();

            // attachToRoot is false because the adapter view attaches each returned row itself.
            convertView = mInflater.inflate(R.layout.item_image_house_pic, parent,
                    false);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String url = mList.get(position);

        // The views are looked up again on every call, whether the row is new or recycled.
        holder.itemPic = (MySimpleDraweeView) convertView.findViewById(R.id.item_pic);
        holder.itemDelete = (ImageView) convertView.findViewById(R.id.item_delete);

        holder.itemDelete.setVisibility(View.VISIBLE);

        ImageLoader.getInstance().displayImage(url, holder.itemPic, ImageloaderUtil.options_normal);

        // The listener captures the position as it was when the row was bound. After a removal,
        // later rows still hold their old indexes until they are rebound.
        holder.itemDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mList.remove(position);
                EventBus.getDefault().post(new HousePicDeleteEvent());
            }
        });


        return convertView;
    }

    /**
     * Kept as the row's tag so a recycled row reuses the same holder object.
     */
    public class ViewHolder {
        MySimpleDraweeView itemPic;
        ImageView itemDelete;
    }

}
