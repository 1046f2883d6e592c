/*
 * Shows delivery addresses as rows: getView reuses or inflates a row, fills its three texts from
 * the AddressIbean at that position, and joins the four address parts into one line.
 */
package com.lorlatix.gelinmeige.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlatix.gelinmeige.R;
import com.lorlatix.gelinmeige.bean.AddressIbean;

import java.util.List;

/**
 * The saved delivery addresses: contact, phone and the full address.
 */
public class AdressAdapter extends LorlaTixAdapter<AddressIbean> {
	private Context context;
	/**
	 * Held by reference, not copied; after changing the list the caller must call
	 * notifyDataSetChanged for rows to update.
	 */
	private List<AddressIbean> data;

	public AdressAdapter(Context context, List<AddressIbean> data) {
		this.context = context;
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public AddressIbean getItem(int position) {
		return data.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_adress, null);
		}
		// Parts are joined with no separator, e.g. province "P", city "C", area "A" and address "1
		// Road" give "PCA1 Road".
		AddressIbean bean = data.get(position);
		((TextView) convertView.findViewById(R.id.tv_Goots_personal)).setText(bean.getContacts());
		((TextView) convertView.findViewById(R.id.tv_phone)).setText(bean.getUserMobile());
		((TextView) convertView.findViewById(R.id.tv_Goots_address)).setText(bean.getProvince()
				+ bean.getCity() + bean.getArea() + bean.getAddress());
		return convertView;
	}
}
