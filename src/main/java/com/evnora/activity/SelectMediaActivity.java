/*
 * Hosts a PhotoAlbumFragment for choosing media and passes it the items already picked. initData
 * copies the "selectList" extra into selectList. onCreate then hands that same list instance to
 * the fragment it adds to the R.id.fragment container.
 */
package com.evnora.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.evnora.data.MediaItem;
import com.evnora.fragment.PhotoAlbumFragment;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectMediaActivity extends BaseActivity
{
    /**
     * The field is never null; the list stays empty when no "selectList" extra is given.
     */
    private List<MediaItem> selectList = new ArrayList<>();
    @Override
    protected int getLayoudId()
    {
        return R.layout.activity_select_media;
    }

    @Override
    public String getTitleString()
    {
        return null;
    }

    @Override
    public void initView()
    {

    }

    @Override
    public void firstRequest(int pageNumber)
    {

    }

    @Override
    public void initData()
    {
        Intent intent = getIntent();
        if(intent!=null){
            if(intent.hasExtra("selectList")){
                selectList.addAll(intent.getParcelableArrayListExtra("selectList"));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        StatusBarUtils.setStatusBarStyle(this,true);
        super.onCreate(savedInstanceState);

        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores the existing one, so adding it again would stack a second fragment.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment, PhotoAlbumFragment.newInstance(true,selectList,true));
            transaction.commit();
        }
    }

    @Override
    public void finish()
    {
        super.finish();
        // Replaces the default exit transition with the app's close animation.
        overridePendingTransition(R.anim.anim_no, R.anim.activity_close);
    }
}
