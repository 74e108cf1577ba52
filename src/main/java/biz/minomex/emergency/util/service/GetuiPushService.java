package biz.minomex.emergency.util.service;

import com.igexin.sdk.PushService;

/**
 * The push service the Getui SDK runs in the app's process.
 */
public class GetuiPushService extends PushService {
}
