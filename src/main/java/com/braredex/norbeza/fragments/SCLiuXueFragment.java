/*
 * Shows the host MeShouChangActivity's liuxue_data entries in a ListView, one row per entry.
 * onCreate copies the reference to that list, and the inner adapter reads its size and entries on
 * every call, so the activity's list is shared state that must be non-null before onCreateView
 * runs. onCreateView binds the views, installs the adapter and hands the row count with the
 * overlay frame to the base class's showData. Tapping a row's image opens
 * XQLiuXueApartmentActivity for that entry, and a CourseLiJiLinQuEvent opens Yhq1GetActivity.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.braredex.norbeza.BaseFragment;
import com.braredex.norbeza.R;
import com.braredex.norbeza.activitys.MeShouChangActivity;
import com.braredex.norbeza.activitys.XQLiuXueApartmentActivity;
import com.braredex.norbeza.activitys.Yhq1GetActivity;
import com.braredex.norbeza.events.CourseLiJiLinQuEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.model.ShouChangResult;
import com.braredex.norbeza.views.ZZFrameLayout;

import java.util.List;

public class SCLiuXueFragment extends BaseFragment {

    /**
     * Both views are filled by the generated ViewBinder during ButterKnife.bind and set back to
     * null in onDestroyView.
     */
    @Bind(R.id.listView1) ListView listView1;
    @Bind(R.id.zzFrameLayout) ZZFrameLayout zzFrameLayout;
    /**
     * The same list object the activity holds, not a copy, so entries the activity changes are
     * what the adapter reads.
     */
    private List<ShouChangResult.DataEntity> liuxue_data;
    private MyAdapter adapter;

    /**
     * The position argument is ignored; each call returns a new fragment with no arguments.
     */
    public static SCLiuXueFragment newInstance(int position) {
        SCLiuXueFragment f = new SCLiuXueFragment();
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if any other activity hosts this fragment;
        // getActivity is non-null here because onCreate runs after attach.
        MeShouChangActivity meShouChangActivity = (MeShouChangActivity) getActivity();
        liuxue_data = meShouChangActivity.liuxue_data;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the container's layout params are not applied to the
        // root.
        View mView = inflater.inflate(R.layout.fragment_liuxue, null);
        ButterKnife.bind(this, mView);

        adapter = new MyAdapter(getActivity());
        listView1 = (ListView) mView.findViewById(R.id.listView1);
        listView1.setAdapter(adapter);
        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            }
        });

        // Passes the entry count, 0 when the activity's list is empty, together with the overlay
        // frame to BaseFragment's showData.
        showData(adapter.getCount(), zzFrameLayout);

        return mView;
    }

    @Override
    public void onEventMainThread(IEvent event) {
        super.onEventMainThread(event);
        // Other event types get only the base class handling.
        if (event instanceof CourseLiJiLinQuEvent) {
            startActivity(new Intent(getActivity(), Yhq1GetActivity.class));
        }
    }

    /**
     * Non-static so it can read the fragment's liuxue_data; mContext is the activity passed in and
     * is used to start detail screens.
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
            return liuxue_data.size();
        }

        @Override
        public ShouChangResult.DataEntity getItem(int i) {
            return liuxue_data.get(i);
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
            public final TextView name;
            public final TextView juli;
            public final TextView price;
            public final TextView state;
            public final View root;

            public ViewHolder(View root) {
                bg = (SimpleDraweeView) root.findViewById(R.id.bg);
                name = (TextView) root.findViewById(R.id.name);
                juli = (TextView) root.findViewById(R.id.juli);
                price = (TextView) root.findViewById(R.id.price);
                state = (TextView) root.findViewById(R.id.state);
                this.root = root;
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            // A row is inflated only when the ListView offers no recycled view; the holder is
            // stored as its tag and fetched back on reuse.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.liuxue_list_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final ShouChangResult.DataEntity mItem = getItem(position);

            // Concatenates the sign and minprice, e.g. sign "$" and minprice "300" give 每$300/周起.
            holder.price.setText("每"+mItem.sign+mItem.minprice+"/周起");
            holder.name.setText(mItem.title);
            // E.g. schoolname "A" and distance 2.5 give 距离A2.5公里.
            holder.juli.setText("距离" + mItem.schoolname + mItem.distance + "公里");
            // Only the exact string "1" selects the blue icon and the vacancy label; any other
            // value selects red, and a null roomstatus throws NullPointerException.
            if (mItem.roomstatus.equals("1")) {
                holder.state.setText("尚有空房");
                holder.state.setCompoundDrawablesWithIntrinsicBounds(R.drawable.lx_list_blue, 0, 0, 0);
            } else {
                holder.state.setCompoundDrawablesWithIntrinsicBounds(R.drawable.lx_list_red, 0, 0, 0);
                holder.state.setText("即将住满");
            }
            // With a null or empty thumburl no URI is set, and the view keeps the image it showed
            // last.
            if (!TextUtils.isEmpty(mItem.thumburl)) {
                holder.bg.setImageURI(Uri.parse(mItem.thumburl));
            }
            // A new listener is attached on each bind so that it captures this position's entry,
            // whose id goes in the "id" extra.
            holder.bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, XQLiuXueApartmentActivity.class);
                    intent.putExtra("id", mItem.id);
                    mContext.startActivity(intent);
                }
            });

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
