/*
 * Sends form POSTs through xUtils3. The three public entry points build a RequestParams for the
 * url, and only doApiReQuest adds a token header. All three hand off to post(), which copies every
 * map entry as a body parameter and routes the xUtils callbacks to ApiCallBack. Success passes the
 * raw body and errors pass a message; cancellation is ignored, so a cancelled request never
 * reaches the callback.
 */
package biz.minomex.emergency.http.callback.utils;

import biz.minomex.emergency.http.callback.ApiCallBack;
import biz.minomex.emergency.util.LogUtil;

import org.xutils.common.Callback;
import org.xutils.ex.HttpException;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.util.Map;

/**
 * Backend calls on xUtils3: a form POST; the answer reaches the callback on the main thread.
 */
public class HttpUtil {

    public static void doApiReQuest(String token, String url, Map<String, ?> params, ApiCallBack callBack) {
        RequestParams requestParams = new RequestParams(url);
        requestParams.addHeader("token", token);
        post(requestParams, params, callBack);
    }

    /**
     * Identical to doApiPostRequest: neither adds a header.
     */
    public static void doApiRequest(String url, Map<String, ?> params, ApiCallBack callBack) {
        post(new RequestParams(url), params, callBack);
    }

    public static void doApiPostRequest(String url, Map<String, ?> params, ApiCallBack callBack) {
        post(new RequestParams(url), params, callBack);
    }

    private static void post(RequestParams requestParams, Map<String, ?> params, final ApiCallBack callBack) {
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                // String.valueOf sends a null value as the text "null" instead of skipping it, and
                // other objects as their toString.
                requestParams.addBodyParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                callBack.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogUtil.e("HttpUtil", "onError:" + ex);
                // Message order: the HttpException's error body if present, else the exception
                // message, else ex.toString(). onFailure therefore never receives null.
                String msg = ex.getMessage();
                // an error status with a body hands on the body
                if (ex instanceof HttpException && ((HttpException) ex).getResult() != null) {
                    msg = ((HttpException) ex).getResult();
                }
                callBack.onFailure(msg == null ? ex.toString() : msg);
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
