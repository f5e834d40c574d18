/*
 * Full-screen splash entry point. initViews resets AdActivity's timing statics and then fetches
 * remote config, which sets AdSettings.adClosed, AdSettings.vacation and AdActivity.adInterval
 * from the reply. It uses loadConfigAndCheck when the config key is "1" or no splash id is set,
 * and loadConfig otherwise. Both paths, after success or after retries run out, call
 * onConfigLoaded, which then schedules initAd. initAd either goes straight to MainActivity, or
 * starts analytics and the ad SDK and loads a splash ad. Every init failure, load failure, render
 * failure or ad close ends in goToMain.
 */
package tai.hljh.meeting.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.rxjava.rxlife.h_2;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

import l.f.i.p;

import tai.hljh.meeting.MainActivity;
import tai.hljh.meeting.R;
import tai.hljh.meeting.ad.AdActivity;
import tai.hljh.meeting.ad.AdScreen;
import tai.hljh.meeting.ad.AdSdk;
import tai.hljh.meeting.ad.AdSettings;
import tai.hljh.meeting.base.BaseActivity;
import tai.hljh.meeting.entity.AdConfigModel;

public class LauncherActivity extends BaseActivity {

    /**
     * Counts fetch attempts for both config requests. With a start of 1, onError retries while it
     * is 2 or less: errors at 1 and 2 retry, the error at 3 gives up, so at most three requests
     * are made.
     */
    private int retryCount = 1;
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    /**
     * Starts MainActivity, removes any splash ad view from the container, then finishes this
     * screen.
     */
    private void goToMain(){
        startActivity(new Intent(this, MainActivity.class));
        if(null != mSplashContainer){
            mSplashContainer.removeAllViews();
        }
        finish();
    }

    /**
     * Requests api/queryConfigByKey with the key from AdSettings and parses the reply as
     * AdConfigModel.
     */
    private void loadConfig() {
        p request = p.n("api/queryConfigByKey");
        request.d("key",AdSettings.getConfigKey());
         request.b(AdConfigModel.class).g(h_2.c(LauncherActivity.this)).a(new h.a.a.g.a<AdConfigModel>() {
             @Override
             public void d(final AdConfigModel model) {
                // Only a 200 code with a non-null map reads the map; otherwise adClosed just
                // follows closeAd == 1.
                int code = model.getCode();
                 if (code == 200) {
                     Map<String, String> resultMap=model.getObj();
                     if(resultMap!=null){
                         String status = resultMap.get("status");
                         // The map is looked up by this build's channel string. Status "0"
                         // together with that channel's value "1.1" closes ads without checking
                         // closeAd.
                         if("0".equals(status)&&"1.1"
                                 .equalsIgnoreCase(resultMap.get(getString(R.string.channel)))){
                             AdSettings.adClosed=true;
                         }else{
                             final String channel=getString(R.string.channel);
                             // huawei and vivo follow closeAd when it is set, all others the "1.1" channel flag
                             AdSettings.adClosed = model.getCloseAd()==-1?
                                     "1.1".equalsIgnoreCase(resultMap.get(getString(R.string.channel)))
                                     :("huawei".equals(channel)||"vivo".equals(channel))?model.getCloseAd()==1
                                     :"1.1".equalsIgnoreCase(resultMap.get(getString(R.string.channel)));
                         }
                         // vacation starts from the model. Status "0" then forces it to 0, and a
                         // "meizu" value of "1" or "2" overrides both.
                         AdSettings.vacation = model.getVacation();
                         if("0".equals(status)){
                             AdSettings.vacation = 0;
                         }

                         String meiZu = resultMap.get("meizu");
                         if ("1".equals(meiZu)) {
                             AdSettings.vacation = 1;
                         } else if ("2".equals(meiZu)) {
                             AdSettings.vacation = 2;
                         }

                         // A numeric value is read as minutes and stored as milliseconds: "5"
                         // gives 5 × 60 × 1000 = 300000. Values above 35791 overflow int. A
                         // non-number is logged and the previous interval is kept.
                         String baidu = resultMap.get("baidu");
                         if (!TextUtils.isEmpty(baidu)) {
                             try {
                                 int min=Integer.parseInt(baidu);
                                 AdActivity.adInterval = min * 60 * 1000;
                             } catch (NumberFormatException e) {
                                 e.printStackTrace();
                             }
                         }
                     }else{
                         // With a 200 code but no map, only closeAd decides, and vacation and the
                         // interval stay unchanged.
                         AdSettings.adClosed = model.getCloseAd()==1;
                     }
                 }else {
                     AdSettings.adClosed = model.getCloseAd() == 1;
                 }
                // Runs once for each reply that arrives, whatever its code or content.
                onConfigLoaded();
             }

             @Override
             public void onComplete() {

             }

             @Override
             public void onError(Throwable e) {
                 // Each failure repeats the same request until three have failed. After that,
                 // startup goes on with whatever values AdSettings already holds.
                 if (retryCount > 2){
                     onConfigLoaded();
                 }else {
                     retryCount++;
                     loadConfig();
                 }
             }
         });
    }

