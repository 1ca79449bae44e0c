/*
 * Runs an HTTP endpoint that turns one request parameter into remote-control actions on the
 * device. serve rejects a request whose method value is not 1 or that has no command parameter.
 * Otherwise it walks one if-else chain where the first matching command wins. Navigation, volume
 * and back commands are injected as key presses, and seven fixed commands go out as system-wide
 * broadcasts under a single setting. The relay command, or any other command containing a marker,
 * is forwarded through in-process broadcasts to each receiver whose setting is on. Settings are
 * read from the AppSettings singleton on every request, so a changed setting applies from the next
 * call.
 */
package com.telnoro.xciptv.util;

import settings.AppSettings;

import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import java.util.HashMap;
import java.util.List;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import stringkit.StringDecoder;

/**
 * Handles remote-control requests: injects key events or relays the received command
 * to the receivers enabled in the settings.
 */
public final class KeyRelayHandler extends httpserver.HttpServer {
    /**
     * Action string built from this class's fully qualified name plus a fixed suffix. It is public
     * so receivers elsewhere can register for it. serve uses it only for the extra broadcast of
     * the stripped command, sent in the marker branch when the sixth setting checked there is on.
     */
    public static final String ACTION_PREFIX = KeyRelayHandler.class.getName().concat(StringDecoder.decode("ScKit-717a1940e54f64203920e00de6dd9e789a2e93a8b2de4241ed8d1fd28aa0833a", "ScKit-63e792840ba302f1"));
    /**
     * Android context used for every LocalBroadcastManager lookup and every system-wide
     * sendBroadcast call. Nothing in this class assigns it, so its owner has to set it before
     * serve receives any request that broadcasts.
     */
    public Context context;

