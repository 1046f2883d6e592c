/*
 * An autocomplete text field that draws one line across its bottom, after the normal text drawing.
 * The line uses the border colour resource and the 2px dimension, and sits 5 pixels above the
 * bottom edge.
 */
package com.lorlatix.gelinmeige.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

import com.lorlatix.gelinmeige.R;

public class LineAutoCompleteEditText extends AutoCompleteTextView {
	private Context context;
	private int paintColor;
	private float paintSize = 2f;
	private Paint mPaint;


	public LineAutoCompleteEditText(Context context, AttributeSet attrs) {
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
		// Colour and width are read from resources again on every draw, so the initial 2f value is
		// replaced before it is ever used.
		paintColor = context.getResources().getColor(R.color.box_border_color);
		mPaint.setColor(paintColor);
		paintSize = context.getResources().getDimension(R.dimen.DIMEN_2PX);
		mPaint.setStrokeWidth(paintSize);

		canvas.drawLine(0.0f, getHeight() - 5, getWidth() - 1, getHeight() - 5, mPaint);
	}

}
