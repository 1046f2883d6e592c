/*
 * Supplies one text row per MyRegion showing only its name; the region's id stays reachable
 * through the item getItem returns.
 */
package com.lorlatix.gelinmeige.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlatix.gelinmeige.R;
import com.lorlatix.gelinmeige.entity.MyRegion;

import java.util.List;

/**
 * Region names for the drop-down picker.
 */
public class PopWindowAdapter extends LorlaTixAdapter<MyRegion> {
	private Context context;
	/**
	 * Must not be null, since getCount reads its size directly; it is held by reference, not
	 * copied.
	 */
	private List<MyRegion> data;

	public PopWindowAdapter(Context context, List<MyRegion> data) {
		this.context = context;
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public MyRegion getItem(int position) {
		return data.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_listview, null);
		}
		((TextView) convertView.findViewById(R.id.tv_name)).setText(data.get(position).getName());
		return convertView;
	}
}
