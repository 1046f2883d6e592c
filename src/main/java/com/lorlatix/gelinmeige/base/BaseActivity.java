/*
 * Abstract FragmentActivity base that declares three setup hooks for subclasses; hamulusStep calls
 * hamulusStep1 once for each true entry.
 */
package com.lorlatix.gelinmeige.base;

import android.support.v4.app.FragmentActivity;

public abstract class BaseActivity extends FragmentActivity {
	public abstract void setListener();

	public abstract void findViewByID();

	public abstract void initData();

	public void hamulusStep(boolean hamuluses[]) {
		for (boolean hamulus : hamuluses) {
			if (hamulus)
				hamulusStep1();
		}
	}

	public void hamulusStep1() {
		System.out.println("\u66f4\u5177\ufffd?\u8981\u5b9e\u73b0\u94a9\u5b50\u65b9\ufffd?1");
	}

}
