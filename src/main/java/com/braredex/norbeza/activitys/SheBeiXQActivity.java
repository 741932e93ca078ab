/*
 * Shows facilities in two grids: entries whose type is "1" go to the indoor grid, and every other
 * entry, a null type included, goes to the outdoor grid. initData fills mFacilities from the
 * Parcelable "object" extra and dataList from a JSON "json" extra. initView reads those fields and
 * sorts one of the two sources into the grids. Each non-empty group gets its own GridAdapter,
 * while an empty group hides both its heading and its grid.
 */
package com.braredex.norbeza.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.model.bean.Facilities;
import com.braredex.norbeza.model.bean.FacilitiesEntity;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.views.MySimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class SheBeiXQActivity extends BaseActivity {

    @BindView(R.id.gridView_in)
    GridView gridViewIn;

    @BindView(R.id.gridView_out)
    GridView gridViewOut;

    @BindView(R.id.tv_in_sheshi)
    TextView tvInSheshi;

    @BindView(R.id.tv_out_sheshi)
    TextView tvOutSheshi;

    /**
     * Parcelable source read from the "object" extra. When it is non-null and its item list is
     * non-empty, it alone fills the grids and dataList is ignored.
     */
    private Facilities mFacilities;

    private String json;
    private GridAdapter adapterIn;
    private GridAdapter adapterOut;

    /**
     * Parsed from the "json" extra and used only when mFacilities yields no items. It stays null
     * when the extra is absent or StringUtils.isKong rejects the string.
     */
    private List<FacilitiesEntity> dataList;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData()
    {
        Intent intent = getIntent();
        if (intent != null)
        {
            mFacilities = intent.getParcelableExtra("object");
            if (intent.hasExtra("json"))
            {
                json = getIntent().getStringExtra("json");
                if (!StringUtils.isKong(json))
                {
                    // The anonymous TypeToken subclass carries the generic List<FacilitiesEntity>
                    // type to Gson, which a plain class literal cannot express.
                    dataList = new Gson().fromJson(json, new TypeToken<List<FacilitiesEntity>>()
                    {
                    }.getType());
                }
            }
        }

    }

    @Override
    public void firstRequest(int next_do)
    {

    }

    @Override
    public void initView()
    {
        List<FacilitiesEntity> inFacilities = new ArrayList<>();
        List<FacilitiesEntity> outFacilities = new ArrayList<>();
        // Only one source is used: with 3 items in mFacilities and 5 in dataList, the grids show
        // just the 3.
        if (mFacilities != null && !ObjectUtils.isEmpty(mFacilities.item))
        {
            List<FacilitiesEntity> list = mFacilities.item;
            for (int i = 0; i < list.size(); i++)
            {
                FacilitiesEntity entity = list.get(i);
                // Calling equals on the literal keeps a null type from throwing; such an entry
                // lands in the outdoor list.
                if ("1".equals(entity.type))
                {//室内
                    inFacilities.add(entity);
                } else
                {
                    outFacilities.add(entity);
                }
            }
        } else if (dataList != null && dataList.size() != 0)
        {
            for (int i = 0; i < dataList.size(); i++)
            {
                FacilitiesEntity entity = dataList.get(i);
                if ("1".equals(entity.type))
                {//室内
                    inFacilities.add(entity);
                } else
                {
                    outFacilities.add(entity);
                }
            }
        }

        // No adapter is created for an empty group, so adapterIn stays null in that case; the same
        // holds for adapterOut below.
        if (inFacilities.size() != 0)
        {
            adapterIn = new GridAdapter(mActivity);
            adapterIn.facilities = inFacilities;
            gridViewIn.setAdapter(adapterIn);
            tvInSheshi.setVisibility(View.VISIBLE);
            gridViewIn.setVisibility(View.VISIBLE);
        } else
        {
            tvInSheshi.setVisibility(View.GONE);
            gridViewIn.setVisibility(View.GONE);
        }

        if (outFacilities.size() != 0)
        {
            adapterOut = new GridAdapter(mActivity);
            adapterOut.facilities = outFacilities;
            gridViewOut.setAdapter(adapterOut);
            tvOutSheshi.setVisibility(View.VISIBLE);
            gridViewOut.setVisibility(View.VISIBLE);
        } else
        {
            tvOutSheshi.setVisibility(View.GONE);
            gridViewOut.setVisibility(View.GONE);
        }
    }

    @Override
    public String getTitleString()
    {
        return getString(R.string.ancillary_facility);
    }

    /**
     * List-backed adapter for one grid. The caller assigns facilities after construction, and the
     * default empty list makes getCount return 0 until then.
     */
    public class GridAdapter extends BaseAdapter
    {
        public List<FacilitiesEntity> facilities = new ArrayList<>();
        private Context mContext;
        private LayoutInflater mInflater;
        LinearLayout.LayoutParams params;

        public GridAdapter(Context ctx)
        {
            this.mContext = ctx;
            mInflater = LayoutInflater.from(ctx);
        }

        @Override
        public int getCount()
        {
            return facilities.size();
        }

        @Override
        public FacilitiesEntity getItem(int position)
        {
            return facilities.get(position);
        }

        @Override
        public long getItemId(int position)
        {
            // The position doubles as the item id, so an id names a different entry once the list
            // changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            // A new cell inflates item_base_sheshi and keeps its image and name views in a
            // ViewHolder stored as the tag. A recycled convertView hands them back from the tag,
            // so findViewById runs once per cell.
            ViewHolder holder = null;
            if (convertView == null)
            {
                convertView = mInflater.inflate(R.layout.item_base_sheshi,
                        null);
                holder = new ViewHolder();
                holder.imageView = (MySimpleDraweeView) convertView
                        .findViewById(R.id.image);
                holder.textView = (TextView) convertView.findViewById(R.id.grid_name);
                convertView.setTag(holder);
            } else
            {
                holder = (ViewHolder) convertView.getTag();
            }
            FacilitiesEntity entity = getItem(position);
            holder.textView.setText(entity.iconname);
            if (!TextUtils.isEmpty(entity.url))
            {
                holder.imageView.setImageURI(entity.url, 0);
            }
            return convertView;
        }

        class ViewHolder
        {
            private MySimpleDraweeView imageView;
            private TextView textView;
        }

    }

    @Override
    protected int getLayoudId()
    {
        return R.layout.activity_base_sheshi;
    }
}
