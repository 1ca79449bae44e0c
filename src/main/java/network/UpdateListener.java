package network;

import org.json.JSONObject;

/** Receives the outcome of a JSON request, tagged with the tag the request was made with. */
public interface UpdateListener {

    void onResponse(JSONObject response, String tag);

    void onRequestError(int code, String message, String tag);
}
