package session;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.internal.ads.JsonRequest;
import com.google.android.gms.internal.ads.DialogHelpers;
import com.telnoro.xciptv.encryption.Encrypt;

import data.AccountDatabase;

import models.SavedAccount;

import network.UpdateListener;

import stringkit.StringDecoder;

/**
 * Signs in again after the panel refused a request: the saved account's login request, as the
 * login screen builds it; the reply, with the account's current user name and password, goes to
 * the listener under the credential tag the film screen waits for.
 */
public final class SessionHelper {

    private SessionHelper() {}

    public static void handleUnauthorized(Activity activity, Context context, UpdateListener listener) {
        SavedAccount account;
        try (AccountDatabase accounts = new AccountDatabase(context, 0)) {
            account = DialogHelpers.findSavedAccount(StringDecoder.decode("ScKit-fd34beb263e50e09f6ebff1c8cbb1377", "ScKit-42fd60c12fd38512"),
                    StringDecoder.decode("ScKit-4f33b9799f25b21680e5cd427e784e32", "ScKit-42fd60c12fd38512"), accounts);
        }
        String user = Encrypt.decrypt(account.username);
        String password = Encrypt.decrypt(account.password);
        String url = Encrypt.decrypt(account.extra)
                + StringDecoder.decode("ScKit-0916a3975bc6a568a9b894e19bb09a07aee732cdb2e451ef8106088f91ddab8b", "ScKit-f596c8789322d4cc") + user
                + StringDecoder.decode("ScKit-744052f5756ea7db093924da70493357", "ScKit-f596c8789322d4cc") + password;
        new JsonRequest(0, context, listener, StringDecoder.decode("ScHjb-s478b9r420yx54e9d3e63o8x93g0lxv9", "ScKit-fa150d1171902b32"),
                url, null, user, password);
    }
}
