/*
 * Activity base that locks portrait orientation and runs the setup hooks in a fixed order during
 * onCreate. It keeps itself in LorlatixApplication.activityList from creation until onDestroy. The
 * two showPopwindow overloads build the same dropdown list under an anchor view: one lists
 * MyRegion items, the other CategoryDTO items. Each hands the tapped item to its callback and then
 * closes the popup.
 */
package com.lorlatix.gelinmeige.base;

import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.lorlatix.gelinmeige.LorlatixApplication;
import com.lorlatix.gelinmeige.R;
import com.lorlatix.gelinmeige.adapter.PopWindowAdapter;
import com.lorlatix.gelinmeige.adapter.PopWindowCategoryAdapter;
import com.lorlatix.gelinmeige.dto.CategoryDTO;
import com.lorlatix.gelinmeige.entity.MyRegion;

import java.util.List;

public class BaseAdapterActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The hooks run once per creation, inside onCreate and before the soft keyboard is set to
        // start hidden.
        start();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Paired with the removal in onDestroy, so the list holds this activity only while it is
        // alive.
        LorlatixApplication.activityList.add(this);
    }

    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        super.overridePendingTransition(enterAnim, exitAnim);
    }

    /**
     * findViewByID runs before initData and setListener, so both can use the views it looked up.
     */
    public void start() {
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        findViewByID();
        initData();
        setListener();
    }

    /**
     * The hooks are empty by default, so a subclass overrides only those it needs.
     */
    @Override
    public void findViewByID() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void initData() {

    }

    public interface CallBack {
        void call(MyRegion mRegion);
    }


    public interface CategoryCallBack {

        void call(CategoryDTO category);
    }

    /**
     * The popup matches the anchor's width and is focusable. It sits 10 pixels up from the
     * anchor's bottom edge. A background drawable is set so that touches outside it dismiss it.
     * With a null callback a tap does nothing and the popup stays open, and the returned window
     * lets the caller dismiss it.
     */
    public PopupWindow showPopwindow(final View locationView, List<MyRegion> region, final CallBack callBack) {
        View popupView = View.inflate(this, R.layout.popwindow_listview, null);
        ListView listView = (ListView) popupView.findViewById(R.id.popwindow_listview);
        final PopWindowAdapter adapter = new PopWindowAdapter(this, region);
        listView.setAdapter(adapter);
        final PopupWindow popupWindow = new PopupWindow(popupView, locationView.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(locationView, 0, -10);
        listView.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (callBack != null) {
                    callBack.call(adapter.getItem(position));
                    popupWindow.dismiss();
                }

            }
        });
        return popupWindow;
    }

    /**
     * Same popup as the region overload, listing categories through PopWindowCategoryAdapter.
     */
    public PopupWindow showPopwindow(final View locationView, List<CategoryDTO> category, final CategoryCallBack callBack) {
        View popupView = View.inflate(this, R.layout.popwindow_listview, null);
        ListView listView = (ListView) popupView.findViewById(R.id.popwindow_listview);
        final PopWindowCategoryAdapter adapter = new PopWindowCategoryAdapter(this, category);
        listView.setAdapter(adapter);
        final PopupWindow popupWindow = new PopupWindow(popupView, locationView.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(locationView, 0, -10);
        listView.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (callBack != null) {
                    callBack.call(adapter.getItem(position));
                    popupWindow.dismiss();
                }

            }
        });
        return popupWindow;
    }


    @Override
    protected void onDestroy() {
        // The activity is unregistered before the superclass finishes destruction.
        LorlatixApplication.activityList.remove(this);
        super.onDestroy();
    }
}
