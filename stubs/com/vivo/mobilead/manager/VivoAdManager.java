/* Stand-in for the vivo ad SDK (not served by any registry): the SDK's set-up. */
package com.vivo.mobilead.manager;

import android.app.Application;
import android.util.Log;

public class VivoAdManager {

    private static final VivoAdManager INSTANCE = new VivoAdManager();

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    /**
     * Only logs; the real SDK initializes here.
     */
    public void init(Application application, String mediaId) {
        Log.i("VivoAdManager", "init " + mediaId);
    }
}