    /**
     * Answers each request with a fixed-length response. A rejected request gets not-found with a
     * fixed body. Every other request gets OK with the command string as its body, even when the
     * command matched nothing and caused no action. Key injection is synchronous, so the response
     * is built only after the key events have been sent.
     */
    @Override
    public final httpserver.HttpResponse serve(httpserver.HttpSession request) {
        // Only the method value 1 is served. Any other value gets the same not-found reply as a
        // missing command, so a client cannot tell the two rejections apart.
        if (request.method != 1) {
            return httpserver.HttpServer.newFixedLengthResponse(httpserver.ResponseStatus.NOT_FOUND, StringDecoder.decode("ScKit-6ecd41ff228f314e4f853011afebc760", "ScKit-81e31fd53f3622d2"), StringDecoder.decode("ScKit-63f13d136a47052563ac5d153a84a265d6d139eaf1a5c46104763acaaba454ab0e75bb453b27df27dcbb3b153096900f", "ScKit-81e31fd53f3622d2"));
        }
        // Flattens the multi-valued parameter map by keeping only the first value for each name.
        // If a query repeats the command parameter twice, only its first occurrence is acted on.
        HashMap params = new HashMap();
        for (String name : request.parameters.keySet()) {
            params.put(name, ((List) request.parameters.get(name)).get(0));
        }
        // commandKey names both the request parameter read here and the extra used in the
        // system-wide broadcasts below. Receivers of those broadcasts therefore read the same key
        // the client sent.
        String commandKey = StringDecoder.decode("ScKit-e53be86117dc1ca8d460bba39d4a9cea", "ScKit-2c03a75a308b1f86");
        String command = (String) params.get(commandKey);
        // A request with no command parameter is rejected before any Instrumentation is created or
        // any setting is read.
        if (command == null) {
            return httpserver.HttpServer.newFixedLengthResponse(httpserver.ResponseStatus.NOT_FOUND, StringDecoder.decode("ScKit-6ecd41ff228f314e4f853011afebc760", "ScKit-81e31fd53f3622d2"), StringDecoder.decode("ScKit-63f13d136a47052563ac5d153a84a265d6d139eaf1a5c46104763acaaba454ab0e75bb453b27df27dcbb3b153096900f", "ScKit-81e31fd53f3622d2"));
        }
        // A fresh Instrumentation is created per request. sendKeyDownUpSync sends a key-down and
        // then a key-up for the given code, and waits for them before returning.
        Instrumentation instrumentation = new Instrumentation();
        // Directional and center commands are tested first, so those strings never reach the
        // broadcast or relay branches.
        if (command.equals(StringDecoder.decode("ScKit-d5a77266b5cbfc7c5b33565beb244266", "ScKit-2c03a75a308b1f86"))) {
            instrumentation.sendKeyDownUpSync(KeyEvent.KEYCODE_DPAD_LEFT);
        } else if (command.equals(StringDecoder.decode("ScKit-0375dd39b569d9957a554fcf71b0cd6c", "ScKit-2c03a75a308b1f86"))) {
            instrumentation.sendKeyDownUpSync(KeyEvent.KEYCODE_DPAD_RIGHT);
        } else if (command.equals(StringDecoder.decode("ScKit-6ad4c5b9c8eca4e19342bcc98cce31be", "ScKit-33dc76d3aa025f38"))) {
            instrumentation.sendKeyDownUpSync(KeyEvent.KEYCODE_DPAD_UP);
        } else if (command.equals(StringDecoder.decode("ScKit-fe86f513a764f2d1457ea2b0ef0f0dcd", "ScKit-33dc76d3aa025f38"))) {
            instrumentation.sendKeyDownUpSync(KeyEvent.KEYCODE_DPAD_DOWN);
        } else if (command.equals(StringDecoder.decode("ScKit-8e165f7404777b12284155b1a58d2f8c", "ScKit-33dc76d3aa025f38"))) {
            instrumentation.sendKeyDownUpSync(KeyEvent.KEYCODE_DPAD_CENTER);
        } else {
            // Every command that is not a navigation key lands here. The relay command forwards
            // the command text unchanged, while any other command is compared further down the
            // chain.
            boolean isRelayCommand = command.equals(StringDecoder.decode("ScKit-b67e6c99f3a249124211057bef002c54", "ScKit-33dc76d3aa025f38"));
            // These four action and flag pairs and extraKey are shared by the relay branch and the
            // marker branch. Both branches therefore address those receivers under the same
            // settings and the same extra name.
            String fourthReceiverAction = StringDecoder.decode("ScKit-c60e3da2058da3e147f550c3104bb9fcfc3cb1e10e9a489b63b8d8ef83727f32", "ScKit-33dc76d3aa025f38");
            String fourthReceiverFlag = StringDecoder.decode("ScKit-1de47473d32dc425d62f0b9e6c363908cdc403ebb8a5a1b22277dc3ef7d9ff5ae9b2e61722a3bc17ceb7b80012ec8823", "ScKit-580e93664215c454");
            String thirdReceiverAction = StringDecoder.decode("ScKit-3479e040e9443c484205d28d1ffe71bf1740bb89ddb2a31e610bdf2d3976cdae", "ScKit-580e93664215c454");
            String thirdReceiverFlag = StringDecoder.decode("ScKit-1d859ff33d6f6c2c0d1eef76f65ce4fe9faa3a908cd57da225bb96ab59bc5088b911ec535f19bfaf0e438f26b1e74711", "ScKit-580e93664215c454");
            String secondReceiverAction = StringDecoder.decode("ScKit-5f6ab8dac6a8d48d79e34375adfa059e2adeed72dd83a00819b3a331650c3174", "ScKit-580e93664215c454");
            String secondReceiverFlag = StringDecoder.decode("ScKit-8d6dd5dd0c13ea5eee226b8a1ff78d15ab86cb7856f4fcd394dfe3d87932e30b", "ScKit-c1b1fd9b299da2bf");
            String firstReceiverAction = StringDecoder.decode("ScKit-88b02028d853846f7d06fb9f521fc8043f5ccd363e17bdcaedba950416bb8f86", "ScKit-c1b1fd9b299da2bf");
            String firstReceiverFlag = StringDecoder.decode("ScKit-0da59e4f6d363f050bfffa3acee817113709747de8d5d3a0e13a0ec15117ead4667490ebe2f4053bce66ed27794e689e", "ScKit-c1b1fd9b299da2bf");
            String extraKey = StringDecoder.decode("ScKit-dcaa16ab6a2cc92437e9a1a76a7cdd24", "ScKit-c1b1fd9b299da2bf");
            // Each enabled receiver gets its own intent, in a fixed order. The flags are read
            // independently and default to false when absent, so anywhere from zero to five
            // broadcasts can go out.
            if (isRelayCommand) {
                if (AppSettings.getInstance().getBoolean(firstReceiverFlag, false)) {
                    // A new intent is built per receiver because each one needs its own action.
                    // The extra carries the command exactly as it was received.
                    Intent intent = new Intent(firstReceiverAction);
                    intent.putExtra(extraKey, command);
                    // LocalBroadcastManager delivers only to receivers registered inside this
                    // process.
                    LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
                }
                if (AppSettings.getInstance().getBoolean(StringDecoder.decode("ScKit-a84d111355acdbc347f475ca4245209a6c2d663ff6192abe29cd174867ef1c23", "ScKit-c1b1fd9b299da2bf"), false)) {
                    Intent intent = new Intent(StringDecoder.decode("ScKit-c1ab7901e5d9832ac580e238a1f33d5a98e1662ef236d64ec4a23da6b4a2b3f0", "ScKit-07e2ae83a10b55c6"));
                    intent.putExtra(extraKey, command);
                    LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
                }
                if (AppSettings.getInstance().getBoolean(secondReceiverFlag, false)) {
                    Intent intent = new Intent(secondReceiverAction);
                    intent.putExtra(extraKey, command);
                    LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
                }
                if (AppSettings.getInstance().getBoolean(thirdReceiverFlag, false)) {
                    Intent intent = new Intent(thirdReceiverAction);
                    intent.putExtra(extraKey, command);
                    LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
                }
                if (AppSettings.getInstance().getBoolean(fourthReceiverFlag, false)) {
                    Intent intent = new Intent(fourthReceiverAction);
                    intent.putExtra(extraKey, command);
                    LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
                }
            } else {
                // Seven fixed commands follow, compared in turn, and each later string is decoded
                // only after the earlier comparisons fail. A match sends one broadcast carrying
                // the matched command under commandKey. All seven share broadcastAction and
                // broadcastFlag, so turning that one setting off silences every one of them.
                String firstBroadcastCommand = StringDecoder.decode("ScKit-7593f6c32f7f2d43c4426add682681ae", "ScKit-07e2ae83a10b55c6");
                boolean isFirstBroadcastCommand = command.equals(firstBroadcastCommand);
                String broadcastAction = StringDecoder.decode("ScKit-838a2995b45ac053442778bb02cfcf5b8ede4822bd9e533b8da77779ab2f8f7f1e4d4b9e6f4d54d0c29cea719855b3ed", "ScKit-07e2ae83a10b55c6");
                String broadcastFlag = StringDecoder.decode("ScKit-bb4ecb3734db6c0990b10f9edfa471a2108af604f40598d4b38b58188ac75236e85e95cee1e00b8452abf67f8ca8acd1", "ScKit-07e2ae83a10b55c6");
                if (isFirstBroadcastCommand) {
                    if (AppSettings.getInstance().getBoolean(broadcastFlag, false)) {
                        Intent intent = new Intent(broadcastAction);
                        intent.putExtra(commandKey, firstBroadcastCommand);
                        // This path uses Context.sendBroadcast rather than the local manager, so
                        // it can reach receivers in other apps that register for the action, not
                        // only this process.
                        this.context.sendBroadcast(intent);
                    }
                } else {
                    String secondBroadcastCommand = StringDecoder.decode("ScKit-0f6221f91bc6021606d6776dde6edccf", "ScKit-7144370a1c302c0b");
                    if (command.equals(secondBroadcastCommand)) {
                        if (AppSettings.getInstance().getBoolean(broadcastFlag, false)) {
                            Intent intent = new Intent(broadcastAction);
                            intent.putExtra(commandKey, secondBroadcastCommand);
                            this.context.sendBroadcast(intent);
                        }
                    } else {
                        String thirdBroadcastCommand = StringDecoder.decode("ScKit-b2f118fb8e02e4330c5ea7a422531780", "ScKit-7144370a1c302c0b");
                        if (command.equals(thirdBroadcastCommand)) {
                            if (AppSettings.getInstance().getBoolean(broadcastFlag, false)) {
                                Intent intent = new Intent(broadcastAction);
                                intent.putExtra(commandKey, thirdBroadcastCommand);
                                this.context.sendBroadcast(intent);
                            }
                        } else {
                            String fourthBroadcastCommand = StringDecoder.decode("ScKit-d987e9cccc7d321911673a4692900dc2", "ScKit-7144370a1c302c0b");
                            if (command.equals(fourthBroadcastCommand)) {
                                if (AppSettings.getInstance().getBoolean(broadcastFlag, false)) {
                                    Intent intent = new Intent(broadcastAction);
                                    intent.putExtra(commandKey, fourthBroadcastCommand);
                                    this.context.sendBroadcast(intent);
                                }
                            } else {
                                String fifthBroadcastCommand = StringDecoder.decode("ScKit-1a814bc6f7f81f93274e1280a25f02e3", "ScKit-9775346e6d93c03d");
                                if (command.equals(fifthBroadcastCommand)) {
                                    if (AppSettings.getInstance().getBoolean(broadcastFlag, false)) {
                                        Intent intent = new Intent(broadcastAction);
                                        intent.putExtra(commandKey, fifthBroadcastCommand);
                                        this.context.sendBroadcast(intent);
                                    }
                                } else {
                                    String sixthBroadcastCommand = StringDecoder.decode("ScKit-bf34d8d9927c959e9cfae30651de8f0d", "ScKit-9775346e6d93c03d");
                                    if (command.equals(sixthBroadcastCommand)) {
                                        if (AppSettings.getInstance().getBoolean(broadcastFlag, false)) {
                                            Intent intent = new Intent(broadcastAction);
                                            intent.putExtra(commandKey, sixthBroadcastCommand);
                                            this.context.sendBroadcast(intent);
                                        }
                                    } else {
                                        String seventhBroadcastCommand = StringDecoder.decode("ScKit-c4e1d905e7cf063ee5c1a4bea0ff9db5", "ScKit-9775346e6d93c03d");
                                        // A matched command whose setting is off sends no
                                        // broadcast, but the request still returns OK with the
                                        // command echoed.
                                        if (command.equals(seventhBroadcastCommand)) {
                                            if (AppSettings.getInstance().getBoolean(broadcastFlag, false)) {
                                                Intent intent = new Intent(broadcastAction);
                                                intent.putExtra(commandKey, seventhBroadcastCommand);
                                                this.context.sendBroadcast(intent);
                                            }
                                        } else if (command.equals(StringDecoder.decode("ScKit-c080fe73b200c4bf8238dc7129306954", "ScKit-9775346e6d93c03d"))) {
                                            // Volume, mute and back are injected as keys like the
                                            // navigation commands. They are reached only after all
                                            // seven broadcast commands have been ruled out.
                                            instrumentation.sendKeyDownUpSync(KeyEvent.KEYCODE_VOLUME_UP);
                                        } else if (command.equals(StringDecoder.decode("ScKit-68ba94a180eec1c6aa02e63a60f31706", "ScKit-9775346e6d93c03d"))) {
                                            instrumentation.sendKeyDownUpSync(KeyEvent.KEYCODE_VOLUME_DOWN);
                                        } else if (command.equals(StringDecoder.decode("ScKit-2544ef1de9d8c55223d50c513ab329d5", "ScKit-27778e79c7b839ff"))) {
                                            instrumentation.sendKeyDownUpSync(KeyEvent.KEYCODE_VOLUME_MUTE);
                                        } else if (command.equals(StringDecoder.decode("ScKit-efb1a86caae77ca44bebaaabe7740e47", "ScKit-27778e79c7b839ff"))) {
                                            instrumentation.sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
                                        } else if (command.equals(StringDecoder.decode("ScKit-02f3aba0f5c7db3cb918dfa9624eee1c", "ScKit-27778e79c7b839ff"))) {
                                            // This command injects no key and sends no broadcast.
                                            // It only replaces the command with one of two
                                            // strings, chosen by Methods.isEmulatorDevice, and
                                            // that replacement becomes the response body.
                                            if (Methods.isEmulatorDevice()) {
                                                command = StringDecoder.decode("ScKit-e874d974e843927bfdd6c830785cd875", "ScKit-27778e79c7b839ff");
                                            } else {
                                                command = StringDecoder.decode("ScKit-c9efb693665cdf83b359b2260a6b460e", "ScKit-85c61a1b73a75717");
                                            }
                                        } else {
                                            // Commands carrying the marker are relayed, without it, to every enabled receiver.
                                            String marker = StringDecoder.decode("ScKit-567d741bc85971543be1d00810e5e7b0", "ScKit-85c61a1b73a75717");
                                            // contains is a plain substring test, but replaceAll
                                            // treats the marker as a regular expression and
                                            // removes every match. For example, with a marker of
                                            // '#', the command 'a#b#' is relayed as 'ab'. A
                                            // command without the marker falls through with no
                                            // action and is still echoed back with OK.
                                            if (command.contains(marker)) {
                                                // Eleven settings are checked here in a fixed order,
                                                // each one independently. Receivers also served by
                                                // the relay branch reuse its action and flag locals,
                                                // while the rest are decoded inline.
                                                if (AppSettings.getInstance().getBoolean(firstReceiverFlag, false)) {
                                                    Intent intent = new Intent(firstReceiverAction);
                                                    intent.putExtra(extraKey, command.replaceAll(marker, ""));
                                                    LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
                                                }
                                                if (AppSettings.getInstance().getBoolean(StringDecoder.decode("ScKit-bca485065292cba8c8a60a7eba6ea3428f91cae21146f190dbff9396dff1ee325d1c06efa0ed372dbb39b0d3f2a792f6", "ScKit-85c61a1b73a75717"), false)) {
                                                    Intent intent = new Intent(StringDecoder.decode("ScKit-15131a457754e19a7c82a27e099c57a73d98f18c9624a1cc95b8ac56686d670f", "ScKit-85c61a1b73a75717"));
                                                    intent.putExtra(extraKey, command.replaceAll(marker, ""));
                                                    LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
                                                }
                                                if (AppSettings.getInstance().getBoolean(StringDecoder.decode("ScKit-94f51d433baeb579df808caa6327928a766ac59be0a88a20cc67a52c75367aba", "ScKit-c30f6cb3bd0b09bf"), false)) {
                                                    Intent intent = new Intent(StringDecoder.decode("ScKit-bf846066b855889681c1d72aeda76911", "ScKit-c30f6cb3bd0b09bf"));
                                                    intent.putExtra(extraKey, command.replaceAll(marker, ""));
                                                    LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
                                                }
                                                if (AppSettings.getInstance().getBoolean(StringDecoder.decode("ScKit-a33c6544d9cbcf4a9958f5e4093f60d00cb40db5cecf592a1239cd405913ad4cce758c30c734ace34471f81898b056a5", "ScKit-c30f6cb3bd0b09bf"), false)) {
                                                    Intent intent = new Intent(StringDecoder.decode("ScKit-9d85cc4c5e37c506d10a59732a20c84ef10fbcaa20614b3fbcbf6571b6f37dd5", "ScKit-c30f6cb3bd0b09bf"));
                                                    intent.putExtra(extraKey, command.replaceAll(marker, ""));
                                                    LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
                                                }
                                                if (AppSettings.getInstance().getBoolean(StringDecoder.decode("ScKit-91c29e8e25e2b5212a32593e19026fa9f14573f8c980ee0dc2d7482266b8c13c5b257449073fc407ea32030304c5de9e", "ScKit-b9efc4b7fba9af5a"), false)) {
                                                    Intent intent = new Intent(StringDecoder.decode("ScKit-8869831b014e76670d3381f786c0ce96c032aa286a2fdf11edfe0b3c5ed04402", "ScKit-b9efc4b7fba9af5a"));
                                                    intent.putExtra(extraKey, command.replaceAll(marker, ""));
                                                    LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
                                                }
                                                // This one setting sends two local broadcasts, both
                                                // carrying the stripped command. The first goes out
                                                // on ACTION_PREFIX and the second on its own action.
                                                if (AppSettings.getInstance().getBoolean(StringDecoder.decode("ScKit-d7f08f573b4d9256954b71237c7430d83a20b76af32282514885fda2d019334aa9937665773b72b57093dd35f1bd2c87", "ScKit-b9efc4b7fba9af5a"), false)) {
                                                    String strippedCommand = command.replaceAll(marker, "");
                                                    if (strippedCommand != null) {
                                                        Intent intent = new Intent(ACTION_PREFIX);
                                                        intent.putExtra(extraKey, strippedCommand);
                                                        LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
                                                    }
                                                    Intent intent = new Intent(StringDecoder.decode("ScKit-3214f6803ad132efe4bb8610398f43f22485136a5d95466a7808c4b564575bee", "ScKit-b9efc4b7fba9af5a"));
                                                    intent.putExtra(extraKey, command.replaceAll(marker, ""));
                                                    LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
                                                }
                                                if (AppSettings.getInstance().getBoolean(StringDecoder.decode("ScKit-ed664f8a3d0ec48e6a3b76d522f3c3f64d8d48ef6c713fcaff10b889c44d9c48", "ScKit-89cdac57f13ecca7"), false)) {
                                                    Intent intent = new Intent(StringDecoder.decode("ScKit-6bf48fe23339784975783c441b8818fb", "ScKit-89cdac57f13ecca7"));
                                                    intent.putExtra(extraKey, command.replaceAll(marker, ""));
                                                    LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
                                                }
                                                if (AppSettings.getInstance().getBoolean(StringDecoder.decode("ScKit-f3f951a5fb2e91b1c58d4d90a09c891b989fbb0700aa0b3b23be7e2b588c6666", "ScKit-89cdac57f13ecca7"), false)) {
                                                    Intent intent = new Intent(StringDecoder.decode("ScKit-60a39d5e49935d6e9821cee8bbfad51b", "ScKit-89cdac57f13ecca7"));
                                                    intent.putExtra(extraKey, command.replaceAll(marker, ""));
                                                    LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
                                                }
                                                // The second to fourth shared receivers are sent to
                                                // last here, after the receivers only this branch
                                                // serves. In the relay branch they come right after
                                                // the first two.
                                                if (AppSettings.getInstance().getBoolean(secondReceiverFlag, false)) {
                                                    Intent intent = new Intent(secondReceiverAction);
                                                    intent.putExtra(extraKey, command.replaceAll(marker, ""));
                                                    LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
                                                }
                                                if (AppSettings.getInstance().getBoolean(thirdReceiverFlag, false)) {
                                                    Intent intent = new Intent(thirdReceiverAction);
                                                    intent.putExtra(extraKey, command.replaceAll(marker, ""));
                                                    LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
                                                }
                                                if (AppSettings.getInstance().getBoolean(fourthReceiverFlag, false)) {
                                                    Intent intent = new Intent(fourthReceiverAction);
                                                    intent.putExtra(extraKey, command.replaceAll(marker, ""));
                                                    LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every accepted request reaches this line, whichever branch ran. The client gets OK with
        // the command as text, and after the emulator check that text is the substituted string
        // rather than what was sent.
        return httpserver.HttpServer.newFixedLengthResponse(httpserver.ResponseStatus.OK, StringDecoder.decode("ScKit-d19efb614e346438ecabf53390f923b0", "ScKit-81e31fd53f3622d2"), command);
    }
}
