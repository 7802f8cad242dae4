/*
 * Builds the parameter map for an Alipay app payment, turns it into a key-sorted, URL-encoded
 * query string, and signs the same key-sorted pairs with an RSA private key. The caller makes the
 * map with buildOrderParamMap and passes that same map to buildOrderParam and getSign. Both go
 * through join, so the signed text and the sent text list the keys in the same order. getSign
 * returns a ready "sign=..." fragment, or "" when signing fails.
 */
package com.branelix.park.pay;

import android.util.Base64;

import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 支付宝 APP 支付 (alipay.trade.app.pay) 订单串的拼装与 RSA/RSA2 签名。
 */
public class OrderInfoUtil2_0 {

    /**
     * 订单参数: appId, 金额, 商品标题, 商户订单号, 异步通知地址, 是否 RSA2, 请求时间 (yyyy-MM-dd HH:mm:ss)
     */
    public static Map<String, String> buildOrderParamMap(String appId, String totalAmount, String subject, String outTradeNo,
                                                         String notifyUrl, boolean rsa2, String timestamp) {
        // biz_content is a nested JSON object that is serialized into one string value of the
        // outer map; product_code is a fixed constant.
        JsonObject biz = new JsonObject();
        biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
        biz.addProperty("total_amount", totalAmount);
        biz.addProperty("subject", subject);
        biz.addProperty("out_trade_no", outTradeNo);

        Map<String, String> map = new HashMap<>();
        map.put("app_id", appId);
        map.put("biz_content", biz.toString());
        map.put("charset", "utf-8");
        map.put("method", "alipay.trade.app.pay");
        // The sign_type value must match the algorithm used in getSign, so pass the same rsa2 flag
        // to both methods.
        map.put("sign_type", rsa2 ? "RSA2" : "RSA");
        map.put("timestamp", timestamp);
        map.put("version", "1.0");
        map.put("notify_url", notifyUrl);
        return map;
    }

    /** 按键排序的 key=URL编码(value) 串, 以 & 连接 */
    public static String buildOrderParam(Map<String, String> map) {
        // Only values are URL-encoded; keys are appended as they are.
        return join(map, true);
    }

    /** 对按键排序的原始 key=value 串签名, 返回 "sign=URL编码(签名)"; 私钥无效时返回 "" (支付宝随后返回失败) */
    public static String getSign(Map<String, String> map, String privateKey, boolean rsa2) {
        try {
            // The key must be Base64 of a PKCS#8 RSA key; bad Base64 or a wrong key format throws,
            // and the catch below handles it.
            PrivateKey key = KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT)));
            Signature signature = Signature.getInstance(rsa2 ? "SHA256WithRSA" : "SHA1WithRSA");
            signature.initSign(key);
            // The signature covers the unencoded pairs, while the sent string carries the encoded
            // values.
            signature.update(join(map, false).getBytes("UTF-8"));
            // NO_WRAP keeps the Base64 on one line; it is then URL-encoded because Base64 can
            // contain '+', '/' and '='.
            return "sign=" + URLEncoder.encode(Base64.encodeToString(signature.sign(), Base64.NO_WRAP), "UTF-8");
        } catch (Exception e) {
            // Any failure, such as an invalid key or an unknown algorithm, yields an empty string
            // instead of an exception.
            return "";
        }
    }

    private static String join(Map<String, String> map, boolean encode) {
        List<String> keys = new ArrayList<>(map.keySet());
        // Keys are sorted in natural String order, for example app_id, biz_content, charset,
        // method, notify_url, sign_type, timestamp, version.
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            String value = map.get(key);
            // '&' goes only between pairs, never before the first pair or after the last.
            if (sb.length() > 0) {
                sb.append('&');
            }
            try {
                sb.append(key).append('=').append(encode ? URLEncoder.encode(value == null ? "" : value, "UTF-8") : value);
            } catch (java.io.UnsupportedEncodingException e) {
                // UTF-8 is always supported by the JVM, so this wrapper only turns the checked
                // exception into an unchecked one.
                throw new IllegalStateException(e);
            }
        }
        return sb.toString();
    }
}
