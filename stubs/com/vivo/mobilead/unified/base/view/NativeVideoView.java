/* Stand-in for the vivo ad SDK (not served by any registry): a native ad's video player. There is no
 * player here, so the view stays blank and reports no playback. */
package com.vivo.mobilead.unified.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.callback.MediaListener;

public class NativeVideoView extends FrameLayout {

    public NativeVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
    }

    public void setMediaListener(MediaListener listener) {
    }
}
