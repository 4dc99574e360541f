/* Stand-in for the vivo ad SDK (not served by any registry): the view that holds a native ad. */
package com.vivo.mobilead.unified.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class VivoNativeAdContainer extends FrameLayout {

    public VivoNativeAdContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
