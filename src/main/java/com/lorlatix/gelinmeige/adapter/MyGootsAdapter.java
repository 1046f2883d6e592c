/*
 * Shows an order's items as list rows and lets the user re-price an item through a popup dialog.
 * The constructor parses each item's JSON description with Gson into itemDescriptions, kept at the
 * same index as the items, and copies each estimated price in cents into the static
 * orderPriceList. getView fills a row through fillData. Unless the order status is "received", it
 * also makes the describe text open a dialog from makeDialog, whose content depends on the
 * description's price type. On confirm, the new price comes from either the typed amount or the
 * cached price, plus the selected deductions. It is written to the item, orderPriceList and
 * amounts, then pushed to the host OrderDetailsActivity through modWeightPrice or modPrice, its
 * static order and showLog, so the host activity has to be an OrderDetailsActivity.
 */
package com.lorlatix.gelinmeige.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lorlatix.gelinmeige.R;
import com.lorlatix.gelinmeige.activity.OrderDetailsActivity;
import com.lorlatix.gelinmeige.dto.ItemDeductionDamagePartDTO;
import com.lorlatix.gelinmeige.dto.ItemDeductionPercentDTO;
import com.lorlatix.gelinmeige.dto.ItemDescriptionDTO;
import com.lorlatix.gelinmeige.dto.ItemPriceAsAmountDTO;
import com.lorlatix.gelinmeige.dto.ItemPriceAsModelDTO;
import com.lorlatix.gelinmeige.dto.OrderDTO;
import com.lorlatix.gelinmeige.dto.OrderItemDTO;
import com.lorlatix.gelinmeige.widget.LineEditText;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Each per-row array below is sized once from the item count in the constructor and indexed by
 * list position, so the item list has to keep that size while the adapter is in use.
 */
public class MyGootsAdapter extends LorlaTixAdapter<OrderItemDTO> {
    private Activity activity;
    /**
     * Items are looked up by list position. Confirmed prices are written into these item objects
     * before the list is handed to OrderDetailsActivity.order.
     */
    private List<OrderItemDTO> data;
    /**
     * Both adapters are replaced by a fresh instance whenever a row view is created or a dialog
     * opens. The confirm handler therefore reads the selections of whichever instance was assigned
     * last, which is the one bound to the open dialog.
     */
    private GridOptionAdapter gridOptionAdapter;
    private DeductionPercentAdapter deductionPercentAdapter;
    /**
     * Holds one parsed description per item, at the same index as data. An entry is null when the
     * item's JSON parses to nothing, and such rows get no text from fillData and no dialog.
     */
    private List<ItemDescriptionDTO> itemDescriptions = new ArrayList<ItemDescriptionDTO>();
    private AlertDialog dialog;
    /**
     * Shared by every row. makeDialog replaces it on each open and the confirm handlers read its
     * text fields, so only the most recently opened dialog is acted on.
     */
    Dialog displayDialog;
    private View viewOption;
    /**
     * Static, so it is shared across adapter instances and replaced by each new adapter. It holds
     * each row's price in cents as a float, is resynced from the item on every fillData, and is
     * passed whole to the activity after a confirm.
     */
    public static float[] orderPriceList;
    String[] categories;
    /**
     * Its status decides whether rows get a pricing dialog. Its own estimated price is what the
     * dialog prefills for items with no price type.
     */
    private OrderDTO order;
    List<View> viewList;
    /**
     * Together with price, this caches each row's estimated price on the first "model" confirm of
     * that row. Later model confirms of the same row reuse its cached price.
     */
    boolean[] runOnce;
    int[] price;
    /**
     * Per-row result of the last confirm, read back through gainModAmount. Rows that were never
     * confirmed stay 0.
     */
    private double[] amounts;
    private int fillDataCountLimit = 0;
    /**
     * Text of the amount field as last read by a confirm.
     */
    private String etPriceValue = "";

