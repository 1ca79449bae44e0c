/*
 * Fetches a JSON description through ApiRequest and uses only the first entry of its data list.
 * The name field is stored in SharedPreferences. The logo, background and ads paths are joined to
 * a base string and passed, in that order, to Down for downloading. fetchDataAndDownloadImages
 * first replaces the process-wide HTTPS socket factory and then starts the request. The result
 * arrives in a callback, which either logs a failure marker or hands the text to
 * processApiResponse. Errors are logged and never rethrown.
 */
package com.telnoro.xciptv;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;

import java.security.SecureRandom;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import stringkit.StringDecoder;

public class Api {
    private Context context;
    private static String API_URL = StringDecoder.decode("ScKit-44f77326208546f2276185be2ae84250a7ebabcc6f00310978c5b9c2f9d25708",
            "ScKit-9277eac554a0f9f3");

    public Api(Context context) {
        this.context = context;
    }

    /**
     * The socket factory installed here becomes the default for every HttpsURLConnection the
     * process opens afterwards, not only this request.
     */
    public void fetchDataAndDownloadImages() {
        // TLS context of the app's protocol, with the platform's certificate and host checks
        installTlsContext();
        ApiRequest apiRequest = new ApiRequest();
        ApiRequest.ApiResponse callback = new ApiRequest.ApiResponse() {
            @Override
            public void onResponse(String response) {
                // A response equal to this decoded marker is treated as a failure and logged; any
                // other text goes on to parsing.
                if (!response.equals(StringDecoder.decode("ScKit-29dfb3be97643a81a9d268497223a710",
                        "ScKit-eabef2a580bd91ca"))) {
                    processApiResponse(response);
                } else {
                    Log.e(StringDecoder.decode("ScKit-2c5a470477ba4a4420a72f5d9e511678a40ba81ba871b4e191f94176a0f935f5",
                            "ScKit-eabef2a580bd91ca"),
                            StringDecoder.decode("ScKit-1d59ddea341ba37d6125a0daafad588e411ee9ac0ed8ae18cb95567ba3fd511f",
                            "ScKit-12a4503814222f04"));
                }
            }
        };
        // Returns without waiting, because the result is delivered later through the callback.
        apiRequest.execute(StringDecoder.decode("ScKit-6412436588ba6ed18b524ea0b84b9367805263132f9e703d2882dd3fafe374604abf496805205886cc0102c4735b6703",
                "ScKit-2cf912f9c91a2107"), callback);
    }

    private void processApiResponse(String jsonResponse) {
        String baseUrl = StringDecoder.decode("ScKit-6412436588ba6ed18b524ea0b84b93674147f9d0c4f808a3243128304ee36f7c",
                "ScKit-2cf912f9c91a2107");
        try {
            Gson gson = new Gson();
            // Gson fills fields by matching their names to JSON keys, leaving absent ones null or
            // zero; malformed JSON throws and is caught below.
            ApiResponse apiResponse = gson.fromJson(jsonResponse, ApiResponse.class);
            // An empty or missing list means nothing is saved and nothing is downloaded.
            if (apiResponse != null && apiResponse.data != null && !apiResponse.data.isEmpty()) {
                // Indexes fix the order Down receives: 0 logo, 1 background, 2 ads.
                String[] JSON_URLS = new String[3];
                // Getting the logo, name, background and ads from the first data entry
                String imgUrl = apiResponse.data.get(0).logo;
                String logoname = apiResponse.data.get(0).name;
                String imgbg = apiResponse.data.get(0).background;
                String imgads = apiResponse.data.get(0).ads;
                saveName(logoname);
                // Constructing the URLs
                JSON_URLS[0] = baseUrl + imgUrl;
                JSON_URLS[1] = baseUrl + imgbg;
                JSON_URLS[2] = baseUrl + imgads;

                // Start downloading the images
                Down down = new Down(context, JSON_URLS);
                // Started without waiting for completion, and Down receives the same context this
                // Api was built with.
                down.execute();
            }
        } catch (Exception e) {
            // This also catches runtime exceptions from building the URLs or starting Down, not
            // only parse errors.
            String errorMessage = StringDecoder.decode("ScKit-c190f385186e4b4a6c6881b5a133e9645fc5acf2d8dce2f5fb46299f4377d713795f3795612d1af4817d3921b2b23e5b",
                    "ScKit-2cf912f9c91a2107") + e.getMessage();
            Log.e(StringDecoder.decode("ScKit-15554811212eb31790ae78269ac585ee80b1331abdf6fc11808b7bb763ee582b",
                    "ScKit-2cf912f9c91a2107"), errorMessage);
        }
    }

    private void saveName(String name) {
        // apply writes the value asynchronously, and a null name removes the key instead of
        // storing a value.
        SharedPreferences sharedPreferences = context.getSharedPreferences(StringDecoder.decode("ScKit-ac37e8f0bb74a438c3b5a6c36192763d",
                "ScKit-2cf912f9c91a2107"), Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(StringDecoder.decode("ScKit-09976ba14873dda104eb6ef768ca3340",
                "ScKit-2cf912f9c91a2107"), name).apply();
        String message = StringDecoder.decode("ScKit-80447b1e2839a1e4fed85e0aeb53c2c6",
                "ScKit-2cf912f9c91a2107") + name;
        Log.d(StringDecoder.decode("ScKit-15554811212eb31790ae78269ac585ee80b1331abdf6fc11808b7bb763ee582b",
                "ScKit-2cf912f9c91a2107"), message);
    }

    /**
     * Field names must match the JSON keys exactly, because Gson maps them by reflection.
     */
    private static class ApiResponse {
        int code;
        String msg;
        List<ApiData> data;

        static class ApiData {
            String logo;
            String name;
            String background;
            String ads;
        }
    }

    private void installTlsContext() {
        try {
            // If the decoded protocol name is unsupported, getInstance throws, and the catch below
            // leaves the previous default factory in place.
            SSLContext sslContext = SSLContext.getInstance(StringDecoder.decode("ScKit-e92a38ea7a339b91544112c9e18a1d24",
                    "ScKit-9277eac554a0f9f3"));
            // No trust managers given: the platform's certificate checks apply, and host names
            // keep the platform's verifier.
            sslContext.init(null, null, new SecureRandom());
            // A static setter, so it affects every later HttpsURLConnection in the process.
            HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
