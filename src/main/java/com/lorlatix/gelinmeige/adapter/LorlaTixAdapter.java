/*
 * Common base for the typed list adapters in this package.
 */
package com.lorlatix.gelinmeige.adapter;

import android.widget.BaseAdapter;

/**
 * Base of the list adapters: getItem returns the row's own type, and a row's id is its position.
 */
public abstract class LorlaTixAdapter<T> extends BaseAdapter {

	@Override
	public abstract T getItem(int position);

	@Override
	public long getItemId(int position) {
		// Ids shift when rows are added or removed above, so they name a slot, not an item.
		return position;
	}
}
