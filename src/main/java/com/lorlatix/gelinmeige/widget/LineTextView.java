/*
 * A TextView that can draw a border line on any of its four sides. Each side is switched by an
 * integer flag read from the TextLine styleable attributes or changed through the setters. Any
 * nonzero flag draws that side, and zero, the default, leaves it off. Lines use the border colour
 * resource, with the 4px dimension as stroke width.
 */
package com.lorlatix.gelinmeige.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lorlatix.gelinmeige.R;

public class LineTextView extends TextView {

	public int topishave;

	private int bottonishave;

	private int leftishave;

	private int rightishave;

	public Context context;

	/**
	 * Both shorter constructors chain to the three-argument one, so the attributes are read on
	 * every path; with null attrs all four flags stay 0.
	 */
	public LineTextView(Context context) {
		this(context, null);

	}

	public LineTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);

	}

	public LineTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		// A missing attribute defaults to 0.
		TypedArray mTypedArray = context.obtainStyledAttributes(attrs,
				R.styleable.TextLine);
		topishave = mTypedArray.getInteger(R.styleable.TextLine_topishave, 0);
		bottonishave = mTypedArray.getInteger(R.styleable.TextLine_bottonishave, 0);
		leftishave = mTypedArray.getInteger(R.styleable.TextLine_leftishave, 0);
		rightishave = mTypedArray.getInteger(R.styleable.TextLine_rightishave, 0);
		mTypedArray.recycle();
	}

	public int isTopishave() {
		return topishave;
	}

	/**
	 * A change shows at the next draw; these setters do not request one.
	 */
	public void setTopishave(int topishave) {
		this.topishave = topishave;
	}

	public int isBottonishave() {
		return bottonishave;
	}

	public void setBottonishave(int bottonishave) {
		this.bottonishave = bottonishave;
	}

	public int isLeftishave() {
		return leftishave;
	}

	public void setLeftishave(int leftishave) {
		this.leftishave = leftishave;
	}

	public int isRightishave() {
		return rightishave;
	}

	public void setRightishave(int rightishave) {
		this.rightishave = rightishave;
	}

	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// A new Paint is built on each draw, which is why the allocation lint warning is
		// suppressed.
		Paint paint = new Paint();
		paint.setStrokeWidth(context.getResources().getDimension(R.dimen.DIMEN_4PX));
		paint.setColor(getResources().getColor(R.color.box_border_color));
		if (topishave != 0) {
			canvas.drawLine(0, 0, getWidth(), 0, paint);
		}
		if (bottonishave != 0) {
			// The bottom and right lines use height-1 and width-1 so they stay inside the view.
			// For example, on a 100 by 40 view the bottom line is at y 39.
			canvas.drawLine(0, getHeight()-1, getWidth()-1, getHeight()-1, paint);
		}
		if (leftishave != 0) {
			canvas.drawLine(0, 0, 0, getHeight(), paint);
		}
		if (rightishave != 0) {
			canvas.drawLine(getWidth()-1, 0, getWidth()-1, getHeight()-1, paint);
		}

	}

}
