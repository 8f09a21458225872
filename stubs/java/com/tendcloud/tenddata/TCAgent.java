// Stand-in for TalkingData's TCAgent (com.tendcloud.tenddata): only records page starts and ends.
package com.tendcloud.tenddata;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class TCAgent {
    /** "start Page" / "end Page", in order. */
    public static final List<String> PAGES = new ArrayList<>();

    public static void onPageStart(Context context, String pageName) {
        PAGES.add("start " + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        PAGES.add("end " + pageName);
    }
}
