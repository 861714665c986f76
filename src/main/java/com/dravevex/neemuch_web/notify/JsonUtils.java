/*
 * Networking and display helpers. getJSONString performs a GET and returns the body as text, or
 * null on any non-200 status or exception. isNetworkAvailable reports whether any network is
 * connected, and GetJSON uses it to choose its error message. getScreenWidth is the only instance
 * method and relies on the context given to the constructor.
 */
package com.dravevex.neemuch_web.notify;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Display;
import android.view.WindowManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class JsonUtils {

	public static String getJSONString(String url) {
		String json = null;
		HttpURLConnection con = null;
		try {
			con = (HttpURLConnection) (new URL(url)).openConnection();
			if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
				InputStream is = con.getInputStream();

				ByteArrayOutputStream os = new ByteArrayOutputStream();

				// Reads one byte at a time until read returns -1 at end of stream.
				for (int data; (data = is.read()) != -1;) {
					os.write(data);
				}

				byte[] bytes = os.toByteArray();
				// Decoded with the platform default charset.
				json = new String(bytes);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (con != null) {
				con.disconnect();
			}
		}
		return json;
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		// A missing connectivity service counts as offline.
		if (cm == null)
			return false;

		NetworkInfo[] infoAvailableNetworks = cm.getAllNetworkInfo();

		if (infoAvailableNetworks != null) {
			for (int i = 0; i < infoAvailableNetworks.length; i++) {
				// Returns at the first network in CONNECTED state; a null array or no match falls
				// through to false.
				if (infoAvailableNetworks[i].getState() == NetworkInfo.State.CONNECTED)
					return true;
			}
		}

		return false;
	}

	public int getScreenWidth() {
		WindowManager wm = (WindowManager) _context
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();

		@SuppressWarnings("deprecation")
		int width = display.getWidth();

		return width;
	}

	private Context _context;

	public JsonUtils(Context context) {
		_context = context;
	}

}
