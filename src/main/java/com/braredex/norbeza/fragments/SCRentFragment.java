/*
 * Shows the host MeShouChangActivity's rent_data entries in a ListView, one row per entry.
 * onCreate copies the reference to that list, and the inner adapter reads it on every call, so it
 * must be non-null before onCreateView runs. onCreateView binds the views, installs the adapter
 * and hands the row count with the overlay frame to the base class's showData. Tapping a row opens
 * XQBuyAndRentActivity with the entry's id and typeid, and tapping its avatar opens
 * JingJiRenActivity with the broker id. A CourseLiJiLinQuEvent opens Yhq1GetActivity.
 */
package com.braredex.norbeza.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.braredex.norbeza.BaseFragment;
import com.braredex.norbeza.R;
import com.braredex.norbeza.activitys.JingJiRenActivity;
import com.braredex.norbeza.activitys.MeShouChangActivity;
import com.braredex.norbeza.activitys.XQBuyAndRentActivity;
import com.braredex.norbeza.activitys.Yhq1GetActivity;
import com.braredex.norbeza.events.CourseLiJiLinQuEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.model.ShouChangResult;
import com.braredex.norbeza.views.ZZFrameLayout;

import java.util.List;

public class SCRentFragment extends BaseFragment {

    /**
     * The same list object the activity holds, not a copy; the adapter reads its size and entries
     * directly.
     */
    private List<ShouChangResult.DataEntity> rent_data;
    @Bind(R.id.listView1) ListView listView1;
    @Bind(R.id.zzFrameLayout) ZZFrameLayout zzFrameLayout;
    private MyAdapter adapter;

    /**
     * The position argument is ignored; each call returns a new fragment with no arguments.
     */
    public static SCRentFragment newInstance(int position) {
        SCRentFragment f = new SCRentFragment();
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException under any other host activity; getActivity is
        // non-null here because onCreate runs after attach.
        MeShouChangActivity meShouChangActivity = (MeShouChangActivity) getActivity();
        rent_data = meShouChangActivity.rent_data;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the container's layout params are not applied to the
        // root.
        View mView = inflater.inflate(R.layout.fragment_chuzu, null);
        // Must come before listView1 is used: the generated binder assigns both fields from mView
        // here, and without it setAdapter would be called on a null field.
        ButterKnife.bind(this, mView);
        adapter = new MyAdapter(getActivity());
        listView1.setAdapter(adapter);
        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            }
        });

        // Passes the entry count, 0 when rent_data is empty, and the overlay frame to
        // BaseFragment's showData.
        showData(adapter.getCount(), zzFrameLayout);

        return mView;
    }

    @Override
    public void onEventMainThread(IEvent event) {
        super.onEventMainThread(event);
        if (event instanceof CourseLiJiLinQuEvent) {
            startActivity(new Intent(getActivity(), Yhq1GetActivity.class));
        }
    }

    /**
     * Non-static so it can read the fragment's rent_data; mContext is the activity used to start
     * the detail screens.
     */
    private class MyAdapter extends BaseAdapter {

        private Context mContext;
        private LayoutInflater mInflater;

        public MyAdapter(Context context) {
            mContext = context;
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return rent_data.size();
        }

        @Override
        public ShouChangResult.DataEntity getItem(int i) {
            return rent_data.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Every row reports id 0, so ids do not tell entries apart.
            return 0;
        }

        /**
         * Caches the row's child views so that recycled rows skip repeated findViewById lookups.
         */
        public class ViewHolder {
            public final SimpleDraweeView bg;
            public final TextView price;
            public final RelativeLayout relativeLayout1;
            public final TextView name;
            public final TextView type;
            public final TextView des;
            public final SimpleDraweeView icon;
            public final View root;

            public ViewHolder(View root) {
                bg = (SimpleDraweeView) root.findViewById(R.id.bg);
                price = (TextView)root.findViewById(R.id.price);
                relativeLayout1 = (RelativeLayout) root.findViewById(R.id.relativeLayout1);
                name = (TextView)root.findViewById(R.id.name);
                type = (TextView) root.findViewById(R.id.type);
                des= (TextView)root.findViewById(R.id.des);
                icon = (SimpleDraweeView) root.findViewById(R.id.icon);
                this.root = root;
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            // A buy_list_item row is inflated only when no recycled view is offered; the holder
            // travels as the view's tag.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.buy_list_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final ShouChangResult.DataEntity mItem = getItem(position);
            // A new listener is attached on each bind so that a recycled row opens the entry now
            // shown, sending id as "id" and typeid as "type".
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, XQBuyAndRentActivity.class);
                    intent.putExtra("id", mItem.id);
                    intent.putExtra("type", mItem.typeid);
                    mContext.startActivity(intent);
                }
            });

            // With a null or empty URL no image is set, and the view keeps the one it showed last;
            // the avatar below works the same way.
            if (!TextUtils.isEmpty(mItem.thumburl)) {
                holder.bg.setImageURI(Uri.parse(mItem.thumburl));
            }
            if (!TextUtils.isEmpty(mItem.brokeravatar)) {
                holder.icon.setImageURI(Uri.parse(mItem.brokeravatar));
            }
            // The avatar's own listener takes taps on the avatar, so they open JingJiRenActivity
            // with brokerid under "bid" and not the row's detail screen.
            holder.icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, JingJiRenActivity.class);
                    intent.putExtra("bid", mItem.brokerid);
                    mContext.startActivity(intent);
                }
            });
            // The sign is prefixed directly to the price, e.g. "$" and "1200" give $1200.
            holder.price.setText(mItem.sign + mItem.price);
            holder.name.setText(mItem.title);
            holder.type.setText(mItem.housetype);
            holder.des.setText(mItem.abstractX);
            return convertView;
        }
    }

    @Override
    public void firstRequest(int type) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears listView1 and zzFrameLayout through the generated ViewBinder.
        ButterKnife.unbind(this);
    }

    private static class ViewHolder {
        public static ImageView tag_icon;
        public static TextView des;
        public static TextView title;
    }

}
