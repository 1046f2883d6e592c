/*
 * Declares an empty Android test case with no test methods yet.
 */
package com.lorlatix.gelinmeige.test;

import android.test.AndroidTestCase;

public class DBTest extends AndroidTestCase {
}
