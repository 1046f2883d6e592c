/*
 * Checks IdRecognizeUtil.isIdentification: two 18-character numbers pass, one ending in X, while a
 * changed last digit and a number one character short fail.
 */
package com.lorlatix.gelinmeige;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorlatix.gelinmeige.utils.LorlatixUtils.IdRecognizeUtil;

import org.junit.Test;

public class LorlatixUtilsTest {

	@Test
	public void isIdentificationChecksTheCheckDigitAndLength() {
		assertTrue(IdRecognizeUtil.isIdentification("11010519491231002X"));
		assertTrue(IdRecognizeUtil.isIdentification("440304199001011233"));
		assertFalse(IdRecognizeUtil.isIdentification("440304199001011234"));
		assertFalse(IdRecognizeUtil.isIdentification("44030419900101123"));
	}
}
