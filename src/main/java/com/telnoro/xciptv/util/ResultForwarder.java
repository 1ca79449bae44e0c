/*
 * Turns an HTTP client's success and error callbacks into calls on the ActivityCallbacks held by a
 * RequestHolder. The holder's tag is passed back with each result so the receiver can tell
 * requests apart. A success hands the response, cast to String, to onSuccess. An error reports the
 * server's status code with a fixed encoded message, or code 0 with the error's own message when
 * no response arrived.
 */
package com.telnoro.xciptv.util;

import httpclient.NetworkResponse;
import httpclient.ErrorListener;
import httpclient.ResponseListener;
import httpclient.RequestError;

import android.util.Log;

import requests.RequestHolder;

import stringkit.StringDecoder;

public final class ResultForwarder implements ResponseListener, ErrorListener {

    public final RequestHolder holder;

    public ResultForwarder(RequestHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onErrorResponse(RequestError requestError) {
        RequestHolder holder = this.holder;
        String tag = StringDecoder.decode("ScKit-afb38c104618cf0193b82636647a7350", "ScKit-5121a635c4183039");
        // Any exception here, including a failed cast or one thrown by onError itself, is only
        // logged, so the client never sees it.
        try {
            NetworkResponse responseData = requestError.networkResponse;
            if (responseData != null) {
                // When a response exists, its status code is passed on as the error code and its data is read as the
                // body.
                int statusCode = responseData.statusCode;
                // Decodes the bytes with the platform default charset.
                String body = new String(responseData.data);
                Log.e(tag, StringDecoder.decode("ScKit-6114936517d6800f5d548fe1574271d08fac840fc6f8d2a8b6bae39471b350cb2023174739da23c46fbbf7b8670e7a94", "ScKit-5121a635c4183039") + body);
                // Stores the error body on the holder, where it stays after this callback returns.
                holder.lastBody = body;
                ((ActivityCallbacks) holder.callbacks).onError(statusCode, StringDecoder.decode("ScKit-dbf3a88f2239add22679dfe2d7bff3cf", "ScKit-0147b18f74e990c0"), (String) holder.tag);
            } else {
                Log.d(tag, StringDecoder.decode("ScKit-2966a312513be7123887e7348d28ebc21fccae008c2379e9a17ae3fa2a246c5465c5f8654dbf80927b8da509190a086d", "ScKit-0147b18f74e990c0"));
                String message = requestError.getMessage();
                ((ActivityCallbacks) holder.callbacks).onError(0, message, (String) holder.tag);
            }
        } catch (Exception e) {
            Log.d(tag, StringDecoder.decode("ScKit-2966a312513be7123887e7348d28ebc229a8673c965a0973f799cb14785548dc", "ScKit-0147b18f74e990c0"));
        }
    }

    @Override
    public final void onResponse(Object json) {
        // The cast is outside any try, so a non-String response throws ClassCastException back
        // into the client.
        String body = (String) json;
        RequestHolder holder = this.holder;
        ((ActivityCallbacks) holder.callbacks).onSuccess(body, (String) holder.tag);
    }
}