    /**
     * Analytics is only started on the path where ads are enabled, from initAd.
     */
    private void initUmeng() {
        UMConfigure.init(this, AdSettings.umengKey,getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE,"");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    private void initAd(){
        // By now adClosed has been set by the config reply, or by onConfigLoaded when no splash id
        // exists.
        if(!AdSettings.adClosed){
            initUmeng();
            Log.i("广告TAG","开始初始化");
            // Initialization is skipped when the SDK already reports success, and the splash ad
            // loads at once.
            if (TTAdSdk.isInitSuccess()){
                Log.i("广告TAG","初始化成功1");
                loadSplashAd();
            } else {
                AdSdk.init(new TTAdSdk.InitCallback() {
                    @Override
                    public void fail(int code, String msg) {
                        Log.i("广告TAG","初始化失败");
                        // A failed SDK init marks ads closed before leaving for the main screen.
                        AdSettings.adClosed = true;
                        goToMain();
                    }

                    @Override
                    public void success() {
                        Log.i("广告TAG","初始化成功");
                        loadSplashAd();
                    }
                });
            }
        }else{
            goToMain();
        }
    }

    private void loadSplashAd() {
        // The slot asks for a full-screen ad: pixel sizes for image ads and dp sizes for express
        // ads, both taken from the screen dimensions.
        int width = AdScreen.getScreenWidth(LauncherActivity.this);
        int height = AdScreen.getScreenHeight(LauncherActivity.this);

        float expressViewWidth = AdScreen.getScreenWidthDp(LauncherActivity.this);
        float expressViewHeight = AdScreen.px2dp(LauncherActivity.this, height);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdSettings.getSplashId())
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(width, height)
                .build();

        AdSdk.getManager().createAdNative(this).loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess() {
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                goToMain();
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd,CSJAdError csjAdError) {
                goToMain();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                if (csjSplashAd == null) {
                    return;
                }
                // The container becomes visible only here, so it stays hidden unless an ad
                // actually renders.
                mSplashContainer.setVisibility(View.VISIBLE);
                csjSplashAd.showSplashView(mSplashContainer);
                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                        // Closing the ad, whatever the close type, continues to the main screen.
                        goToMain();
                    }
                });

            }
        }, 3500);
    }


    /**
     * Same flow as loadConfig, but with a fixed key. It also copies the app name and per-channel
     * ids into AdSettings, and it has no status-"0" shortcut for adClosed.
     */
    private void loadConfigAndCheck(){
        p request = p.n("api/queryConfigByKey");
        request.d("key","tai.hljh.meeting");
         request.b(AdConfigModel.class).g(h_2.c(LauncherActivity.this)).a(new h.a.a.g.a<AdConfigModel>() {
             @Override
             public void d(final AdConfigModel model) {
                int code = model.getCode();
                 if (code == 200) {
                    Map<String, String> resultMap=model.getObj();
                    if(resultMap!=null){
                        // Map.get yields null for a missing key, so these setters may receive
                        // null.
                        AdSettings.setAppName(resultMap.get("appName"));
                        AdSettings.setHuaweiId(resultMap.get("huawei"));
                        AdSettings.setVivoId(resultMap.get("vivo"));
                        AdSettings.setXiaomiId(resultMap.get("xiaomi"));
                        AdSettings.setOppoId(resultMap.get("oppo"));
                        AdSettings.setThreeId(resultMap.get("three"));
                        final String channel=getString(R.string.channel);
                        // huawei and vivo follow closeAd when it is set, all others the "1.1" channel flag
                        AdSettings.adClosed = model.getCloseAd()==-1?
                                "1.1".equalsIgnoreCase(resultMap.get(getString(R.string.channel)))
                                :("huawei".equals(channel)||"vivo".equals(channel))?model.getCloseAd()==1
                                        :"1.1".equalsIgnoreCase(resultMap.get(getString(R.string.channel)));
                        AdSettings.vacation = model.getVacation();
                        // Here status "0" only forces vacation to 0; it does not touch adClosed.
                        if("0".equals(resultMap.get("status"))){
                            AdSettings.vacation = 0;
                        }

                        String meiZu = resultMap.get("meizu");
                        if ("1".equals(meiZu)) {
                            AdSettings.vacation = 1;
                        } else if ("2".equals(meiZu)) {
                            AdSettings.vacation = 2;
                        }

                        String baidu = resultMap.get("baidu");
                        if (!TextUtils.isEmpty(baidu)) {
                            try {
                                int min=Integer.parseInt(baidu);
                                AdActivity.adInterval = min * 60 * 1000;
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }

                    }else{
                        AdSettings.adClosed = model.getCloseAd()==1;
                    }
                }else {
                     AdSettings.adClosed = model.getCloseAd() == 1;
                 }
                onConfigLoaded();
             }

             @Override
             public void onComplete() {

             }

             @Override
             public void onError(Throwable e) {
                 if (retryCount > 2){
                     onConfigLoaded();
                 }else {
                     retryCount++;
                     loadConfigAndCheck();
                 }
             }
         });
    }

    /**
     * With no splash id there is nothing to show, so ads are closed before initAd runs. The 500 ms
     * delay is posted through a Handler on the current thread's looper.
     */
    private void onConfigLoaded() {
        if (TextUtils.isEmpty(AdSettings.getSplashId())){
            AdSettings.adClosed = true;
        }
        new Handler().postDelayed(() -> initAd(), 500);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initViews() {
        // Started again from the launcher icon while the app is already running
        if ((getIntent().getFlags()& Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)!=0){
            // Finishing here leaves the running task as it is, instead of starting the splash flow
            // again.
            finish();
            return;
        }
        // Clears the static ad timing and first-launch state kept on AdActivity, so this launch
        // counts as a fresh start.
        AdActivity.lastShowTime = 0;
        AdActivity.lastLoadTime = 0;
        AdActivity.firstLaunch = true;
        // Config key "1" or an empty splash id takes the request that also sets the app name and
        // ids.
        if ("1".equals(AdSettings.getConfigKey()) || TextUtils.isEmpty(AdSettings.getSplashId())){
            loadConfigAndCheck();
        }else{
            loadConfig();
        }
    }


    @Override
    public void finish() {
        super.finish();
        // Zero animations let the hand-off to MainActivity happen without a visible transition.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before any content view is set, so both window calls come
        // before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }


}
