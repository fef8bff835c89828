/*
 * Receives JSON requests from page script through postMessage and dispatches them by method name.
 * The handlers open a mini program or share a link through the WeChat API, open a URL or a lite
 * web view, report device info, answer support checks, pass on payment completion or close the
 * activity. Handlers reply by building a result with code, message and data and passing it, with
 * the request's callback name, to the activity's invokeCallback. The activity and the WeChat API
 * object are held for the bridge's lifetime and shared by every handler.
 */
package com.tencent.msepay.sdk.bridge;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.webkit.JavascriptInterface;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.msepay.sdk.activity.LiteWebViewActivity;
import com.tencent.msepay.sdk.activity.WebViewActivity;
import com.tencent.msepay.sdk.model.PayResult;
import com.tencent.msepay.sdk.util.IntentLauncher;
import com.tencent.msepay.sdk.util.Logger2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.json.JSONObject;

public class WebViewJsBridge {
    private final IWXAPI wxApi;
    private final WebViewActivity activity;

    public WebViewJsBridge(WebViewActivity activity, IWXAPI wxApi) {
        this.activity = activity;
        this.wxApi = wxApi;
    }

    /**
     * Appends the current time in milliseconds to the type, so "webpage" at 12345 ms gives
     * "webpage12345". A null type yields just the number.
     */
    private String buildTransactionId(String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Maps "develop" to the test type and "trial" to preview. "release", any other value and null
     * fall back to the release type.
     */
    private int toMiniProgramType(String mp_version) {
        if ("develop".equals(mp_version)) {
            return WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_TEST;
        } else {
            return "trial".equals(mp_version)?WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW:WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        }
    }

    /**
     * Fetches the image over the network on the calling thread, decodes it and re-encodes it as
     * PNG at quality 100. Any read or decode failure is logged and yields an empty array, which
     * callers treat as no thumbnail.
     */
    private byte[] downloadThumbnail(String url) {
        byte[] bytes;
        try (InputStream in = (new URL(url)).openStream()) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("image decode failed");
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            bytes = baos.toByteArray();
        } catch (IOException e) {
            Logger2.error("a", e, new Object[]{"imageUrlToBytes"});
            bytes = new byte[0];
        }

        return bytes;
    }

    public void closeWindow() {
        this.activity.finish();
    }

    /**
     * Serializes the result as code, message and data. If building the JSON or invoking the
     * callback fails, the error is only logged and the page never hears back.
     */
    public void sendCallback(String callback, PayResult result) {
        try {
            JSONObject json = new JSONObject();
            json.put("code", result.getStatus().getCode());
            json.put("message", result.getMessage());
            json.put("data", result.getData());
            this.activity.invokeCallback(callback, json.toString());
        } catch (Exception e) {
            Logger2.error("a", e, new Object[]{"callback"});
        }

    }

    /**
     * Answers whether the requested method name is one that postMessage dispatches. With null data
     * the lookup throws, and a fail result is sent instead.
     */
    public void handleCanIUse(JSONObject data, String callback) {
        Logger2.info("a", "canIUse, data = " + data);

        try {
            String name = data.getString("method");
            // Must stay in step with the branches in postMessage, or pages will be told a method
            // exists when it does not, or the reverse.
            String[] methods = new String[]{
                    "MicroPay.openWechatMiniProgram",
                    "MicroPay.shareToWechat",
                    "MicroPay.openURL",
                    "MicroPay.onPayComplete",
                    "MicroPay.canIUse",
                    "MicroPay.getSystemInfo",
                    "MicroPay.closeWindow",
                    "MicroPay.openWebview"
            };
            boolean isSupport = false;
            String[] candidates = methods;
            int count = methods.length;
            int i = 0;

            // Linear scan that stops at the first exact, case-sensitive match. "MicroPay.openURL"
            // stops at index 2, while "MicroPay.openUrl" runs to the end and reports false.
            while (true) {
                if (i >= count) {
                    break;
                }

                String method = candidates[i];
                if (method.equals(name)) {
                    isSupport = true;
                    break;
                }

                ++i;
            }

            this.sendCallback(callback, new PayResult(PayResult.Status.success, "success", new JSONObject().put("result", isSupport)));
        } catch (Exception e) {
            this.sendCallback(callback, new PayResult(PayResult.Status.fail, e.getMessage(), new JSONObject()));
            Logger2.error("a", e, new Object[]{"canIUse"});
        }

    }

    public void handleGetSystemInfo(JSONObject data, String callback) {
        Logger2.info("a", "getSystemInfo, data = " + data);

        try {
            DisplayMetrics metrics = new DisplayMetrics();
            // Width and height are the default display's size in pixels.
            this.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            JSONObject info = new JSONObject();
            info.put("model", Build.MODEL);
            info.put("screenWidth", metrics.widthPixels);
            info.put("screenHeight", metrics.heightPixels);
            info.put("system", "Android " + Build.VERSION.RELEASE);
            info.put("platform", "android");
            // Reported as a fixed string, not read from any build setting.
            info.put("SDKVersion", "1.0.2");
            this.sendCallback(callback, new PayResult(PayResult.Status.success, "success", info));
        } catch (Exception e) {
            this.sendCallback(callback, new PayResult(PayResult.Status.fail, e.getMessage(), new JSONObject()));
            Logger2.error("a", e, new Object[]{"getSystemInfo"});
        }

    }

    /**
     * Sends no callback itself. The data goes straight to the activity and can be null when the
     * message had no params.
     */
    public void handlePayComplete(JSONObject data, String callback) {
        Logger2.info("a", "onPayComplete, data = " + data);
        this.activity.onPayComplete(data);
    }

