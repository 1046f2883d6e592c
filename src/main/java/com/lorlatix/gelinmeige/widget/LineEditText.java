/*
 * An EditText that draws one line along its bottom, 5 pixels above the edge, after the normal
 * drawing. The line uses the border colour resource and the 2px dimension.
 */
package com.lorlatix.gelinmeige.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.EditText;

import com.lorlatix.gelinmeige.R;

public class LineEditText extends EditText {
	private Context context;
	private int paintColor;
	private float paintSize = 2f;
	private Paint mPaint;

	public LineEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		mPaint = new Paint();
		mPaint.setStyle(Paint.Style.STROKE);
	}

	/**
	 * 在控件底部绘制一条边框线
	 */
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		paintColor = context.getResources().getColor(R.color.box_border_color);
		mPaint.setColor(paintColor);
		paintSize = context.getResources().getDimension(R.dimen.DIMEN_2PX);
		mPaint.setStrokeWidth(paintSize);

		// Example: on a view 300 by 80, the line runs from (0, 75) to (299, 75).
		canvas.drawLine(0.0f, getHeight() - 5, getWidth() - 1, getHeight() - 5, mPaint);
	}

}
