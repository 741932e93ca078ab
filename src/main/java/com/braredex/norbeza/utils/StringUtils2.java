package com.braredex.norbeza.utils;

/**
 * 字符串判断（isNullOrEmpty、isBlankString、isEqualNonEmpty），与 CommonUtils 的同名方法相同。
 */
public class StringUtils2 extends CommonUtils {
}
