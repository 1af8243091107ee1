/*
 * Validates one EditText against a VerifyType; on failure it sets an error message on the field
 * and selects its text. Empty input is rejected first for every type. The matching branch then
 * checks phone numbers with libphonenumber, verification codes by length, and accounts and ID
 * numbers through RegexUtil and IdcardValidator. Passwords and CommonNotNull are accepted as they
 * are.
 */
package com.telnolin.erwang.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;
import com.orhanobut.logger.Logger;

public class EditTextHelper {

    public static final int AccountLength = 4;
    public static final int PasswordLength = 5;
    public static final int PhoneNumberVerifyCodeLength = 6;

    public static boolean verifyTextFormat(EditText editText, VerifyType verifyType, Context context) {
        boolean bRet = false;

        // Empty input returns here without selectAll, unlike the other failures.
        if (TextUtils.isEmpty(editText.getText())) {
            editText.setError("内容不能为空!");
            return false;
        }

        if (verifyType == VerifyType.MobilePhoneNumber) {
            PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
            Editable editable = editText.getText();
            try {
                // CN is the default region, so a number without a + prefix is read as a Chinese
                // number. Only the exact MOBILE type passes.
                PhoneNumber phoneNumber = phoneUtil.parseAndKeepRawInput(editable, "CN");
                PhoneNumberUtil.PhoneNumberType numberType = phoneUtil.getNumberType(phoneNumber);
                if (numberType != PhoneNumberUtil.PhoneNumberType.MOBILE) {
                    editText.setError("请输入正确的手机号。");
                } else {
                    bRet = true;
                }
            } catch (NumberParseException e) {
                editText.setError("请输入正确的手机号。");
                Logger.e("Parse phone number error:" + e.toString());
            }
        } else if (verifyType == VerifyType.PhoneNumberVerifyCode) {
            // The code must be exactly six characters long; its characters are not checked.
            if (editText.getText().length() == PhoneNumberVerifyCodeLength) {
                bRet = true;
            } else {
                editText.setError("验证码格式不对。");
            }
        } else if (verifyType == VerifyType.Account) {
            if (!RegexUtil.checkUsername(editText.getText().toString())) {
                editText.setError("账号格式不对，4-16位字母，数字和下划线");
            } else {
                bRet = true;
            }
        } else if (verifyType == VerifyType.PassWord) {
            bRet = true;
        } else if (verifyType == VerifyType.IDCardNumber) {
            if (!IdcardValidator.isValidatedAllIdcard(editText.getText().toString())) {
                editText.setError("请输入正确的身份证号。");
            } else {
                bRet =true;
            }
        }else if (verifyType == VerifyType.CommonNotNull) {
            //非null即可
            bRet = true;
        }

        // Selecting all the text on failure lets the user type straight over the rejected value.
        if (!bRet) {
            editText.selectAll();
        }

        return bRet;
    }

    /**
     * Each constant selects one branch in verifyTextFormat, and a constant with no branch there
     * would leave the result false.
     */
    public enum VerifyType {
        MobilePhoneNumber,
        PhoneNumberVerifyCode,
        Account,
        PassWord,
        CommonNotNull,
        IDCardNumber,
    }
}
