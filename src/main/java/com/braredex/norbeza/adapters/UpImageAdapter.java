/*
 * Backs a grid for picking pictures: rows 0 to size-1 show a chosen image with a delete icon, and
 * a trailing row shows an add-picture button until the cap is reached. mList holds the image URIs
 * and mListSize an optional parallel list that is trimmed at the same index whenever it is
 * non-empty. Tapping an image opens UpImageViewActivity with copies of both lists, the tapped
 * position and index_count. Tapping the add button posts a PhotoDialogEvent carrying index_count
 * on the default EventBus.
 */
package com.braredex.norbeza.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.braredex.norbeza.R;
import com.braredex.norbeza.activitys.UpImageViewActivity;
import com.braredex.norbeza.events.PhotoDialogEvent;
import com.braredex.norbeza.views.MySimpleDraweeView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class UpImageAdapter extends BaseAdapter {

	/**
	 * 0 makes getCount use a default cap of nine images; any other value is the cap itself.
	 */
	public int max = 0;

	public LinkedList<String> mList = new LinkedList<String>();
	/**
	 * Stays empty when only the one-list initData is used; the delete and viewer code both check
	 * for that case.
	 */
	public LinkedList<String> mListSize = new LinkedList<String>();
	public Context mContext;
	public LayoutInflater mInflater;
	/**
	 * Passed through unchanged to the viewer activity and the add-picture event. It is added as an
	 * extra only when it is non-zero.
	 */
	public int index_count;

	public UpImageAdapter(Context context) {
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
	}

	public UpImageAdapter(Context context,int index_count,int max) {
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
		this.index_count = index_count;
		this.max = max;
	}

	/**
	 * addAll copies the elements, so later changes to the caller's lists do not reach the adapter.
	 */
	public void initData(LinkedList<String> datas,LinkedList<String> datasSize) {
		mList.clear();
		mListSize.clear();
		mList.addAll(datas);
		mListSize.addAll(datasSize);
		notifyDataSetChanged();
	}
	public void initData(LinkedList<String> datas) {
		mList.clear();
		mList.addAll(datas);
		notifyDataSetChanged();
	}

	public List<String> getData() {
		return mList;
	}
	public List<String> getSizeData() {
		return mListSize;
	}

	@Override
	public int getViewTypeCount() {
		// Type 0 is an image row and type 1 is the add-picture row.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// the slot after the last image is the "add picture" button
		if (position == mList.size()) {
			return 1;
		} else {
			return 0;
		}
	}

	@Override
	public int getCount() {
		// With max 0: 3 images give 4 rows (3 plus the add slot), 8 images give 9 rows, and 9 or
		// more images give exactly 9 rows with no add slot. With max 5: 5 images give 5 rows with
		// no add slot, and 2 images give 3 rows.
		int count = 0;
		if (max == 0) {
			if (mList.size() < 9) {
				count = mList.size() + 1;
			} else if (mList.size() >= 9) {
				count = 9;
			}
		} else {
			// Only an exact match with max drops the add slot; any other size gets one extra row.
			if (mList.size() == max) {
				count = max;
			}else {
				count = mList.size() +1;
			}
		}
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
		if (getItemViewType(position) == 0) {
			String url = mList.get(position);
			// Every row is inflated fresh and convertView is ignored, so a recycled view of the
			// other type is never reused by mistake.
			ViewHolder holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_image_about_diary,
					parent, false);

			holder.itemPic = (MySimpleDraweeView) convertView
					.findViewById(R.id.item_pic);
			holder.itemDelete = (ImageView) convertView
					.findViewById(R.id.item_delete);

			holder.itemDelete.setVisibility(View.VISIBLE);

			holder.itemPic.setImageURI(url, 6);

			holder.itemDelete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mList.remove(position);
					// Removing from the parallel list at the same index keeps the two lists
					// aligned entry for entry.
					if (mListSize.size() != 0) {
						mListSize.remove(position);
					}
					// Rebuilding all rows gives the remaining listeners their new, shifted
					// positions.
					notifyDataSetChanged();
				}
			});
			holder.itemPic.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mContext,
							UpImageViewActivity.class);
					// A snapshot copy is sent, so later edits in the grid do not change what the
					// viewer received.
					ArrayList<String> datas = new ArrayList<>();
					for (int i = 0; i < mList.size(); i++) {
						datas.add(mList.get(i));
					}
					intent.putExtra("object", datas);

					ArrayList<String> datas2 = new ArrayList<>();
					if (mListSize.size() != 0) {
						for (int i = 0; i < mListSize.size(); i++) {
							datas2.add(mListSize.get(i));
						}
						// object2 is sent only when size data exists, so the receiver must handle
						// the extra being absent.
						intent.putExtra("object2", datas2);
					}

					intent.putExtra("object1", position);
					if (index_count != 0) {
						intent.putExtra("object3", index_count);
					}
					mContext.startActivity(intent);
				}
			});

		} else {
			ViewHolder holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_image_about_diary,
					parent, false);

			holder.itemPic = (MySimpleDraweeView) convertView
					.findViewById(R.id.item_pic);
			holder.itemDelete = (ImageView) convertView
					.findViewById(R.id.item_delete);

			holder.itemDelete.setVisibility(View.GONE);

			holder.itemPic.setImageResource(R.drawable.add_pic_selecter);

			// The add button is hidden only when its slot index equals max, meaning mList already
			// holds max entries.
			if (max != 0) {
				if (position == max) {
					holder.itemPic.setVisibility(View.GONE);
				} else {
					holder.itemPic.setVisibility(View.VISIBLE);
				}
			}
			holder.itemPic.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The adapter itself never adds a picture here; it only posts the event for
					// its subscribers.
					PhotoDialogEvent event = new PhotoDialogEvent();
					event.index_count = index_count;
					EventBus.getDefault().post(event);
				}
			});
		}

		return convertView;
	}

	/**
	 * Used only inside a single getView call; it is never stored as the row's tag.
	 */
	private class ViewHolder {
		MySimpleDraweeView itemPic;
		ImageView itemDelete;
	}
}
