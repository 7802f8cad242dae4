package com.branelix.park.global;

import com.branelix.park.base.BaseContent;

/***
 * Api接口配置
 */
public class ApiConfig {

        /**
         * 更新配置接口 URL
         */
        public static String VersionUpdateUpdateFileUrl = BaseContent.updateBaseUrl + "android/parking/android_code.php";

}
