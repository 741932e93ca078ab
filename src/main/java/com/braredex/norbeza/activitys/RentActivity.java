/*
 * Shows a fixed list of nine rows, each with a name and a content line, and lets the user change a
 * row's content through a bottom picker. MyAdapter owns the MItem array that the list renders. The
 * click handler writes the picked option back into that same array, then asks the adapter to
 * redraw. The screen uses the activity_buy layout.
 */
package com.braredex.norbeza.activitys;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.pickerview.OptionsPopupWindow;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;

import java.util.ArrayList;

public class RentActivity extends BaseActivity implements View.OnClickListener{
	private ImageButton leftBtn;
	private TextView midBtn,rightBtn;
	private ListView listView1;
	private MyAdapter adapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_buy);
	}
	@Override
	public void initData() {
		
	}

	@Override
	public void initView() {
		// mMiddleView is inherited from BaseActivity and holds the screen title.
		mMiddleView.setText("租 房");
		
		listView1 = (ListView) findViewById(R.id.listView1);
		adapter=new MyAdapter(this);
		listView1.setAdapter(adapter);
		listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					final int position, long id) {
				 // Each row offers exactly two options, built from the row's name plus a suffix,
				 // so the row named Homestay offers Homestay1 and Homestay2.
				 final ArrayList<String> options1Items = new ArrayList<String>();  
				 
				 options1Items.add(adapter.mList[position].name+"1");
				 options1Items.add(adapter.mList[position].name+"2");
				 
				 final OptionsPopupWindow pwOptions = new OptionsPopupWindow(mContext);  
				 pwOptions.setPicker(options1Items);  
				 // Index 0 is preselected, so confirming without scrolling picks the first option.
				 pwOptions.setSelectOptions(0);  
				 pwOptions.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {  
					@Override  
					     public void onOptionsSelect(int options1, int option2,  
							     int options3) { 
						// Only the first wheel index is used. Choosing index 1 on the Homestay row
						// returns Homestay2.
						String tx = options1Items.get(options1);  
						// The array is the one getView reads, so notifyDataSetChanged redraws the
						// row with the new text. The final position captured from the click picks
						// the row.
						adapter.mList[position].content=tx;
						adapter.notifyDataSetChanged();
					} 
				});
				pwOptions.showAtLocation(parent, Gravity.BOTTOM, 0, 0); 
			}
		});
	}
	@Override
	public void firstRequest(int mState) {
		
	}
	@Override
	public void onClick(View v) {
		if(v==leftBtn){
			finish();
		}else if(v==midBtn){
			
		}
	}
	private class MyAdapter extends BaseAdapter{
		private Context mContext;
		private LayoutInflater mInflater;
		/**
		 * These titles fix the row count: mList is sized from titles.length, which gives nine
		 * rows.
		 */
		private String titles[]={"留学实惠","留学公寓","Homestay","留学机票","国际游学","海外新房","留学金融","海归就业","海归创业"};
		
		public  MItem mList[] = new MItem[titles.length];
		
		public MyAdapter(Context paramContext) {
			mContext=paramContext;
			mInflater=LayoutInflater.from(paramContext);
			
			// Each item starts with its content equal to its name, so a row shows its title twice
			// until an option is picked.
			for (int i = 0; i < titles.length; i++) {
				MItem mItem = new MItem(titles[i],titles[i]);
				mList[i]=mItem;
			}
		}
		@Override
		public int getCount() {
			return mList.length;
		}

		@Override
		public MItem getItem(int position) {
			return mList[position];
		}

		@Override
		public long getItemId(int position) {
			// Every row reports id 0. Nothing here reads ids; the click handler works from
			// position.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null; 
			// A fresh row view is inflated only when none is recycled. The holder kept in the tag
			// avoids repeated findViewById calls on reused views.
			if (null == convertView) {
				holder = new ViewHolder();
				convertView=mInflater.inflate(R.layout.buy_item, null);
				holder.name=(TextView) convertView.findViewById(R.id.name);
				holder.content=(TextView) convertView.findViewById(R.id.content);
				convertView.setTag(holder);
			}else{
				holder=(ViewHolder) convertView.getTag();
			}
			MItem mItem = getItem(position);
			
			holder.name.setText(mItem.name);
			holder.content.setText(mItem.content);
			
			return convertView;
		}
		public MItem[] getmList() {
			return mList;
		}
		/**
		 * Replacing the array changes getCount to its length. The click handler also indexes this
		 * field by position, so both follow the new array.
		 */
		public void setmList(MItem mList[]) {
			this.mList = mList;
		}
		
	}
	private class ViewHolder {
		public TextView name,content;
	}
	private class MItem{
		public  MItem(String name, String content) {
			super();
			this.name = name;
			this.content = content;
		}
		public String name,content;
	}
}
