/*
 * Keeps one banner at the bottom-centre of an AppActivity by trying a list of ad unit ids in turn.
 * loadBannerAd builds a fresh AdView for the id at the shared static index, adds it hidden to the
 * activity's content and starts a load. The listener's j callback removes that view, moves the
 * index on cyclically and calls loadBannerAd again. The r callback instead publishes the view and
 * id through AdStateManager and AdManager.map and resets the index to 0. All of this state is
 * static and shared across calls.
 */
package com.cocos.game;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class BannerAdManager {
    public static String Id;
    public static AdStateManager adStateManager = new AdStateManager();
    public static AdView mAdview;
    /**
     * Position in adUnitIds of the id being tried; it survives across calls, so a new loadBannerAd
     * call starts wherever the last chain left off.
     */
    public static int index = 0;
    public static void loadBannerAd(final String[] adUnitIds, final AppActivity activity){
        mAdview=new AdView(activity);
        mAdview.setAdSize(AdSize.i);
        // adUnitIds must be non-empty and index must be below its length, otherwise this throws
        // ArrayIndexOutOfBoundsException before any view is built.
        Id = adUnitIds[index];
        Log.i("TAG", "loadBannerAd: " + index);
        mAdview.setAdUnitId(Id);
        AdRequest adRequest = new AdRequest.Builder().c();


//      新建一个广告的容器，放在Activity上去
        mAdview.loadAd(adRequest);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM |Gravity.CENTER_HORIZONTAL;
        activity.addContentView(mAdview, layoutParams);
        // The view goes into the layout hidden; nothing in this class makes it visible.
        mAdview.setVisibility(View.GONE);
        mAdview.setAdListener(new AdListener() {
            @Override
            public void h() {
                super.h();
            }
            //加载失败
            @Override
            public void j(LoadAdError loadAdError) {
                // Reached with a LoadAdError; the rest of this method retries with the next id in
                // the array.
                Log.i("TAG", "loadBannerAd: "+loadAdError);
                // The failed view leaves the layout before the next id's view is added.
                ((ViewGroup) mAdview.getParent()).removeView(mAdview);
                mAdview.a();
                // The index wraps, so with three ids it runs 0, 1, 2, 0, and retries carry on
                // without a pause for as long as every id keeps failing.
                if(index < adUnitIds.length - 1){
                    index++;

                }else{
                    index = 0;
                }
                loadBannerAd(adUnitIds,activity);

                super.j(loadAdError);
            }

            @Override
            public void m() {
                super.m();
            }

            @Override
            public void q0() {
                if(mAdview!=null){
                    // The q0 event carries the id, the adapter string from the response info (or
                    // "" when there is none) and the fixed tag "banner".
                    MyApplication.setevent(AdManager.djad,new String[]{"dyadurl","sradurl","wzadurl"},new String[]{Id,mAdview.getResponseInfo()==null?"":mAdview.getResponseInfo().a(),"banner"});
                }
                super.q0();
            }

            @Override
            public void r() {
                // r hands the loaded view and its id to shared state, clears the loader flag and
                // files adStateManager under "banner", so other code can find this banner.
                AdStateManager.adView = mAdview;
                AdStateManager.id = Id;
                AdStateManager.loader = false;
                AdManager.map.put("banner",adStateManager);
                // A reset to 0 makes the next loadBannerAd chain begin again with the first id.
                index = 0;
                if(mAdview!=null){
                    // Paid events from this view are tagged with the adapter string and ad unit id
                    // read at this point.
                    AdMobListener adMobListener = new AdMobListener();
                    adMobListener.mediationAdapterClassName = mAdview.getResponseInfo()==null?"":mAdview.getResponseInfo().a();
                    adMobListener.adUnid = Id;
                    mAdview.setOnPaidEventListener(adMobListener);
                }
                if(mAdview!=null) {
                    MyApplication.setevent(AdManager.ppad, new String[]{"dyadurl", "sradurl", "wzadurl"}, new String[]{Id, mAdview.getResponseInfo() != null ? mAdview.getResponseInfo().a() : "", "banner"});
                }
                super.r();
            }

            @Override
            public void s() {
                super.s();
            }

            @Override
            public void w() {
                super.w();
            }
        });
    }
}
