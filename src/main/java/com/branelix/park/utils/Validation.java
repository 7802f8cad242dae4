package com.branelix.park.utils;

/**
 * 身份证号校验，实现见 ValidationUtil.IDCardValidate
 */
public class Validation extends ValidationUtil {
}
