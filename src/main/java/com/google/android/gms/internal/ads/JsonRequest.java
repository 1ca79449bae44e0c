package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import network.UpdateListener;

import org.json.JSONException;
import org.json.JSONObject;

import httpclient.HttpRequest;
import httpclient.NetworkResponse;
import httpclient.ErrorListener;
import httpclient.ResponseListener;
import httpclient.RequestError;

/**
 * A JSON request, sent on construction: method 1 posts the body, any other method is a GET. The
 * user name and password go in a basic authorization header. The reply object goes to the
 * listener's onResponse, a failure to its onRequestError, each with the tag given here.
 */
public final class JsonRequest implements ResponseListener, ErrorListener {

    public static final int POST = 1;

    private final UpdateListener listener;
    private final String tag;

    public JsonRequest(int method, Context context, UpdateListener listener, String tag, String url,
                JSONObject body, String user, String pass) {
        this.listener = listener;
        this.tag = tag;
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        headers.put("Accept", "application/json");
        if (user != null && pass != null) {
            String credentials = user + ":" + pass;
            headers.put("Authorization", "Basic " + Base64.encodeToString(credentials.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        }
        boolean post = method == POST;
        HttpRequest.send(post ? "POST" : "GET", url, post && body != null ? body.toString() : null, headers, this, this);
    }

    @Override
    public void onResponse(Object response) {
        try {
            listener.onResponse(new JSONObject((String) response), tag);
        } catch (JSONException e) {
            listener.onRequestError(0, e.getMessage(), tag);
        }
    }

    @Override
    public void onErrorResponse(RequestError error) {
        NetworkResponse response = error.networkResponse;
        listener.onRequestError(response != null ? response.statusCode : 0, error.getMessage(), tag);
    }
}
