/*
 * Handles replies to the VPN screen's requests by code. For the server list it parses the reply as
 * a JSON array, calls deletePanelProfiles, and adds one ServerProfile per element marked with
 * origin "panel", then refreshes the list whether or not parsing succeeded. A failed request with
 * code 1 refreshes the list from storage, and code 4 shows the reply text.
 */
package ui;

import android.util.Log;

import com.telnoro.xciptv.OpenVPNActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;

import httpclient.ErrorListener;
import httpclient.ResponseListener;
import httpclient.RequestError;
import model.ServerProfile;

/**
 * The VPN screen's request replies: 0 the panel's server list (stored in place of the servers an
 * earlier reply stored, then listed), 1 its failure (the stored list is shown), 4 the summary text.
 */
public final class VpnResponseListener implements ResponseListener, ErrorListener {

    private final OpenVPNActivity activity;
    private final int code;

    public VpnResponseListener(OpenVPNActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onResponse(Object response) {
        if (code == 4) {
            activity.txtSummary.setText(response.toString());
        } else if (code == 0) {
            try {
                JSONArray servers = new JSONArray(response.toString());
                // Deletion runs only after the reply parses as an array, so a malformed reply
                // keeps the old servers; a bad element midway stops the loop with the earlier ones
                // already added.
                activity.dbHelper.deletePanelProfiles();
                for (int i = 0; i < servers.length(); i++) {
                    JSONObject server = servers.getJSONObject(i);
                    ServerProfile row = new ServerProfile();
                    // Every public ServerProfile field is filled from the JSON key of the same
                    // name, or null when absent; origin is set after this loop, so it overrides
                    // any origin the reply carried.
                    for (Field field : ServerProfile.class.getFields()) {
                        field.set(row, server.optString(field.getName(), null));
                    }
                    row.origin = "panel";
                    activity.dbHelper.addProfile(row);
                }
            } catch (JSONException | IllegalAccessException e) {
                Log.d("VpnResponseListener", "server list: " + e);
            }
            activity.refreshProfileList();
        }
    }

    @Override
    public void onErrorResponse(RequestError error) {
        if (code == 1) {
            activity.refreshProfileList();
        }
    }
}
