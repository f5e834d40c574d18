// Stand-in for the analytics page tracker: takes the page collection mode and sends nothing.
package com.umeng.analytics;

public class MobclickAgent {

    public enum PageMode { AUTO, MANUAL }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
