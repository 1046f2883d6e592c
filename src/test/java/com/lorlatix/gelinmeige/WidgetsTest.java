/*
 * Widgets are built from the application context with no activity. The fragment is driven by
 * calling onCreateView directly and is never attached to a FragmentManager.
 */
package com.lorlatix.gelinmeige;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lorlatix.gelinmeige.base.BaseAdapterFragment;
import com.lorlatix.gelinmeige.widget.LineTextView;
import com.lorlatix.gelinmeige.widget.ProgessView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The progress bar, the line text view and the fragment base. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void aTapSetsTheProgressInTenths() {
		ProgessView bar = new ProgessView(context);
		// The bar gets a 300 px width and one draw pass before it is tapped.
		bar.layout(0, 0, 300, 20);
		bar.draw(new Canvas(Bitmap.createBitmap(300, 20, Bitmap.Config.ARGB_8888)));
		MotionEvent tap = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 45, 5, 0);
		bar.onTouchEvent(tap);
		// Until setClickable(true) the tap is ignored, and the progress keeps its starting 1.0.
		assertEquals(1.0f, bar.getProgressValues(), 0);
		bar.setClickable(true);
		bar.onTouchEvent(tap);
		// A tap at x = 45 of 300 is 0.15 of the width, which the bar records as 0.2.
		assertEquals(0.2f, bar.getProgressValues(), 1e-6);
	}

	@Test
	public void lineTextViewReadsWhichSidesToDraw() {
		LineTextView line = new LineTextView(context, Robolectric.buildAttributeSet()
				.addAttribute(R.attr.topishave, "true").addAttribute(R.attr.rightishave, "true").build());
		// The getters return ints: nonzero for the sides set true in the attribute set, and 0 for
		// the sides left out.
		assertNotEquals(0, line.isTopishave());
		assertEquals(0, line.isBottonishave());
		assertEquals(0, line.isLeftishave());
		assertNotEquals(0, line.isRightishave());
	}

	public static class Page extends BaseAdapterFragment {
		@ViewInject(R.id.tv_add_address)
		TextView add;
		int starts;

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
			return initView(inflater, R.layout.foot_my_address);
		}

		@Override
		public void initData() {
			starts++;
		}
	}

	@Test
	public void baseAdapterFragmentReusesItsView() {
		Page page = new Page();
		LayoutInflater inflater = LayoutInflater.from(context);
		FrameLayout parent = new FrameLayout(context);
		View first = page.onCreateView(inflater, parent, null);
		// Attaching the view to a parent means the second call must detach it before returning it.
		parent.addView(first);
		assertSame(first, page.onCreateView(inflater, parent, null));
		assertNull(first.getParent());
		assertEquals(1, page.starts);
		// The bound field is the layout's root view itself, so tv_add_address is the root of
		// foot_my_address.
		assertSame(first, page.add);
	}
}
