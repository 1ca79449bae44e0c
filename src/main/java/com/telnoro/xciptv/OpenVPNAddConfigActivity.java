/*
 * Collects the settings for a new VPN profile. The form has text fields for name, server, file
 * path and password, a radio group whose default button starts checked, and a mode button whose
 * label and icon come from the static currentMode. applyMode shows or hides the auth and
 * certificate layouts for a mode, and onCreate calls it once with initialMode. Button and radio
 * actions live in OptionClickListener and ModeChangeListener, which receive this activity. The
 * file browser dialog opens through showFileBrowser, which onRequestPermissionsResult also calls
 * once request code 2 or 3 is granted.
 */
package com.telnoro.xciptv;

import ui.OptionClickListener;
import ui.ModeChangeListener;

import names.NameUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.telnoro.xciptv.util.Config;
import com.telnoro.xciptv.util.Methods;

import browser.ListItemClickListener;
import browser.FileBrowser;

import dialogs.DismissHandler;

import stringkit.StringDecoder;

public class OpenVPNAddConfigActivity extends Activity {

    public final OpenVPNAddConfigActivity activity = this;
    public FrameLayout certLayout, authLayout;
    public RadioGroup modeGroup;
    public RadioButton defaultRadio;
    public EditText nameInput, serverInput, pathInput, passwordInput;
    public Button browseButton, saveButton, storageButton, modeButton;
    public String userName, password, caPath, clientCertPath, keyPath;
    public ImageView modeIcon;
    /**
     * Decoded from the same arguments as applyMode's second test, the one that hides both optional
     * layouts.
     */
    public String initialMode = StringDecoder.decode("ScKit-f8084fb0d66aeff0f4b10b7faad02916", "ScKit-c44b970eaae00066");
    /**
     * Static, so the value outlives any one instance; onResume reads it each time the screen comes
     * back, picking up whatever was assigned while the activity was away.
     */
    public static String currentMode = StringDecoder.decode("ScKit-7cb116bf60dfd889d8633ece6ad52721", "ScKit-c44b970eaae00066");

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_vpn_add_config);
        ImageView logo = findViewById(R.id.logo);
        if (Methods.isPlayerMode(activity)) {
            logo.setBackgroundResource(R.drawable.logo_new);
        } else {
            logo.setBackgroundResource(R.drawable.logo);
        }
        browseButton = findViewById(R.id.browseButton);
        saveButton = findViewById(R.id.saveButton);
        storageButton = findViewById(R.id.storageButton);
        modeButton = findViewById(R.id.modeButton);
        modeIcon = findViewById(R.id.modeIcon);
        nameInput = findViewById(R.id.name_input);
        serverInput = findViewById(R.id.server_input);
        pathInput = findViewById(R.id.path_input);
        passwordInput = findViewById(R.id.password_input);
        certLayout = findViewById(R.id.certLayout);
        authLayout = findViewById(R.id.authLayout);
        modeGroup = findViewById(R.id.modeGroup);
        RadioButton udpRadio = findViewById(R.id.udpRadio);
        defaultRadio = findViewById(R.id.defaultRadio);
        RadioButton tcpRadio = findViewById(R.id.tcpRadio);
        // Checked before the change listener is attached at the end of onCreate, so this starting
        // state does not reach ModeChangeListener.
        defaultRadio.setChecked(true);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            storageButton.setVisibility(View.GONE);
            pathInput.setHint(StringDecoder.decode("ScKit-9f3c6a3f4ed63f71ac6effad9b3091a5e2f6025cbe4d4b06b12032179496df61", "ScKit-c44b970eaae00066"));
        }
        applyMode(initialMode);
        // The listener's index selects which button action it performs
        modeButton.setOnClickListener(new OptionClickListener(this, 0));
        browseButton.setOnClickListener(new OptionClickListener(this, 1));
        saveButton.setOnClickListener(new OptionClickListener(this, 2));
        storageButton.setOnClickListener(new OptionClickListener(this, 3));
        modeGroup.setOnCheckedChangeListener(new ModeChangeListener(this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onResume also runs after onCreate on first start, so the label and icon reflect
        // currentMode rather than initialMode.
        modeButton.setText(currentMode);
        // The drawable name is a fixed prefix plus the sanitized, lower-cased mode, looked up in
        // the package named by Config.BUNDLE_ID. getIdentifier returns 0 when no such resource
        // exists.
        String resourceName = StringDecoder.decode("ScKit-ad582e903233f3ebf7badf757d38a11c", "ScKit-afe4fd49b9605a31") + NameUtils.sanitize(currentMode).toLowerCase();
        int imageRes = activity.getResources().getIdentifier(resourceName, StringDecoder.decode("ScKit-7b0fc0b4972c5ea1b651d9d7488f7f01", "ScKit-afe4fd49b9605a31"), Config.BUNDLE_ID);
        modeIcon.setImageResource(imageRes);
    }

    /**
     * Recognises three decoded names: the first shows both layouts, the second hides both, and the
     * third shows only the certificate layout. Any other name leaves visibility unchanged, and a
     * null mode throws at the first equals.
     */
    public final void applyMode(String mode) {
        Log.d(StringDecoder.decode("ScKit-2490af00a9d24b28fdaab8110a99526a", "ScKit-c44b970eaae00066"), StringDecoder.decode("ScKit-e6cff7632037452d9ef982efbf1efc1e229ca197d2d1086026f0f4bd4599b573", "ScKit-c44b970eaae00066") + mode);
        if (mode.equals(StringDecoder.decode("ScKit-65d3a9f6e86a913c1a8c120a10f6b764", "ScKit-c44b970eaae00066"))) {
            authLayout.setVisibility(View.VISIBLE);
            certLayout.setVisibility(View.VISIBLE);
        } else if (mode.equals(StringDecoder.decode("ScKit-f8084fb0d66aeff0f4b10b7faad02916", "ScKit-c44b970eaae00066"))) {
            authLayout.setVisibility(View.GONE);
            certLayout.setVisibility(View.GONE);
        } else if (mode.equals(StringDecoder.decode("ScKit-ecbf912ebfef6a29297e660fe6a84f6f", "ScKit-c44b970eaae00066"))) {
            authLayout.setVisibility(View.GONE);
            certLayout.setVisibility(View.VISIBLE);
        }
    }

    // Opens a full-screen dialog listing the external storage directory
    public final void showFileBrowser() {
        // Builds a fresh browser on each call with no path selected; its activity, dialog and list
        // view are set before listDirectory fills the list.
        FileBrowser fileBrowser = new FileBrowser();
        fileBrowser.selectedPath = null;
        fileBrowser.activity = this;
        fileBrowser.dialog = new Dialog(this);
        ListView listView = new ListView(this);
        fileBrowser.listView = listView;
        listView.setOnItemClickListener(new ListItemClickListener(fileBrowser, 23));
        fileBrowser.dialog.setContentView(fileBrowser.listView);
        // Makes the dialog window span the whole screen instead of wrapping the list.
        fileBrowser.dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        fileBrowser.listDirectory(Environment.getExternalStorageDirectory());
        fileBrowser.dismissListener = new DismissHandler(this, 22);
        fileBrowser.dialog.show();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Codes 2 and 3 behave alike apart from their log text: each opens the file browser only
        // if the first permission was granted. Any other code is ignored.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 2: {
                Log.d(StringDecoder.decode("ScKit-2490af00a9d24b28fdaab8110a99526a", "ScKit-c44b970eaae00066"), StringDecoder.decode("ScKit-a0262f760be9ada284f7900c16c176ad567146abe903cb55a9f7a92871c02a9a72a4229bfc90e0b0916c181168d98d76", "ScKit-c44b970eaae00066"));
                // A cancelled request delivers empty arrays, so the length check must come before
                // reading index 0.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.v(StringDecoder.decode("ScKit-2490af00a9d24b28fdaab8110a99526a", "ScKit-c44b970eaae00066"), StringDecoder.decode("ScKit-2640aefcb0d390c025b2a93fbb05cfda", "ScKit-afe4fd49b9605a31") + permissions[0] + StringDecoder.decode("ScKit-ce271bc47d9fd9dd3210d13512bfc394", "ScKit-c44b970eaae00066") + grantResults[0]);
                    showFileBrowser();
                }
                break;
            }
            case 3: {
                Log.d(StringDecoder.decode("ScKit-2490af00a9d24b28fdaab8110a99526a", "ScKit-c44b970eaae00066"), StringDecoder.decode("ScKit-a0262f760be9ada284f7900c16c176ad567146abe903cb55a9f7a92871c02a9a86f3bb30bb89e05712237be9b3b78d81", "ScKit-c44b970eaae00066"));
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.v(StringDecoder.decode("ScKit-2490af00a9d24b28fdaab8110a99526a", "ScKit-c44b970eaae00066"), StringDecoder.decode("ScKit-a0262f760be9ada284f7900c16c176ad8a5f6afdda8cdaa09761e27c9b4d04b8", "ScKit-c44b970eaae00066") + permissions[0] + StringDecoder.decode("ScKit-ce271bc47d9fd9dd3210d13512bfc394", "ScKit-c44b970eaae00066") + grantResults[0]);
                    showFileBrowser();
                }
                break;
            }
            default:
                break;
        }
    }

}
