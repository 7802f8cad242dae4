package com.branelix.park.global;

/***
 * Api接口配置
 */
public class ApiConfig {

        /**
         * 更新配置接口 URL
         */
        public static String VersionUpdateUpdateFileUrl = "http://updates.example/android/parking/android_code.php";

}
