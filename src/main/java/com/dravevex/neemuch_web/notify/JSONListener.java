/*
 * Callback pair through which GetJSON delivers either a response body or an error message.
 */
package com.dravevex.neemuch_web.notify;

public interface JSONListener {
	
	public void onJSONReceived(String result);
	public void onError(String error);

}
