/*
 * Wraps the Play Billing client for four one-time "inapp" products and reports prices and results
 * to the Cocos JS layer. init builds the client with a purchase-update listener and connects; on a
 * zero setup code, checkPay loads product details into mPaySkuDetailsList and sends a price string
 * to cc.APK.InternalPurchaseCoinNum, while checkPayState consumes any purchases already owned.
 * showPay goes through postPay to launch the billing flow for product "a00"+index. Purchases come
 * back through handlePayPurchase to be acknowledged, then checkPayState consumes them and notifies
 * pay_listen, which showPay maps to cc.APK.IPResult(1) or (0). init must run first, because mAct
 * and mBillingClient start out null.
 */
package com.cocos.game;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DingYueManager {

    /**
     * Price string handed to JS; it keeps this default until a details response replaces it with
     * the first product's price.
     */
    public static String Coin = "$0.99";
    private final String TAG = "DingYueManager";
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static DingYueManager mDYManager = null;
    private Activity mAct;
    private PurchasesUpdatedListener mPurchasesUpdatedListener = null;
    private BillingClient mBillingClient = null;


    private DyResultListen dy_listen = null;


    public static DingYueManager getInstance() {
        if (mDYManager == null) {
            mDYManager = new DingYueManager();
        }
        return mDYManager;
    }

    private List<SkuDetails> mPaySkuDetailsList = new ArrayList<>();
    /**
     * Product ids queried by checkPay; getPaySku rebuilds them as "a00"+index, so only indexes 1
     * to 4 select one of these.
     */
    private final ArrayList<String> pay_id = new ArrayList<>(Arrays.asList(
            "a001", "a002",
            "a003", "a004"));
    private int pay_index = 0;
    /**
     * Callback of the latest postPay; each call replaces it, so acknowledge, consume and update
     * outcomes go only to the most recent caller.
     */
    private DyResultListen pay_listen = null;
    private List<DYInfo> payInfos = new ArrayList<>();

    public void checkPay() {

        // Uses mBillingClient, so this needs init to have run; it is called from startConnection
        // once setup reports code 0.
        SkuDetailsParams.Builder params = SkuDetailsParams.c();


        params.setSkusList(pay_id);

        params.setType("inapp");

        mBillingClient.querySkuDetailsAsync(params.a(), new SkuDetailsResponseListener() {

            @Override
            public void onSkuDetailsResponse(BillingResult billingResult,
                                             List<SkuDetails> skuDetailsList) {
                // The list is stored even when it is null; postPay then returns without launching
                // a flow.
                mPaySkuDetailsList = skuDetailsList;
                Log.i(TAG, "onSkuDetailsResponse: " + skuDetailsList);
                // 处理商品详情列表.
                if (skuDetailsList != null) {
                    // payInfos is rebuilt on every non-null response rather than appended to.
                    payInfos = new ArrayList<>();
                    JSONArray arr = new JSONArray();
                    Log.i(TAG, "onSkuDetailsResponse:" + skuDetailsList.size());
                    for (int i = 0; i < mPaySkuDetailsList.size(); i++) {
                        DYInfo info = new DYInfo();
                        info.des = mPaySkuDetailsList.get(i).a();
                        info.price = mPaySkuDetailsList.get(i).b();
                        info.currency = mPaySkuDetailsList.get(i).c();

                        JSONObject pobj = new JSONObject();
                        try {
                            pobj.put("des", info.des);
                            pobj.put("price", info.price);
                            pobj.put("currency", info.currency);

                            arr.put(pobj);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        try {
                            // This always reads entry 0 of arr, so Coin becomes the first
                            // product's price on every pass, and JS receives that same price once
                            // per product (four calls for four products).
                            Coin = (String) arr.getJSONObject(0).get("price");

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                          CocosHelper.runOnGameThread(new Runnable() {
                              @Override
                              public void run() {
                                  String Str = Coin;
                                  // Quoting makes the value a JS string literal, e.g. $0.99
                                  // becomes cc.APK.InternalPurchaseCoinNum('$0.99').
                                  Str = "'" + Str + "'";
                                  String CoinStr = "cc.APK.InternalPurchaseCoinNum("+Str+")";
                                  CocosJavascriptJavaBridge.evalString(CoinStr);
                              }
                          });

                        payInfos.add(info);
                    }
                    if (payInfos.size() > 0) {
                        Log.d(TAG, arr.toString());
                    }
                } else {
                    // A null list triggers an immediate new query, repeated until a list arrives.
                    checkPay();
                }
            }
        });
    }

    public void checkPayState() {
        // Lists the "inapp" purchases the user already owns; each one is consumed below, which
        // lets the same product be bought again.
        mBillingClient.queryPurchasesAsync("inapp", new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(@NonNull BillingResult billingResult,
                                               @NonNull List<Purchase> list) {
                if (list != null) {
                    Log.e("DingYueManager", "checkPayState:" + list.size());
                    for (int i = 0; i < list.size(); i++) {
                        Purchase item = list.get(i);
                        // getNum on a string with no digits throws NumberFormatException, which
                        // would leave this callback before the purchases are consumed.
                        Log.e("DingYueManager", "checkPayState:" + getNum(item.e().get(0)));

                        // The value from item.c() is passed as the purchase token that identifies
                        // what to consume.
                        ConsumeParams.Builder consumeParams =
                                ConsumeParams.b()
                                        .setPurchaseToken(item.c());

                        ConsumeParams consumeParams_p = consumeParams.a();
                        ConsumeResponseListener listener = new ConsumeResponseListener() {
                            @Override
                            public void onConsumeResponse(BillingResult billingResult2, String s) {
                                // Only a zero code from billingResult2.b() notifies pay_listen;
                                // any other code is dropped without a callback.
                                if (billingResult2.b() ==
                                        0) {
                                    // When this runs from startConnection before any postPay,
                                    // pay_listen is null, so the purchase is consumed but JS gets
                                    // no IPResult.
                                    if (pay_listen != null) {
                                        pay_listen.onSucess();
                                    }
                                    //购买成功
                                }
                            }
                        };
                        mBillingClient.consumeAsync(
                                consumeParams_p,
                                listener);
                    }


                }
            }


        });
    }

    /**
     * Only index picks the product; id and name are not passed on.
     */
    static public void showPay(int id, String name, int index) {
        DingYueManager.getInstance().postPay(index, new DyResultListen() {
            @Override
            public void onSucess() {

                payResult(true);
            }

            @Override
            public void onFailed() {
                payResult(false);

            }


        });
    }
    public static void InternalPurchaseCoin(int ab){

    }

    /**
     * The outcome reaches JS on the game thread as cc.APK.IPResult(1) for success and IPResult(0)
     * for failure.
     */
    public static void payResult(boolean isScuess) {
        if (isScuess) {
            CocosHelper.runOnGameThread(new Runnable() {
                @Override
                public void run() {
                    int coinresult = 1;
                    CocosJavascriptJavaBridge.evalString("cc.APK.IPResult(" + coinresult + ")");
                }
            });
        } else {
            CocosHelper.runOnGameThread(new Runnable() {
                @Override
                public void run() {
                    CocosJavascriptJavaBridge.evalString("cc.APK.IPResult(0)");
                }
            });
        }
    }

    /**
     * Joins every number found in str and parses the result, e.g. "a003" gives "003" and then 3,
     * and "a1b2" gives 12.
     */
    int getNum(String str) {
        StringBuilder filteredStr = new StringBuilder();

        Pattern p = Pattern.compile("(\\d+(\\.\\d+)?)");//可以匹配数字的小数点
        Matcher m = p.matcher(str);
        while (m.find()) {
            filteredStr.append(m.group());
        }
        // A decimal match such as "1.5" or a string with no digits makes parseInt throw
        // NumberFormatException.
        int num = Integer.parseInt(filteredStr.toString());
        return num;
    }


    public SkuDetails getPaySku(int index) {
        // For example, index 2 looks for "a002", while index 10 builds "a0010", matches nothing
        // and returns null.
        String productId = "a00" + index;
        Log.e(TAG, productId);

        for (int i = 0; i < mPaySkuDetailsList.size(); i++) {
            SkuDetails temp = mPaySkuDetailsList.get(i);
            if (temp.d().equals(productId)) {
                return temp;
            }
        }
        return null;
    }


    /**
     * Same digit joining as getNum but parsed as a double, e.g. "$0.99" gives 0.99 and "1,299.00"
     * joins "1" and "299.00" into 1299.0.
     */
    Double getPrice(String str) {

        StringBuilder filteredStr = new StringBuilder();

        Pattern p = Pattern.compile("(\\d+(\\.\\d+)?)");//可以匹配数字的小数点
        Matcher m = p.matcher(str);
        while (m.find()) {
            filteredStr.append(m.group());
        }
        // No digits in str leaves an empty string, and parseDouble throws NumberFormatException.
        Double num = Double.parseDouble(filteredStr.toString());
        return num;
    }


    private boolean isStart = false;

    void handlePayPurchase(Purchase purchase) {
        // After a zero acknowledge code, checkPayState consumes the purchase and that consume step
        // is what reports success; any other code reports failure at once.
        AcknowledgePurchaseResponseListener ackPurchase = new AcknowledgePurchaseResponseListener() {
            @Override
            public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
                if (billingResult.b() == 0) {

                    checkPayState();

                } else {
                    if (pay_listen != null) {
                        pay_listen.onFailed();
                    }
                    //购买失败
                }
            }
        };

        // Purchases not in the PURCHASED state, and those for which f() is true, get no
        // acknowledgement and no listener call here.
        if (purchase.b() == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.f()) {
                // Acknowledge purchase.
                AcknowledgePurchaseParams.Builder acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.b()
                                .setPurchaseToken(purchase.c());
                AcknowledgePurchaseParams params_p = acknowledgePurchaseParams.a();
                mBillingClient.acknowledgePurchase(params_p, ackPurchase);
            }
        }
    }


    public void init(final Activity activity) {
        mAct = activity;

        // Routes every purchase update from the billing client; it is registered on the builder
        // below, so it exists before any flow can start.
        mPurchasesUpdatedListener = new PurchasesUpdatedListener() {

            @Override
            public void onPurchasesUpdated(@NonNull BillingResult billingResult, List<Purchase> list) {

                // A zero code with a null list falls through to the last branch and is reported as
                // a failure.
                if (billingResult.b() == 0
                        && list != null) {
                    for (Purchase purchase : list) {
                        handlePayPurchase(purchase);
                    }

                } else if (billingResult.b() == 1) {


                    // Code 1 also ends in onFailed; it differs from the last branch only in
                    // logging at info level.
                    Log.i(TAG, "onPurchasesUpdated:" + billingResult.b());
                    if (pay_listen != null) {
                        pay_listen.onFailed();
                    }
                } else {
                    if (pay_listen != null) {
                        pay_listen.onFailed();
                    }
                    Log.e(TAG, "onPurchasesUpdated:" + billingResult.b());
                }
            }
        };

        BillingClient.Builder billingClientBuilder = BillingClient.newBuilder(mAct);
        billingClientBuilder.setListener(mPurchasesUpdatedListener);
        billingClientBuilder.b();
        mBillingClient = billingClientBuilder.a();

        // This goes through the singleton, so init has to be called on the getInstance object for
        // the client built here to be the one that connects.
        DingYueManager.getInstance().startConnection();


    }

    public void postPay(int index, DyResultListen result_listen) {
        Log.e(TAG, "" + index);

        // The listener is replaced before the checks below, so even an early return takes over
        // from the previous caller.
        pay_index = index;
        pay_listen = result_listen;
        // When details are null or empty, neither listener method is called, so JS receives no
        // IPResult for this request.
        if (mPaySkuDetailsList == null) {
            return;
        }


        if (mPaySkuDetailsList.size() > 0) {
            final SkuDetails b = getPaySku(index);

            // The flow is launched on the UI thread; the code returned here is only logged, and
            // the real outcome comes through mPurchasesUpdatedListener.
            mAct.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    BillingFlowParams.Builder flowParams =
                            BillingFlowParams
                                    .a()
                                    .setSkuDetails(b);
                    BillingFlowParams params_p = flowParams.a();
                    BillingResult responseCode = mBillingClient.launchBillingFlow(mAct, params_p);
                    Log.d(TAG, "launchBillingFlow:" + responseCode.b());

                }
            });
        }

    }


    public void showMessage(final String str) {
        mAct.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mAct, str, Toast.LENGTH_SHORT).show();
            }
        });

    }

    public void startConnection() {
        Log.e(TAG, "startConnection");

        // Setup code 0 triggers both the details query and the cleanup of owned purchases; a
        // disconnection is only logged, with no reconnect here.
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                Log.i(TAG, "onBillingSetupFinished:" + billingResult.b());
                if (billingResult.b() == 0) {
                    checkPay();
                    checkPayState();
                    Log.i(TAG, "getConnectionState:" + mBillingClient.c());
                    //连接成功
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                Log.e(TAG, "onBillingServiceDisconnected");
            }
        });
    }


}
