/*
 * Callback that hands a screen one unparsed Gson JsonObject result for binding.
 */
package com.branelix.park.iview;

import com.google.gson.JsonObject;

/**
 * Describe:IAboutUsView
 */

public interface IAboutUsView {
    void bindData(JsonObject result);
}
