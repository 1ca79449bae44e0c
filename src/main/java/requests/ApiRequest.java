package requests;

import android.content.Context;

import com.telnoro.xciptv.util.ActivityCallbacks;
import com.telnoro.xciptv.util.ResultForwarder;

import java.util.Collections;

import httpclient.HttpRequest;

/**
 * A GET whose body text is handed to the callbacks' onSuccess, or whose failure goes to onError,
 * each with the tag given here. The request is sent on construction.
 */
public class ApiRequest {

    public ApiRequest(Context context, ActivityCallbacks callbacks, String tag, String url) {
        ResultForwarder forwarder = new ResultForwarder(new RequestHolder(callbacks, tag));
        HttpRequest.send("GET", url, null, Collections.emptyMap(), forwarder, forwarder);
    }
}
