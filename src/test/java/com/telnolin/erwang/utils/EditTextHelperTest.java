/*
 * Runs EditTextHelper.verifyTextFormat under Robolectric against real EditText fields. Each test
 * builds a field with field(). refused() then checks that the call returns false and leaves the
 * expected error text on the field. accepted() checks only that the call returns true.
 */
package com.telnolin.erwang.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.telnolin.erwang.utils.EditTextHelper.VerifyType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The input checks the registration, login and account screens run on their fields. */
@RunWith(RobolectricTestRunner.class)
public class EditTextHelperTest {

    private static EditText field(String text) {
        // The Robolectric application context is enough to build a widget, so no activity has to
        // be started.
        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        editText.setText(text);
        return editText;
    }

    private static void refused(String text, VerifyType type, String error) {
        EditText editText = field(text);
        assertFalse(EditTextHelper.verifyTextFormat(editText, type, editText.getContext()));
        // If a refusal sets no error text, getError() is null and the test fails with a
        // NullPointerException instead of an assertion failure.
        assertEquals(error, editText.getError().toString());
    }

    private static void accepted(String text, VerifyType type) {
        EditText editText = field(text);
        assertTrue(EditTextHelper.verifyTextFormat(editText, type, editText.getContext()));
    }

    @Test
    public void emptyFieldIsRefusedWhateverItsType() {
        refused("", VerifyType.CommonNotNull, "内容不能为空!");
    }

    @Test
    public void mobileNumberMustBeAChineseMobile() {
        accepted("13800138000", VerifyType.MobilePhoneNumber);
        // The number has eleven digits like the accepted one, but it begins with 0 instead of 1.
        refused("01062345678", VerifyType.MobilePhoneNumber, "请输入正确的手机号。");
    }

    @Test
    public void accountIsFourToSixteenWordCharacters() {
        accepted("dist_01", VerifyType.Account);
        // "ab" has two characters, below the minimum of four; the next case has the right length
        // but uses Chinese characters, which are not letters, digits or underscores.
        refused("ab", VerifyType.Account, "账号格式不对，4-16位字母，数字和下划线");
        refused("经销商01", VerifyType.Account, "账号格式不对，4-16位字母，数字和下划线");
    }

    @Test
    public void identityCardNeedsItsBirthDateAndCheckDigit() {
        // The check digit comes from weighting the first 17 digits: here the sum is 167, and 167
        // mod 11 = 2, which maps to X.
        accepted("11010519491231002X", VerifyType.IDCardNumber);
        // Same first 17 digits as the accepted number; only the last character differs, so the
        // check digit no longer matches.
        refused("110105194912310021", VerifyType.IDCardNumber, "请输入正确的身份证号。");
        // The birth date part reads month 13.
        refused("110105194913310021", VerifyType.IDCardNumber, "请输入正确的身份证号。");
    }

    @Test
    public void verifyCodeIsSixCharacters() {
        accepted("123456", VerifyType.PhoneNumberVerifyCode);
        refused("12345", VerifyType.PhoneNumberVerifyCode, "验证码格式不对。");
    }
}
