/* Stand-in for the Cocos2d-x engine's activity (the engine is not served by any registry): it
 * renders nothing and only gives the game a plain view to sit in. */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity {

    protected FrameLayout mFrameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This stub builds only an empty layout, unlike Cocos2d-x, whose activity also adds its GL
        // render view.
        mFrameLayout = new FrameLayout(this);
        setContentView(mFrameLayout);
    }
}
