package app.store;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for the app store's billing service on the device, which no registry serves. It
 * answers each purchase on the main looper: unpaid (a null token), unless a test's own call to
 * setPaid has made it pay, when the token is made from the request.
 */
public class AppStore {

	public interface PurchaseListener {
		void onPurchased(String skuId, String token);
	}

	private static boolean paid;
	private static int orders;

	public static void setPaid(boolean value) {
		paid = value;
	}

	public static void connect(String channel) {
		Log.i("store_stub", "connected, channel " + channel);
	}

	public static void purchase(String skuId, String type, PurchaseListener listener) {
		Log.i("store_stub", "purchase asked: " + skuId + " (" + type + ")");
		String token = paid ? type + "." + skuId + "." + ++orders : null;
		new Handler(Looper.getMainLooper()).post(() -> listener.onPurchased(skuId, token));
	}
}
