/*
 * Loads AdMob native ads through an AdLoader, rotating through ad unit ids on failure, and moves a
 * shared FrameLayout on or off screen. loadNativeAd stores the container in navRoot and builds
 * mAdLoader but does not send a request; the caller starts it with mAdLoader.loadAd. A delivered
 * NativeAd is kept in mnativeAd, the loader state is published in AdManager.map under "native",
 * and the game is told the outcome through cc.APK.ADNATIVE. disPlayANativeAd inflates native_xml,
 * fills it from an ad and places it in a container. showNativeAd and closeNativeAd shift navRoot
 * by its bottom margin on the UI thread.
 */
package com.cocos.game;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.mi.cutebird1.R;

public class NativeAdManager {
    /**
     * Rebuilt by each loadNativeAd call. The failure handler reads this field, so it loads
     * whichever loader was built last.
     */
    public static AdLoader mAdLoader = null;
    /**
     * Latest ad delivered to the loader. showNativeAd and closeNativeAd do nothing while it is
     * null.
     */
    public static NativeAd mnativeAd = null;
    /**
     * View created by the last disPlayANativeAd call.
     */
    public static NativeAdView mAdView;
    public static AdStateManager adStateManager=new AdStateManager();
    /**
     * Next position in adIds. It is 0 after a success or once the rotation wraps.
     */
    public static int index=0;
    /**
     * Container recorded by loadNativeAd and repositioned by showNativeAd and closeNativeAd, so
     * loadNativeAd must run before either of them.
     */
    public static FrameLayout navRoot;
    public static int now, last;
    /**
     * Unit id of the latest loader, reported in the Adjust events.
     */
    public static String Id;
    public static void closeNativeAd(){
        Log.i("TAG", "closeNativeAd: "+mAdView);
        // Nothing moves until an ad has been delivered. The layout change runs on AdManager.mAct's
        // UI thread because it touches views.
        if(mnativeAd!=null){
            AdManager.mAct.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Push the native ad container off screen.
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                            Gravity.CENTER);
                    // Offset used to hide the container. showNativeAd uses -260 with the same
                    // width, height and gravity.
                    params.bottomMargin = -1200;
                    navRoot.setLayoutParams(params);
                }
            });
        }
    }


    /**
     * Inflates native_xml without a parent, registers its icon, headline, body and call-to-action
     * views, fills them from nativeAd, and replaces all of root's children with the result.
     * Missing body, call-to-action or icon content makes that view INVISIBLE rather than GONE, so
     * the layout keeps its space.
     */
    public static void   disPlayANativeAd(ViewGroup root, NativeAd nativeAd) {

        LayoutInflater inflater =
                (LayoutInflater) root.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mAdView = (NativeAdView) inflater.inflate( R.layout.native_xml, null);
        mAdView.setIconView(mAdView.findViewById(R.id.icon_image_view));
        mAdView.setHeadlineView(mAdView.findViewById(R.id.ad_title_text_view));
        mAdView.setBodyView(mAdView.findViewById(R.id.body_text_view));
        mAdView.setCallToActionView(mAdView.findViewById(R.id.cta_button));
        View icon = mAdView.getIconView();
        View headline = mAdView.getHeadlineView();
        View body = mAdView.getBodyView();
        View callToAction =mAdView.getCallToActionView();
        if (mAdView.getHeadlineView() instanceof TextView) {
            ((TextView) headline).setText(nativeAd.e());
        }

        String bodyText=nativeAd.c();
        if (mAdView.getBodyView() instanceof TextView) {
            // A null or empty string hides the body. The text is set only when present, so a
            // hidden body keeps the layout's text.
            body.setVisibility(TextUtils.isEmpty(bodyText) ? View.INVISIBLE : View.VISIBLE);
            if(!TextUtils.isEmpty(bodyText)) ((TextView) mAdView.getBodyView()).setText(bodyText);
        }

        String callToActionStr=nativeAd.d();
        if (mAdView.getCallToActionView() instanceof TextView) {
            callToAction.setVisibility(TextUtils.isEmpty(callToActionStr) ? View.INVISIBLE : View.VISIBLE);
            if(!TextUtils.isEmpty(callToActionStr)) ((TextView) mAdView.getCallToActionView()).setText(callToActionStr);
        }

        NativeAd.Image iconImage=nativeAd.getIcon();
        if (mAdView.getIconView() instanceof ImageView) {
            // A missing icon leaves the view INVISIBLE with whatever drawable it had after
            // inflation.
            boolean isIconNull=iconImage==null;
            icon.setVisibility(isIconNull ? View.INVISIBLE : View.VISIBLE);
            if(!isIconNull){
                Drawable d=iconImage.getDrawable();
                ((ImageView) icon).setImageDrawable(d);
            }

        }
        // The view is bound to the ad after its children are filled and before it is added to
        // root.
        mAdView.setNativeAd(nativeAd);


        // root ends with this ad view as its only child.
        root.removeAllViews();
        root.addView(mAdView);
    }

    public static void loadNativeAd(final String [] adIds, final AppActivity activity, FrameLayout root){
        // index is read first, so adIds must be non-empty and index within its bounds.
        Id=adIds[index];
        navRoot=root;
        Log.i("TAG", "onAdLoadedmAdLoader: "+Id);

        final AdLoader.Builder builder = new AdLoader.Builder(activity, Id);
        // OnLoadedListener implementation.
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                Log.i("TAG", "onAdLoadedmAdLoader: "+nativeAd);
                // An ad that arrives after the activity is destroyed goes to nativeAd.a() and is
                // not stored.
                if (activity.isDestroyed()) {
                    nativeAd.a();
                    return;
                }
                // Stored as soon as it arrives, and showNativeAd checks only this field.
                mnativeAd=nativeAd;
                AdMobListener incomeListener = new AdMobListener();
                incomeListener.mediationAdapterClassName = nativeAd.getResponseInfo() == null ? "" : nativeAd.getResponseInfo().a();
                incomeListener.place = nativeAd.i();
                nativeAd.setOnPaidEventListener(incomeListener);
            }
        });
        mAdLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Move on to the next ad unit id and load again; after the last one, stop and
                // start from the first id on the next load.
                index = index < adIds.length - 1 ? index + 1 : 0;
                Log.i("TAG", "onAdLoadedmAdLoader: "+adIds);

                // The game is told of each failed attempt. A chain through three failing ids posts
                // cc.APK.ADNATIVE(0) three times before stopping.
                CocosHelper.runOnGameThread(new Runnable() {
                    @Override
                    public void run() {
                        CocosJavascriptJavaBridge.evalString("cc.APK.ADNATIVE(0)");
                    }
                });

                // index is 0 only after wrapping, which ends the chain. The recursive call
                // rebuilds mAdLoader with the new id, and the loadAd that follows sends the
                // request on that new loader.
                if (index != 0) {
                    NativeAdManager.loadNativeAd(adIds,activity,root);
                    mAdLoader.loadAd(new AdRequest.Builder().build());
                }
                super.onAdFailedToLoad(loadAdError);
            }

            @Override
            public void q0() {
                // Sends the AdManager.djad report, skipped if no ad has been stored yet.
                if(mnativeAd!=null){
                    String[] keys = new String[]{"dyadurl","sradurl","wzadurl"};
                    String adapter = mnativeAd.getResponseInfo() == null ? "" : mnativeAd.getResponseInfo().a();
                    String[] values = new String[]{Id,adapter,"native"};
                    MyApplication.setevent(AdManager.djad,keys,values);
                }
                super.q0();

            }

            @Override
            public void r() {
                // Tells the game an ad is ready, then stores the loader under "native" and resets
                // index to 0.
                CocosHelper.runOnGameThread(new Runnable() {
                    @Override
                    public void run() {
                        CocosJavascriptJavaBridge.evalString("cc.APK.ADNATIVE(1)");
                    }
                });
                // The published manager holds the loader, not the NativeAd, which stays in
                // mnativeAd.
                adStateManager.mAdLoader=mAdLoader;
                Log.i("TAG", "onAdLoadedmAdLoader: "+mAdLoader);
                adStateManager.loader = false;
                adStateManager.id = Id;
                index=0;
                AdManager.map.put("native",adStateManager);

                if(mnativeAd!=null){
                    String[] keys = new String[]{"dyadurl","sradurl","wzadurl"};
                    String adapter = mnativeAd.getResponseInfo() == null ? "" : mnativeAd.getResponseInfo().a();
                    String[] values = new String[]{Id,adapter,"native"};
                    // The load report uses the AdManager.ppad token with the unit id, the adapter
                    // name and the label "native".
                    MyApplication.setevent(AdManager.ppad,keys,values);
                }
                super.r();
            }


            @Override
            public void m() {
                super.m();
            }

            @Override
            public void s(){
                super.s();
            }

            @Override
            public void w() {
                super.w();
            }
        }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();
    }

    public static void showNativeAd(){
        if(mnativeAd!=null){
            AdManager.mAct.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                            Gravity.CENTER);
                    // Shown position: a -260 bottom margin with centered gravity, against -1200 in
                    // closeNativeAd.
                    params.bottomMargin = -260;
                    navRoot.setLayoutParams(params);
                }
            });
        }
    }
}
