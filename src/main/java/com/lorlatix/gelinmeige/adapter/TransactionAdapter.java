/*
 * Displays TransactionDTO records as rows of the item_my_transaction layout. Each getView call
 * inflates a new row, ignoring convertView, and sets the date, amount, description, status and
 * type texts. setStatus maps status codes to fixed Chinese labels.
 */
package com.lorlatix.gelinmeige.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lorlatix.gelinmeige.R;
import com.lorlatix.gelinmeige.dto.TransactionDTO;
import com.lorlatix.gelinmeige.utils.LorlatixUtils;

import java.util.List;

public class TransactionAdapter extends LorlaTixAdapter<TransactionDTO> {
    static TextView extratxt;
    static TextView tvStatus;
    static TextView tvTrPrice;
    static TextView tvType;
    private Context context;
    private List<TransactionDTO> data;

    public TransactionAdapter(Context context, List<TransactionDTO> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public TransactionDTO getItem(int position) {
        return data == null ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View rowView = null;

        // Any exception while the row is built is printed and swallowed, for example an amount
        // that does not parse. The row is returned as far as it got, or null if inflation itself
        // failed.
        try {
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = mInflater.inflate(R.layout.item_my_transaction, null, true);
            // These locals shadow the static fields of the same names, which this method does not
            // touch.
            TextView tvTrPrice = (TextView) rowView.findViewById(R.id.tv_transaction_price);
            TextView tvTrDate = (TextView) rowView.findViewById(R.id.tv_transaction_time);
            TextView tvType = (TextView) rowView.findViewById(R.id.tv_transaction_tpe);
            TextView tvStatus = (TextView) rowView.findViewById(R.id.tv_transaction_status);
            TextView extratxt = (TextView) rowView.findViewById(R.id.tv_transaction_description);
            tvTrDate.setText(LorlatixUtils.DataUtils.getData(data.get(position).getCreatedOn()));
            // The amount string is read in hundredths and the yen sign is placed after it. "1250"
            // shows as 12.5￥, and null or non-numeric text throws into the catch above.
            tvTrPrice.setText(Double.parseDouble(data.get(position).getAmount()) / 100.0 + "\uffe5");
            extratxt.setText(data.get(position).getDescription());
            setStatus(tvStatus, data.get(position).getStatus());
            tvType.setText(data.get(position).getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rowView;
    }

    /**
     * The checks are separate ifs, each matching with equals. canceled and deleted share one
     * label, reserved and graped share another, and picked, transported, finished and received
     * share a third. A null or unmatched status leaves the text the layout gave it.
     */
    public static void setStatus(TextView tv_transaction_status, String status) {
        if (status != null) {
            if (status.equals("pended") || status.equals("pended")) {
                tv_transaction_status.setText("已交投成功");
            }
            if (status.equals("canceled")) {
                tv_transaction_status.setText("已取消");
            }
            if (status.equals("deleted")) {
                tv_transaction_status.setText("已取消");
            }
            if (status.equals("reserved") || status.equals("graped")) {
                tv_transaction_status.setText("已抢单");
            }
            if (status.equals("picked") || status.equals("transported") || status.equals("finished") || status.equals("received")) {
                tv_transaction_status.setText("已完成");
            }
        }
    }

    private class ViewHolder {
        @ViewInject(R.id.tv_cargo_name)
        private TextView tv_cargo_name;
        @ViewInject(R.id.tv_cargo_address)
        private TextView tv_cargo_address;
        @ViewInject(R.id.tv_cargo_price)
        private TextView tv_cargo_price;
        @ViewInject(R.id.tv_order_id)
        private TextView tv_order_id;
        @ViewInject(R.id.tv_cargo_state)
        private TextView tv_cargo_state;
        @ViewInject(R.id.tv_subscribe_time)
        private TextView tv_subscribe_time;
        @ViewInject(R.id.tv_cargo_time)
        private TextView tv_cargo_time;

        private ViewHolder(View view) {
            ViewUtils.inject(this, view);
        }
    }
}
