// Stand-in for the Play Store's billing service (not to be had here): the binder that the served
// billing client 4.0.0 binds to, answering its calls on the service's AIDL protocol. It answers
// unpaid: billing is supported, each asked product exists (its id as title, a placeholder price),
// nothing is owned, and a buy is refused as "billing unavailable" (no payment can be made here);
// the buy requests are kept in buyRequests. The host (the start command, a test) installs it as
// com.android.vending's service; nothing in the app names it.
package standin;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class BillingServiceStandIn extends Binder {
    public static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";
    public static final String BIND_ACTION = "com.android.vending.billing.InAppBillingService.BIND";
    public static final String PACKAGE = "com.android.vending";

    private static final int OK = 0;
    private static final int BILLING_UNAVAILABLE = 3;
    private static final int ITEM_NOT_OWNED = 8;

    public final List<String> buyRequests = new ArrayList<>();

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        data.enforceInterface(DESCRIPTOR);
        data.readInt(); // the API version
        switch (code) {
            case 1: // isBillingSupported(api, package, type)
                read(data, 2, 0);
                return answer(reply, OK);
            case 10: // isBillingSupportedExtraParams(api, package, type, extras)
                read(data, 2, 1);
                return answer(reply, OK);
            case 2: // getSkuDetails(api, package, type, skus)
            case 901: { // getSkuDetailsExtraParams(api, package, type, skus, extras)
                Object[] args = read(data, 2, code == 2 ? 1 : 2);
                return answer(reply, skuDetails((String) args[1], (Bundle) args[2]));
            }
            case 3: // getBuyIntent(api, package, sku, type, payload)
            case 8: // getBuyIntentExtraParams(api, package, sku, type, payload, extras)
            case 801: { // getBuyIntentToReplaceSkus-style (api, package, sku, type, extras)
                Object[] args = code == 3 ? read(data, 4, 0) : code == 8 ? read(data, 4, 1) : read(data, 3, 1);
                buyRequests.add((String) args[1]);
                Bundle answer = response(BILLING_UNAVAILABLE);
                answer.putString("DEBUG_MESSAGE", "No payment can be made here");
                return answer(reply, answer);
            }
            case 4: // getPurchases(api, package, type, token)
            case 11: // getPurchasesExtraParams(api, package, type, token, extras)
            case 9: // getPurchaseHistory(api, package, type, token, extras)
                read(data, 3, code == 4 ? 0 : 1);
                return answer(reply, noPurchases());
            case 5: // consumePurchase(api, package, token)
                read(data, 2, 0);
                return answer(reply, ITEM_NOT_OWNED);
            case 12: // consumePurchaseExtraParams(api, package, token, extras)
            case 902: // acknowledgePurchaseExtraParams(api, package, token, extras)
                read(data, 2, 1);
                return answer(reply, response(ITEM_NOT_OWNED));
            default:
                return false;
        }
    }

    private static Object[] read(Parcel data, int strings, int bundles) {
        Object[] args = new Object[strings + bundles];
        for (int i = 0; i < strings; i++) {
            args[i] = data.readString();
        }
        for (int i = strings; i < args.length; i++) {
            args[i] = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
        }
        return args;
    }

    private static Bundle response(int code) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", code);
        return bundle;
    }

    private static Bundle skuDetails(String type, Bundle skus) {
        ArrayList<String> details = new ArrayList<>();
        for (String sku : skus.getStringArrayList("ITEM_ID_LIST")) {
            try {
                details.add(new JSONObject().put("productId", sku).put("type", type).put("title", sku)
                        .put("description", "").put("price", "0.99 USD").put("price_amount_micros", 990000)
                        .put("price_currency_code", "USD").toString());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        Bundle bundle = response(OK);
        bundle.putStringArrayList("DETAILS_LIST", details);
        return bundle;
    }

    private static Bundle noPurchases() {
        Bundle bundle = response(OK);
        bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<>());
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>());
        bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>());
        return bundle;
    }

    private static boolean answer(Parcel reply, int value) {
        reply.writeNoException();
        reply.writeInt(value);
        return true;
    }

    private static boolean answer(Parcel reply, Bundle value) {
        reply.writeNoException();
        reply.writeInt(1);
        value.writeToParcel(reply, 0);
        return true;
    }
}
