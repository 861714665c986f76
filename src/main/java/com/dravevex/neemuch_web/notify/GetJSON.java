/*
 * Sends a form POST to a URL on a background thread and hands the response text to a JSONListener
 * on the UI thread. doInBackground reads the whole body line by line and returns it, or stores an
 * error message and returns null. onPostExecute then passes a non-null body to onJSONReceived and
 * null to onError. The error field is the only state carried between those two steps.
 */
package com.dravevex.neemuch_web.notify;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

public class GetJSON extends AsyncTask<Void, String, String> {

	/**
	 * Static, so every GetJSON task reuses this one client.
	 */
	private static final HttpClient HTTP_CLIENT = new DefaultHttpClient();

	JSONListener jListener;
	String error,url;
	List<NameValuePair> parameters;

    public GetJSON(String url, JSONListener listener, List<NameValuePair> parameters) {
        super();
		jListener = listener;
		this.url = url;
		error = null;
		this.parameters = parameters;

	}

	@Override
	protected String doInBackground(Void... params) {

        HttpPost request = new HttpPost(url);
        String JSON = null;

        try {

            // With null parameters the POST is sent without a body.
            if(parameters != null)
            request.setEntity(new UrlEncodedFormEntity(parameters));

            // execute the request and catch errors
            HttpResponse response = HTTP_CLIENT.execute(request);

            HttpEntity responseEntity = response.getEntity();
            // Without an entity, JSON stays null and no exception occurs, so onError receives the
            // null error set in the constructor.
            if (responseEntity != null)
            {
                // using response entity to extract the returned content
                InputStream in = responseEntity.getContent();

                // Read the content stream
                InputStreamReader is = new InputStreamReader(in);
                BufferedReader br = new BufferedReader(is);

                // build the string
                StringBuilder sb = new StringBuilder();

                String inputLine = "";

                while ((inputLine = br.readLine()) != null) {
                    // readLine drops line terminators, so each line gets a newline back; any
                    // non-empty result ends with one.
                    sb.append(inputLine + "\n");
                }

                in.close();

                // return result string
                JSON = sb.toString();
            }


        } catch (Exception e) {
            error = e.getMessage();

            // Whenever no network reports itself connected, this message replaces the exception's
            // own.
            if(!JsonUtils.isNetworkAvailable(NewsApp.getInstance())){
                error = "No internet connection!";
            }

            e.printStackTrace();

        }

		return JSON;

	}


	@Override
	protected void onPostExecute(String response) {
		// With no listener the result is simply dropped.
		if (jListener == null)
			return;

		if (response == null)
			jListener.onError(error);
		else {

			jListener.onJSONReceived(response);
            Log.e(url,response);
        }

	}

}
