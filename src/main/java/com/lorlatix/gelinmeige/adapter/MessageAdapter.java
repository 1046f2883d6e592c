/*
 * Renders message-center rows: each getView reuses or inflates a row and fills title, content and
 * a formatted creation time from the MessageDTO at that position.
 */
package com.lorlatix.gelinmeige.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlatix.gelinmeige.R;
import com.lorlatix.gelinmeige.dto.MessageDTO;
import com.lorlatix.gelinmeige.utils.LorlatixUtils;

import java.util.List;

/**
 * The message center: title, content and time of each message.
 */
public class MessageAdapter extends LorlaTixAdapter<MessageDTO> {
	private Context context;
	/**
	 * Held by reference; getCount reads its size directly, so the list must not be null.
	 */
	private List<MessageDTO> data;

	public MessageAdapter(Context context, List<MessageDTO> data) {
		this.context = context;
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public MessageDTO getItem(int position) {
		return data.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_message_center, null);
		}
		// The time goes through DataUtils.getData(Long), so a missing createdOn shows as an empty
		// text.
		MessageDTO dto = data.get(position);
		((TextView) convertView.findViewById(R.id.title)).setText(dto.getTitle());
		((TextView) convertView.findViewById(R.id.tv_message_content)).setText(dto.getContent());
		((TextView) convertView.findViewById(R.id.tv_time)).setText(LorlatixUtils.DataUtils.getData(dto.getCreatedOn()));
		return convertView;
	}
}
