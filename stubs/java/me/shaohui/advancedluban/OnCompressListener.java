/** Stand-in for the unserved AdvancedLuban library: callback of Luban.launch, delivered on the main thread. */
package me.shaohui.advancedluban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
