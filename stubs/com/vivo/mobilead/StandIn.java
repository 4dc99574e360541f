/* Stand-in for the vivo ad SDK (not served by any registry): what its ads share. Answers come on
 * the main thread; failNextRequest, set only by a test, makes the next request fail; native
 * responses wait in nativeResponses until a native ad is loaded. */
package com.vivo.mobilead;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.unified.base.VivoAdError;

import java.util.ArrayList;
import java.util.List;

public final class StandIn {

    public static boolean failNextRequest;
    public static final List<NativeResponse> nativeResponses = new ArrayList<>();

    public static boolean takeFailure() {
        boolean fail = failNextRequest;
        failNextRequest = false;
        return fail;
    }

    public static VivoAdError error() {
        return new VivoAdError(40218, "no ad (stand-in)");
    }

    /** The blank view that stands where an ad would be drawn. */
    public static TextView placeholder(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.DKGRAY);
        view.setPadding(24, 24, 24, 24);
        return view;
    }
}