    /**
     * 传入activity
     */
    public MyGootsAdapter(Activity activity, OrderDTO order) {
        this.activity = activity;
        this.order = order;
        data = order.getOrderItems();
        // Filled right away, so every index holds the item's current cents before any row is
        // drawn.
        orderPriceList = new float[order.getOrderItems().size()];
        initOrderPriceList(orderPriceList.length);
        categories = new String[order.getOrderItems().size()];
        dialog = new AlertDialog.Builder(activity).create();
        // Parses each item's description JSON into a DTO. Adding in order keeps entry i of
        // itemDescriptions matched to item i of data, and a malformed string makes Gson throw out
        // of the constructor.
        for (int i = 0; i < data.size(); i++) {
            Gson gson = new Gson();
            Type type = new TypeToken<ItemDescriptionDTO>() {
            }.getType();
            ItemDescriptionDTO itemDescription = gson
                    .fromJson(data.get(i).getItemDescription(), type);
            itemDescriptions.add(itemDescription);
        }

        System.out.println("total items: " + itemDescriptions.size());
        for (ItemDescriptionDTO idd : itemDescriptions) {
            // Null descriptions are skipped here only so the log does not call getters on them.
            if (idd == null)
                continue;
            System.out.println("orderItems: " + idd.getCompanyTags() + ","
                    + idd.getCategoryParentName() + "," + idd.getCategoryBrand()
                    + "," + idd.getCategoryName());
        }
        amounts = new double[data.size()];
        runOnce = new boolean[data.size()];
        // Starting all true lets the first model confirm of each row capture that row's estimated
        // price into price.
        Arrays.fill(runOnce, true);
        price = new int[data.size()];
    }

    /**
     * 初始化数组的独立性
     */
    private void initOrderPriceList(int dataSize) {
        // Unboxes each item's estimated price, so an item whose price is null throws
        // NullPointerException here.
        for (int i = 0; i < dataSize; i++) {
            orderPriceList[i] = data.get(i).getEstimatedPrice();
        }
    }

    @Override
    public int getCount() {
        // Reports no rows when there is no item list.
        return data == null ? 0 : data.size();
    }

    @Override
    public OrderItemDTO getItem(int position) {
        return data.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        OptionViewHolder optionViewHolder;
        // A new row view also inflates a separate option layout and creates fresh adapters. These
        // go into shared fields, so the row created last owns them.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(
                    R.layout.item_my_goots, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);

            viewOption = LayoutInflater.from(activity).inflate(
                    R.layout.dailog_option, null);
            optionViewHolder = new OptionViewHolder(viewOption);
            viewOption.setTag(optionViewHolder);

