/*
 * Draws a horizontal progress bar from two drawable resources. A background bar is stretched to
 * the view size, and a green bar of the same size is drawn clipped to the left fraction given by
 * progressValues. The scaled bitmaps are built on the first draw, or on the next draw after
 * cancel, and the decoded originals are then recycled. While clickable, a touch sets the progress
 * to the tenth step under the finger.
 */
package com.lorlatix.gelinmeige.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lorlatix.gelinmeige.R;
import com.lorlatix.gelinmeige.utils.BitMapUtil;

public class ProgessView extends View {

	private Bitmap backBitmap; // 背景位图
	private Bitmap srcBitmap; // 源位图
	/**
	 * Fraction of the width shown in green, where 1.0 is full; no code here limits it to that
	 * range.
	 */
	private float progressValues = 1.0f; // 进度比例
	private int canvasW, canvasH; // 画布宽高
	private boolean isClickable = false;

	public ProgessView(Context context) {
		super(context);
	}

	public ProgessView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ProgessView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvasW = this.getWidth();
		canvasH = this.getHeight();
		// The view size is known only at draw time, which is why the scaling happens here and not
		// in a constructor.
		if (backBitmap == null || srcBitmap == null) {
			BitmapFactory.Options options = new BitmapFactory.Options(); // 加载的对象
			Bitmap bgBmp = BitmapFactory.decodeResource(this.getResources(), R.drawable.white_bar_small, options);
			Bitmap srcBmp = BitmapFactory.decodeResource(this.getResources(), R.drawable.white_bar_green, options);
			backBitmap = BitMapUtil.resizeBitmap(bgBmp, canvasW, canvasH);
			srcBitmap = BitMapUtil.resizeBitmap(srcBmp, canvasW, canvasH);
			if (bgBmp != null) {
				bgBmp.recycle();  //资源回收
				System.gc();
			}
			if (srcBmp != null) {
				srcBmp.recycle();  //资源回收
				System.gc();
			}
		}
		drawBg(canvas);
		drawSrc(canvas);
	}
	
	/**
	 * 逻辑：绘制背景位图
	 * @param canvas
	 */
	private void drawBg(Canvas canvas) {
		if (backBitmap != null) {
			canvas.drawBitmap(backBitmap, 0, 0, null);
		}
	}
	
	/**
	 * 逻辑：绘制源位图
	 * @param canvas
	 */
	private void drawSrc(Canvas canvas) {
		if (srcBitmap != null) {
			canvas.save();
			// Example: with a bitmap 200 wide and progress 0.35, the clip is 70 pixels wide.
			float cx = srcBitmap.getWidth() * progressValues;
			canvas.clipRect(0, 0, cx, srcBitmap.getHeight()); // 按进度比例截取宽度, bitmapHeight高的矩形
			canvas.drawBitmap(srcBitmap, 0, 0, null);
			canvas.restore();
		}
	}
	
	
	/*
	 * 逻辑：获取手势点击位置，设置对应比例
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (isClickable) {
			int x = (int) event.getX();
			// Integer division snaps the touch to tenths and adds one step. For example, on a
			// 300-wide view, x 45 gives 45*10/300 = 1, plus 1 gives 2, so the progress becomes
			// 0.2.
			setProgressValues((float) (((x * 10 / canvasW) + 1) / 10.0));
		}
		// Returning true in every case consumes the gesture even when the view is not clickable.
		return true;
	}

	/*
	 * 逻辑：控件释放：销毁bitmap，回收内存
	 */
	public void cancel() {
		if (backBitmap != null) {
			backBitmap.recycle();
			backBitmap = null;
		}
		if (srcBitmap != null) {
			srcBitmap.recycle();
			srcBitmap = null;
		}
		System.gc();
	}

	@Override
	public boolean isClickable() {
		return isClickable;
	}

	@Override
	public void setClickable(boolean isClickable) {
		// Only this field is stored, so View's own clickable state does not change.
		this.isClickable = isClickable;
	}

	public float getProgressValues() {
		return progressValues;
	}

	public void setProgressValues(float progressValues) {
		this.progressValues = progressValues;
		// The redraw recomputes the clip width from the new value.
		invalidate();
	}
}
