/*
 * Lets the user pick a place from a server search around AppConfig2.latLng, narrowed by typed
 * keywords, with an earlier choice from the "selectBean" extra preselected. initData reads the
 * extras. initView fills the input, sets up a non-paging list, makes the first getData call, and
 * then adds a text watcher that calls getData again on every edit. Each getData call sends a
 * request through ShortVideoRequest.selectAddress. Its callback either shows the empty view or
 * builds a list with a hide-location row on top, marks the matching place as selected and hands
 * the list to the adapter. The fields selectBean and keywords carry state between these steps.
 */
package com.evnora.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evnora.adapter.SelectLocationAdapter;
import com.evnora.callback.SelectAddrCallback;
import com.evnora.data.ShortVideoSelectLocationResult;
import com.evnora.request.ShortVideoRequest;
import com.braredex.norbeza.AppConfig2;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.utils.CommonUtils;
import com.braredex.norbeza.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Search screen for a place near AppConfig2.latLng, filtered by the typed keywords. When
 * results exist, the first row is always a "hide location" entry.
 */
public class SelectLocationActivity extends BaseActivity implements View.OnClickListener
{
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.recyclerView)
    XRecyclerView mXRecyclerView;
    @BindView(R.id.rl_empty_view)
    RelativeLayout rlEmptyView;
    @BindView(R.id.loading)
    ImageView loading;

    /**
     * Place chosen earlier, passed in as the "selectBean" extra; when it is null, the
     * hide-location row is marked instead.
     */
    private ShortVideoSelectLocationResult.DataBean selectBean;
    private SelectLocationAdapter locationAdapter;
    /**
     * Current search text; it starts from the "keywords" extra and is replaced with the trimmed
     * input on each edit.
     */
    private String keywords;

    @Override
    protected int getLayoudId()
    {
        return R.layout.activity_select_location;
    }

    @Override
    public String getTitleString()
    {
        return null;
    }

    @Override
    public void firstRequest(int pageNumber)
    {

    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        StatusBarUtils.initStatusBar(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData()
    {
        Intent intent = getIntent();
        if (intent != null)
        {
            if (intent.hasExtra("selectBean"))
            {
                selectBean = intent.getParcelableExtra("selectBean");
            }
            if (intent.hasExtra("keywords"))
            {
                keywords = intent.getStringExtra("keywords");
            }
        }
    }

    @Override
    public void initView()
    {
        // The box is filled before the text watcher is added below, so this does not trigger a
        // second request; getData is called once explicitly instead.
        if (!CommonUtils.isNullOrEmpty(keywords))
        {
            etInput.setText(keywords);
        }

        if (loading != null)
        {
            Glide.with(this).asGif().load(R.drawable.loading_live).into(loading);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // Pull-to-refresh and load-more are off and their listener does nothing, so each search
        // shows the result of a single request.
        mXRecyclerView.setPullRefreshEnabled(false);
        mXRecyclerView.setLoadingMoreEnabled(false);
        mXRecyclerView.setLayoutManager(layoutManager);
        if (locationAdapter == null)
        {
            locationAdapter = new SelectLocationAdapter(this);
        }
        mXRecyclerView.setAdapter(locationAdapter);
        mXRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener()
        {
            @Override
            public void onRefresh()
            {
            }

            @Override
            public void onLoadMore()
            {
            }
        });

        tvCancel.setOnClickListener(this);
        ivDelete.setOnClickListener(this);

        getData();

        etInput.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Every edit, including clearing through the delete icon, replaces keywords and
                // sends a new request; input of only spaces becomes an empty string, which drops
                // the keyword filter.
                keywords = s.toString().trim();
                getData();
            }

            @Override
            public void afterTextChanged(Editable s)
            {
            }
        });
    }

    private void getData()
    {
        if(this.loading!=null) {
            this.loading.setVisibility(View.VISIBLE);
        }
        // Each call makes its own list for its callback to fill, so requests never share a list.
        final List<ShortVideoSelectLocationResult.DataBean> list = new ArrayList<>();
        HashMap<String, Object> map = new HashMap<>();
        map.put("latlng", AppConfig2.latLng);
        // Without keywords the request carries only latlng.
        if (!CommonUtils.isNullOrEmpty(keywords))
        {
            map.put("keywords", keywords);
        }
        // The adapter receives the same keywords that this request uses.
        locationAdapter.setKeywords(keywords);
        ShortVideoRequest.selectAddress(this, map, new SelectAddrCallback()
        {
            @Override
            public void success(ShortVideoSelectLocationResult vo)
            {
                if(loading!=null) {
                    loading.setVisibility(View.GONE);
                }
                if (vo.data != null && vo.data.size() > 0)
                {
                    rlEmptyView.setVisibility(View.GONE);
                    mXRecyclerView.setVisibility(View.VISIBLE);
                    list.clear();
                    list.addAll(vo.data);
                    // First entry lets the user hide the location
                    ShortVideoSelectLocationResult.DataBean dataBean = new ShortVideoSelectLocationResult.DataBean();
                    dataBean.name = getString(R.string.str_hide_location);
                    dataBean.address = "";
                    // The hide row has latlng "0,0", so a selectBean carrying that value matches
                    // it at index 0 and marks it as selected.
                    dataBean.latlng = "0,0";
                    list.add(0, dataBean);

                    if(selectBean!=null){
                        // The first row whose latlng equals the saved one is marked and the loop
                        // stops; if none matches, no row is marked. Example: server rows [A, B, C]
                        // become [Hide, A, B, C], and a match on C at index 3 is swapped with
                        // index 1, giving [Hide, C, B, A].
                        for (int i = 0; i < list.size(); i++)
                        {
                            if (selectBean.latlng.equals(list.get(i).latlng))
                            {
                                list.get(i).isSelect = true;
                                // Move the previously selected place right below the hide entry
                                if(i!=0&&i!=1) {
                                    Collections.swap(list,i,1);
                                }
                                break;
                            }
                        }
                    }else{
                        // With no earlier choice, the hide row is selected by default.
                        list.get(0).isSelect = true;
                        LogUtils.v("selectBean=null");
                    }
                    locationAdapter.setData(list);
                } else
                {
                    rlEmptyView.setVisibility(View.VISIBLE);
                    mXRecyclerView.setVisibility(View.GONE);
                    LogUtils.v("数据为空");
                }
            }

            @Override
            public void fail(String msg)
            {
                if(loading!=null) {
                    loading.setVisibility(View.GONE);
                }
                rlEmptyView.setVisibility(View.VISIBLE);
                mXRecyclerView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View v)
    {
        if (v == tvCancel)
        {
            finish();
        } else if (ivDelete == v)
        {
            // Only non-blank text is cleared; that change then runs the watcher, which starts a
            // new search without keywords.
            if (!CommonUtils.isNullOrEmpty(etInput.getText().toString().trim()))
            {
                etInput.setText("");
            }
        }
    }
}