            gridOptionAdapter = new GridOptionAdapter(activity, null);
            deductionPercentAdapter = new DeductionPercentAdapter(activity,
                    null);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            // Reads the holder of the option layout most recently inflated by any row, not one
            // tied to this row.
            optionViewHolder = (OptionViewHolder) viewOption.getTag();
        }
        // A failure while filling is only printed, which leaves the row showing whatever a
        // recycled view showed before.
        try {
            System.out.println("fillDataCountLimit: " + fillDataCountLimit);

            fillData(viewHolder, position);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Received orders hide the describe text, so their items cannot be re-priced from this
        // list.
        if (order.getStatus().equals("received")) {
            viewHolder.tv_describe.setVisibility(View.GONE);
        } else {
            // Set anew on every getView, so a recycled view's listener uses this call's position
            // and view holder.
            viewHolder.tv_describe.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (itemDescriptions.get(position) == null)
                        return; // an item with no description has nothing to price

                    // Each open builds a new dialog, and the price type then sets up the sections
                    // ll1 and ll2 and the list gd_options. A null type shows percent deductions
                    // with the amount inputs, model shows only damage parts, and amount shows
                    // damage parts with the amount inputs. Any other type leaves the layout as
                    // inflated.
                    displayDialog = makeDialog(R.layout.dailog_option);
                    System.out.println("type: "
                            + itemDescriptions.get(position).getPriceType());

                    if (itemDescriptions.get(position).getPriceType() == null) {
                        displayDialog.findViewById(R.id.ll1).setVisibility(
                                View.INVISIBLE);
                        displayDialog.findViewById(R.id.ll2).setVisibility(
                                View.VISIBLE);

                        // A fresh adapter on each open drops any selections made in an earlier
                        // dialog.
                        deductionPercentAdapter = new DeductionPercentAdapter(
                                activity, null);
                        ((ListView) displayDialog.findViewById(R.id.gd_options))
                                .setAdapter(deductionPercentAdapter);// 设置Adapter

                        deductionPercentAdapter
                                .refresh(itemDescriptions.get(position)
                                        .getItemDeductionPercentDTOs());// 刷新DeductionPercent数据

                        List<ItemPriceAsAmountDTO> itemPriceAsAmountDTO = itemDescriptions
                                .get(position).getItemPriceAsAmountDTOs();
                        // Prefilled only when the description carries amount entries. The amount
                        // shown is the whole order's estimated price converted from cents, so
                        // 12345 becomes 123.45.
                        if (itemPriceAsAmountDTO != null
                                && itemPriceAsAmountDTO.size() != 0) {
                            // 为单位type和单价填充值
                            ((EditText) displayDialog
                                    .findViewById(R.id.et_weight))
                                    .setText(itemDescriptions.get(position)
                                            .getNumber()
                                            + "");
                            ((EditText) displayDialog
                                    .findViewById(R.id.et_rental))
                                    .setText(order.getEstimatedPrice()
                                            .intValue()
                                            / (double) 100
                                            + "");
                            ((EditText) displayDialog.findViewById(R.id.tv_uni))
                                    .setText(itemPriceAsAmountDTO.get(0)
                                            .getUnit());
                        }

                    } else if (itemDescriptions.get(position).getPriceType()
                            .equals("model")) {
                        (displayDialog.findViewById(R.id.ll1))
                                .setVisibility(View.GONE);
                        (displayDialog.findViewById(R.id.ll2))
                                .setVisibility(View.GONE);

                        // Binds the description's damage parts, which a model confirm saves back
                        // from this adapter, so a reopened dialog lists the parts as the last
                        // confirm left them.
                        gridOptionAdapter = new GridOptionAdapter(activity,
                                null);
                        ((ListView) displayDialog.findViewById(R.id.gd_options))
                                .setAdapter(gridOptionAdapter);// 设置Adapter

                        gridOptionAdapter.refresh(itemDescriptions.get(position)
                                .getItemDeductionDamagePartDTOs());// 刷新DeductionDamagePart数据
                    } else if (itemDescriptions.get(position).getPriceType()
                            .equals("amount")) {
                        (displayDialog.findViewById(R.id.ll1))
                                .setVisibility(View.GONE);
                        (displayDialog.findViewById(R.id.ll2))
                                .setVisibility(View.VISIBLE);

                        // Same part list as the model case, but the amount inputs stay visible
                        // because a confirm for this type needs a typed amount.
                        gridOptionAdapter = new GridOptionAdapter(activity,
                                null);
                        ((ListView) displayDialog.findViewById(R.id.gd_options))
                                .setAdapter(gridOptionAdapter);// 设置Adapter

                        gridOptionAdapter.refresh(itemDescriptions.get(position)
                                .getItemDeductionDamagePartDTOs());// 刷新DeductionDamagePart数据
                    }
                    // The clears below run after any prefill. For every type the weight and amount
                    // fields therefore open empty, and only the unit text set above remains.
                    displayDialog.show();

                    ((EditText) displayDialog.findViewById(R.id.et_weight))
                            .setText("");
                    ((EditText) displayDialog.findViewById(R.id.et_rental))
                            .setText("");

                    ((Button) displayDialog.findViewById(R.id.btn_confirm))
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Hides the soft keyboard first, so a focused amount field
                                    // does not leave it open over the list once the dialog closes.
                                    View focusedView = activity.getCurrentFocus();
                                    if (focusedView != null) {
                                        InputMethodManager imm = (InputMethodManager) activity
                                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                                        imm.hideSoftInputFromWindow(
                                                focusedView.getWindowToken(), 0);// 强制隐藏键盘
                                    }
                                    // The handler is attached only to btn_confirm, so this button
                                    // always takes the first case.
                                    switch (v.getId()) {
                                        case R.id.btn_confirm:
                                            double value = 0;
                                            System.out
                                                    .println("itemdescription: "
                                                            + itemDescriptions
                                                                    .get(position));

                                            // A null or amount price type is priced from the typed
                                            // amount in currency units plus deductions. A model
                                            // type is priced from the cached cents plus the
                                            // selected part values.
                                            if (itemDescriptions
                                                    .get(position)
                                                    .getPriceType() == null
                                                    || itemDescriptions
                                                    .get(position)
                                                    .getPriceType()
                                                    .equals("amount")) {
                                                etPriceValue = ((EditText) displayDialog
                                                        .findViewById(R.id.et_rental))
                                                        .getText().toString();
                                                if (etPriceValue == null
                                                        || etPriceValue
                                                                .equals("")) {
                                                    Toast.makeText(activity,
                                                            "金额不能为空",
                                                            Toast.LENGTH_SHORT)
                                                            .show();
                                                    // 金额为空时对话框保持打开
                                                    break;
                                                } else {
                                                    // Percent deductions are summed for an item with
                                                    // no price type, whose dialog fills
                                                    // deductionPercentAdapter. Otherwise the selected
                                                    // damage parts of gridOptionAdapter are summed.
                                                    // Either way each value is divided by 100, so 500
                                                    // adds 5.0.
                                                    if (itemDescriptions.get(position)
                                                            .getPriceType() == null) {
                                                        List<ItemDeductionPercentDTO> selectedDeductions = deductionPercentAdapter
                                                                .getSelectedData();
                                                        for (ItemDeductionPercentDTO dto : selectedDeductions) {
                                                            value += dto
                                                                    .getValue()
                                                                    / (double) 100;
                                                        }

                                                    } else {
                                                        List<ItemDeductionDamagePartDTO> selectedParts = gridOptionAdapter
                                                                .getSelectedData();
                                                        for (ItemDeductionDamagePartDTO dto : selectedParts) {
                                                            value += dto
                                                                    .getValue()
                                                                    / (double) 100;
                                                        }
                                                    }

                                                    // Reads the same field again; the check above has
                                                    // already ensured it is not empty.
                                                    etPriceValue = ((EditText) displayDialog
                                                            .findViewById(R.id.et_rental))
                                                            .getText()
                                                            .toString();
                                                    float num = 0;
                                                    try {
                                                        if (etPriceValue == null
                                                                || etPriceValue
                                                                        .equals("")) {
                                                            num = orderPriceList[position]
                                                                    / (float) 100;
                                                            orderPriceList[position] = num;
                                                            data.get(position)
                                                                    .setEstimatedPrice(((int) orderPriceList[position] * 100));
                                                        } else {
                                                            // Non-numeric input makes Float.valueOf throw. The
                                                            // catch below then keeps the dialog open, as for an
                                                            // empty amount.
                                                            num = Float
                                                                    .valueOf(etPriceValue);
                                                            orderPriceList[position] = num * 100;
                                                            data.get(position)
                                                                    .setEstimatedPrice((int) orderPriceList[position] * 100);
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                        Toast.makeText(activity, "金额格式不正确",
                                                                Toast.LENGTH_SHORT).show();
                                                        break;
                                                    }
                                                    // Whichever branch runs replaces the array slot and
                                                    // item price set just above. A non-positive total
                                                    // stores 0 and shows ￥0; otherwise the rounded total
                                                    // is stored in cents.
                                                    if (num + value <= 0) {
                                                        viewHolder.tv_price
                                                                .setText("￥" + 0);
                                                        orderPriceList[position] = 0;
                                                        data.get(position)
                                                                .setEstimatedPrice(((int) orderPriceList[position]));
                                                    } else {
                                                        // Rounds half up to whole cents. For example,
                                                        // 50 + 5.125 = 55.125 gives 55.13, stored as 5513.
                                                        double roundedPrice = new BigDecimal(
                                                                num + value)
                                                                .setScale(2, BigDecimal.ROUND_HALF_UP)
                                                                .doubleValue();

                                                        // Converts the rounded total back to cents. The int
                                                        // cast applied when setting the item drops any
                                                        // fraction left by float arithmetic.
                                                        orderPriceList[position] = (float) (roundedPrice * 100);
                                                        data.get(position)
                                                                .setEstimatedPrice((int) orderPriceList[position]);

                                                        viewHolder.tv_price
                                                                .setText("￥"
                                                                        + roundedPrice);
                                                    }
                                                    // Records the typed amount minus the new price minus
                                                    // the deductions, all in currency units. With 50
                                                    // typed and 5 in deductions the item now holds 5500,
                                                    // so this stores 50 - 55 - 5 = -10. When the total
                                                    // was clamped to 0, it is just the amount minus the
                                                    // deductions.
                                                    amounts[position] = (float) (num
                                                            - data.get(position)
                                                                    .getEstimatedPrice()
                                                                    .intValue()
                                                            / (double) 100 - value);
                                                    ((OrderDetailsActivity) activity)
                                                            .modWeightPrice(orderPriceList);
                                                    // The call just before sends the whole price array
                                                    // to the host, and the cast there throws
                                                    // ClassCastException unless the activity is an
                                                    // OrderDetailsActivity. The updated items are then
                                                    // stored on its static order before showLog runs.
                                                    OrderDetailsActivity.order
                                                            .setOrderItems(data);
                                                    ((OrderDetailsActivity) activity)
                                                            .showLog();
                                                }
                                            } else if (itemDescriptions
                                                    .get(position)
                                                    .getPriceType()
                                                    .equals("model")) {

                                                if (runOnce[position]) {
                                                    price[position] = data.get(position)
                                                            .getEstimatedPrice();
                                                    runOnce[position] = false;
                                                }
                                                // Saves the adapter's part list into the
                                                // description, so the next dialog for this row is
                                                // refreshed with it and the sum below works on it.
                                                itemDescriptions
                                                        .get(position)
                                                        .setItemDeductionDamagePartDTOs(
                                                                gridOptionAdapter
                                                                        .getData());
                                                // With no parts saved, nothing is priced and the
                                                // confirm only closes the dialog.
                                                if (itemDescriptions
                                                        .get(position)
                                                        .getItemDeductionDamagePartDTOs()
                                                        .size() != 0) {
                                                    List<ItemDeductionDamagePartDTO> selectedParts = gridOptionAdapter
                                                            .getSelectedData();
                                                    // Part values are summed as cents here, unlike the
                                                    // amount path, which divides each by 100. Parts
                                                    // whose choose flag is 1 add nothing to the sum but
                                                    // are still named below.
                                                    for (ItemDeductionDamagePartDTO dto : selectedParts) {
                                                        if (dto.getChoose() != 1) {
                                                            value += dto
                                                                    .getValue();
                                                        }
                                                    }
                                                    // For model rows, amounts holds the raw cents of the
                                                    // counted parts, not a price difference as on the
                                                    // amount path.
                                                    amounts[position] = value;
                                                    // 刷新数据
                                                    StringBuilder builder = new StringBuilder();
                                                    List<ItemDeductionDamagePartDTO> iddps = gridOptionAdapter
                                                            .getSelectedData();
                                                    // Joins the selected part names with 、 and removes
                                                    // the trailing one, so parts A and B give A、B. Only
                                                    // tv_des2 is updated, and tv_des1 keeps what
                                                    // fillData set.
                                                    if (iddps != null) {
                                                        for (int i = 0; i < iddps
                                                                .size(); i++) {
                                                            ItemDeductionDamagePartDTO partDTO = iddps
                                                                    .get(i);
                                                            builder.append(partDTO
                                                                    .getPart()
                                                                    + "、");
                                                        }
                                                    }
                                                    if (builder.length() > 0)
                                                        builder.replace(
                                                                builder.lastIndexOf("、"),
                                                                builder.lastIndexOf("、") + 1,
                                                                "");
                                                    viewHolder.tv_des2.setText(""
                                                            + builder.toString());// 填充DeductionDamage数据
                                                    // Uses the cached first price, so confirms do not
                                                    // compound. With 10000 cached, a confirm with parts
                                                    // worth -1500 gives 85.0 and stores 8500; a later
                                                    // confirm with -1000 gives 90.0 and stores 9000, not
                                                    // 7500.
                                                    if (price[position] / (double) 100 + value
                                                            / (double) 100 <= 0) {
                                                        viewHolder.tv_price
                                                                .setText("￥" + 0);
                                                        orderPriceList[position] = 0;
                                                        data.get(position)
                                                                .setEstimatedPrice(((int) orderPriceList[position]));
                                                    } else {
                                                        double roundedPrice = new BigDecimal(
                                                                price[position]
                                                                        / (double) 100
                                                                        + value
                                                                        / (double) 100).setScale(2, BigDecimal.ROUND_HALF_UP)
                                                                .doubleValue();
                                                        // The cast applies to roundedPrice before the
                                                        // multiply, so the cents are computed in float and
                                                        // then truncated by the int cast on the next line.
                                                        orderPriceList[position] = (float) roundedPrice * 100;
                                                        data.get(position)
                                                                .setEstimatedPrice((int) orderPriceList[position]);
                                                        viewHolder.tv_price.setText("￥"
                                                                + roundedPrice);
                                                    }
                                                    ((OrderDetailsActivity) activity)
                                                            .modPrice(orderPriceList);
                                                    // Model rows report through modPrice rather than
                                                    // modWeightPrice. The static order update and
                                                    // showLog follow as on the amount path.
                                                    OrderDetailsActivity.order
                                                            .setOrderItems(data);
                                                    ((OrderDetailsActivity) activity)
                                                            .showLog();
                                                }
                                            }

                                            // Reached for every confirm except an empty or
                                            // non-numeric amount, which breaks out earlier and keeps
                                            // the dialog open.
                                            displayDialog.dismiss();
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            });

                }
            });
        }

        return convertView;
    }

    /**
     * Builds a new dialog without a title for the given layout and pins it near the top-left of
     * the screen at a fixed size. It stores the dialog in displayDialog as well as returning it.
     */
    public Dialog makeDialog(int layout) {
        if (displayDialog != null)
            displayDialog = null;
        displayDialog = new Dialog(activity);
        // requestWindowFeature has to be called before setContentView, or Android throws.
        displayDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉对话框标题
        displayDialog.setContentView(layout);
        Window dialogWindow = displayDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // With top-left gravity, x and y are pixel offsets from that corner. Width and height are
        // raw pixels too, so the share of the screen the dialog covers differs by device.
        dialogWindow.setGravity(Gravity.TOP | Gravity.LEFT);
        lp.x = 100; // 新位置X坐标
        lp.y = 300; // 新位置Y坐标
        lp.width = 900; // 宽度
        lp.height = 1000; // 高度

        // The changed attributes take effect only once they are written back to the window.
        dialogWindow.setAttributes(lp);
        return displayDialog;
    }

    /**
     * Writes the item's description and price into the row's views. Each view is set only when its
     * value exists, so a recycled row keeps the previous row's text for missing fields, and a null
     * description leaves the whole row as it was.
     */
    private void fillData(ViewHolder viewHolder, final int position) {

        ItemDescriptionDTO itemDescription = itemDescriptions.get(position);
        if (itemDescription != null) {
            if (itemDescription.getCategoryParentName() != null) {
                viewHolder.tv_name.setText(itemDescription
                        .getCategoryParentName());
            }
            if (itemDescription.getCategoryBrand() != null) {
                viewHolder.tv_brand.setText(itemDescription.getCategoryBrand());
            }
            if (itemDescription.getCategoryName() != null) {
                viewHolder.tv_type.setText(itemDescription.getCategoryName());
            }
            // Also resyncs orderPriceList from the item, so a redraw replaces the slot with the
            // item's price. Cents are shown in currency units, so 5513 shows ￥55.13.
            if (data.get(position).getEstimatedPrice() != null) {
                orderPriceList[position] = data.get(position)
                        .getEstimatedPrice();
                viewHolder.tv_price.setText("￥" + orderPriceList[position]
                        / (double) 100);
            }
            if (itemDescription.getItemPriceAsModelDTOs() == null
                    || itemDescription.getItemPriceAsModelDTOs().size() <= 0) {
                viewHolder.tv_size.setText("");
            } else {
                // Shows the number and unit of the model whose choose flag is 1, the last one if
                // several are flagged. The unit label takes the unit description of the last model
                // in the list, whatever its flag.
                for (int i = 0; i < itemDescription.getItemPriceAsModelDTOs()
                        .size(); i++) {
                    ItemPriceAsModelDTO modelDTO = itemDescription
                            .getItemPriceAsModelDTOs().get(i);
                    if (modelDTO.getChoose() == 1) {
                        viewHolder.tv_size.setText(modelDTO.getNumber()
                                + modelDTO.getUnit());
                    }
                    viewHolder.tv_unit.setText(modelDTO.getUnitDescription()
                            + ":");
                }
            }
            StringBuilder builder = new StringBuilder();
            builder.append("");
            // Lists the damage parts whose choose flag is 1, joined by 、 with the trailing
            // separator removed, and gives both description views the same text. The catch writes
            // that text again without the removal if the removal threw.
            if (itemDescription.getItemDeductionDamagePartDTOs() != null) {
                for (int i = 0; i < itemDescription
                        .getItemDeductionDamagePartDTOs().size(); i++) {
                    ItemDeductionDamagePartDTO partDTO = itemDescription
                            .getItemDeductionDamagePartDTOs().get(i);
                    if (partDTO.getChoose() == 1) {
                        builder.append(partDTO.getPart() + "、");
                    }
                }
            }
            try {
                if (builder.length() > 0)
                    builder.replace(builder.lastIndexOf("、"),
                            builder.lastIndexOf("、") + 1, "");
                viewHolder.tv_des1.setText("" + builder.toString());
                viewHolder.tv_des2.setText("" + builder.toString());
            } catch (Exception e) {
                viewHolder.tv_des1.setText("" + builder.toString());
                viewHolder.tv_des2.setText("" + builder.toString());
            }
        }
    }

    /**
     * 返回独立的金额价格
     */
    public double[] gainModAmount() {
        // Returns the array field itself, so later confirms change what the caller holds. Values
        // are a price difference on the amount path and summed part cents on the model path.
        return amounts;
    }

    private class ViewHolder {
        @ViewInject(R.id.tv_name)
        private TextView tv_name;
        @ViewInject(R.id.tv_brand)
        private TextView tv_brand;
        @ViewInject(R.id.tv_type)
        private TextView tv_type;
        @ViewInject(R.id.tv_price)
        private TextView tv_price;
        @ViewInject(R.id.tv_size)
        private TextView tv_size;
        @ViewInject(R.id.tv_describe)
        private TextView tv_describe;
        @ViewInject(R.id.tv_des1)
        private TextView tv_des1;
        @ViewInject(R.id.tv_des2)
        private TextView tv_des2;
        @ViewInject(R.id.tv_unit)
        private TextView tv_unit;

        private ViewHolder(View view) {
            ViewUtils.inject(this, view);
        }
    }

    /**
     * Same injection for the option dialog layout, where et_weight and et_rental are of the
     * LineEditText type.
     */
    private class OptionViewHolder {
        // 单位type
        @ViewInject(R.id.tv_uni)
        private TextView tv_uni;

        @ViewInject(R.id.btn_confirm)
        private Button btn_confirm;

        @ViewInject(R.id.et_weight)
        private LineEditText et_weight;

        @ViewInject(R.id.et_rental)
        private LineEditText et_rental;

        @ViewInject(R.id.gd_options)
        private ListView gd_options;
        @ViewInject(R.id.ll1)
        private LinearLayout ll1;
        @ViewInject(R.id.ll2)
        private LinearLayout ll2;

        private OptionViewHolder(View view) {
            ViewUtils.inject(this, view);
        }
    }
}
