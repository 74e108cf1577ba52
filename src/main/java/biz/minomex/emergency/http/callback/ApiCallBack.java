package biz.minomex.emergency.http.callback;

/**
 * Answer of a backend call, delivered on the main thread.
 */
public interface ApiCallBack {
    void onSuccess(String result);

    void onFailure(String msg);
}
