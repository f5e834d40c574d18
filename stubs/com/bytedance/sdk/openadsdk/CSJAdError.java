// Stand-in for the ad SDK's error; the app only learns that a load failed.
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
}
