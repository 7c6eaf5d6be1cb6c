package com.privilin.etherealsoundelderly.utils;

import com.privilin.library.constant.YConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Signs request parameters the way the interceptors sign form fields (YConfig.getSignToken):
 * the fields sorted by key as "k=v&", then "key=" and the secret, as upper-case MD5 hex. The
 * time values among the parameters (ts, timestamp) make each signature a fresh one.
 */
public class ParamSignUtils {

    /**
     * The parameters with their signature added as "appSign"; a null secret signs with an empty
     * key.
     */
    public static Map<String, String> signRandom(Map<String, String> params, String secret) {
        Map<String, String> signed = new HashMap<>(params);
        signed.put("appSign", YConfig.getSignToken(params, secret == null ? "" : secret));
        return signed;
    }
}
