package http;

import java.util.Collections;

import httpclient.HttpRequest;
import requests.TextRequest;

/** Stands in for the shrunk HTTP library's request queue: each added request is sent at once. */
public class HttpQueue {

    public void add(TextRequest request) {
        HttpRequest.send("GET", request.url, null, Collections.emptyMap(), request.listener, request.errorListener);
    }
}