    /**
     * Requires mp_username; mp_path defaults to empty and mp_version to release. A success result
     * means only that the request was handed to the WeChat API, not that the mini program opened.
     * postMessage ignores the returned name.
     */
    public String handleOpenMiniProgram(JSONObject params, String callback) {
        Logger2.info("a", "openMiniProgram, params = " + params + ", callbackName = " + callback);

        try {
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = params.getString("mp_username");
            req.path = params.optString("mp_path", "");
            req.miniprogramType = this.toMiniProgramType(params.optString("mp_version", "release"));
            this.wxApi.sendReq(req);
            this.sendCallback(callback, new PayResult(PayResult.Status.success, "success", new JSONObject()));
        } catch (Exception e) {
            this.sendCallback(callback, new PayResult(PayResult.Status.fail, e.getMessage(), new JSONObject()));
            Logger2.error("a", e, new Object[]{"openMiniProgram"});
        }

        return "openMiniProgram";
    }

    public String handleOpenUrl(JSONObject params, String callback) {
        Logger2.info("a", "openUrl, params = " + params);

        try {
            Uri uri = Uri.parse(params.getString("url"));
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            // Starts the target in a new task. The launcher's result, with its data replaced by an
            // empty object, is what the page receives.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PayResult result = IntentLauncher.launch(this.activity, intent);
            result.setData(new JSONObject());
            this.sendCallback(callback, result);
        } catch (Exception e) {
            this.sendCallback(callback, new PayResult(PayResult.Status.fail, e.getMessage(), new JSONObject()));
            Logger2.error("a", e, new Object[]{"openUrl"});
        }

        return "openUrl";
    }

    /**
     * Opens the lite web view activity for the given url. It passes isFinish as an intent extra,
     * and isFinish defaults to true when absent.
     */
    public String handleOpenWebview(JSONObject params, String callback) {
        try {
            String url = params.getString("url");
            boolean isFinish = params.optBoolean("isFinish", true);
            Intent intent = new Intent(this.activity, LiteWebViewActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("isFinish", isFinish);
            PayResult result = IntentLauncher.launch(this.activity, intent);
            result.setData(new JSONObject());
            this.sendCallback(callback, result);
        } catch (Exception e) {
            this.sendCallback(callback, new PayResult(PayResult.Status.fail, e.getMessage(), new JSONObject()));
            Logger2.error("a", e, new Object[]{"openWebview"});
        }

        return "openWebview";
    }

    /**
     * Shares a web page link to a WeChat chat session. shareUrl is required, title falls back to a
     * fixed default and description falls back to empty.
     */
    public String handleShareToWechat(JSONObject params, String callback) {
        Logger2.info("a", "shareToWechat, params = " + params + ", callbackName = " + callback);

        try {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = params.getString("shareUrl");
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = params.optString("title", "腾讯微企付");
            msg.description = params.optString("description", "");
            String imageUrl = params.optString("imageUrl", "");
            if (!imageUrl.isEmpty()) {
                byte[] thumbData = this.downloadThumbnail(imageUrl);
                // 32768 bytes is 32 KB. A larger image is dropped with a warning and the share
                // goes ahead without a thumbnail, as it also does when the download returned zero
                // bytes.
                if (thumbData.length > 32768) {
                    Logger2.warn("a", "shareToWechat", "缩略图大小不能超过32KB");
                } else if (thumbData.length > 0) {
                    msg.thumbData = thumbData;
                }
            }

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = this.buildTransactionId("webpage");
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneSession;
            this.wxApi.sendReq(req);
            this.sendCallback(callback, new PayResult(PayResult.Status.success, "success", new JSONObject()));
        } catch (Exception e) {
            this.sendCallback(callback, new PayResult(PayResult.Status.fail, e.getMessage(), new JSONObject()));
            Logger2.error("a", e, new Object[]{"shareToWechat"});
        }

        return "shareToWechat";
    }

    @JavascriptInterface
    public void postMessage(String message) {
        Logger2.debug("a", "postMessage, message = " + message);

        try {
            // The message must be JSON with string fields method and callback. A missing callback
            // throws here before dispatch, so even closeWindow does nothing and only a log line
            // results.
            JSONObject json = new JSONObject(message);
            String method = json.getString("method");
            // Absent params become null. Handlers that read fields from params then throw inside
            // their own try and send a fail result.
            JSONObject params = json.has("params") ? json.getJSONObject("params") : null;
            String callback = json.getString("callback");
            // Exact string match against eight names. An unknown name falls through silently, with
            // no callback and no log.
            if (method.equals("MicroPay.openWechatMiniProgram")) {
                this.handleOpenMiniProgram(params, callback);
            } else if (method.equals("MicroPay.shareToWechat")) {
                this.handleShareToWechat(params, callback);
            } else if (method.equals("MicroPay.openURL")) {
                this.handleOpenUrl(params, callback);
            } else if (method.equals("MicroPay.onPayComplete")) {
                this.handlePayComplete(params, callback);
            } else if (method.equals("MicroPay.canIUse")) {
                this.handleCanIUse(params, callback);
            } else if (method.equals("MicroPay.getSystemInfo")) {
                this.handleGetSystemInfo(params, callback);
            } else if (method.equals("MicroPay.closeWindow")) {
                this.closeWindow();
            } else if (method.equals("MicroPay.openWebview")) {
                this.handleOpenWebview(params, callback);
            }
        } catch (Exception e) {
            Logger2.error("a", e, new Object[]{"postMessage"});
        }

    }
}
