/*
 * Dispatches JSON requests sent from a web page. handleRequest reads methodName from the body with
 * Gson, then routes to share, stores a share config, opens login, or jumps to an album.
 * getInstance builds a new manager on every call, so a share config stored through setShareConfig
 * stays only on the instance that handled that request.
 */
package com.privilin.etherealsoundelderly.model.js;

import android.content.Context;
import android.text.TextUtils;

import com.privilin.etherealsoundelderly.utils.JumpUtil;
import com.google.gson.Gson;

import java.util.HashMap;

/**
 * 功能说明：处理网页通过Json传入的请求
 */

public class JSManager {
    /**
     * Set only by a setShareConfig request or by setJsShareBean, and null until then.
     */
    private JSShareBean jsShareBean;

    private JSManager() {
    }

    public static JSManager getInstance() {
        return new JSManager();
    }

    public JSShareBean getJsShareBean() {
        return jsShareBean;
    }

    public void setJsShareBean(JSShareBean jsShareBean) {
        this.jsShareBean = jsShareBean;
    }

    /**
     * 外部调用Invoke，参数的字符串会被解析，根据字符串内容调用不同的函数
     */
    public void handleRequest(final Context context, String body, HashMap<String, String> param, CallBack callBack) {
        // Empty or null bodies are ignored. Malformed JSON makes Gson throw JsonSyntaxException,
        // which is not caught here and reaches the caller.
        if (TextUtils.isEmpty(body)) return;

        Gson gson = new Gson();

        // The body is parsed twice: first as JSBaseBean to read the method name, then again as the
        // specific bean its branch needs.
        String methodName = gson.fromJson(body, JSBaseBean.class).getMethodName();

        if (TextUtils.isEmpty(methodName)) return;

        // The pay name and any unknown method name fall through with no effect.
        if ("share".equals(methodName)) {
            // 分享数据，不需要bean
            share(context, param, callBack);
        } else if ("setShareConfig".equals(methodName)) {
            // 给分享设置参数，需要将字符串转化为bean
            setJsShareBean(new Gson().fromJson(body, JSShareBean.class));
        } else if ("login".equals(methodName)) {
            // 登陆
            login(context);
        } else if ("jump".equals(methodName)) {
            // 界面跳转
            JSJumpBean bean = new Gson().fromJson(body, JSJumpBean.class);
            // 目前只支持类型3，跳转专辑
            if (String.valueOf(3).equals(bean.getType())) {
                JumpUtil.jumpAlbum(context, bean.getId(),"25010",false);
            }
        } else if ("pay".equals(methodName)) {
            // 支付暂不处理
        }
    }

    /**
     * 登陆函数
     */
    public void login(Context context) {
        // 跳转登陆界面
        JumpUtil.jumpLogin(context);
    }

    /**
     * 对外接口分享数据，当前为空实现
     */
    public void share(final Context context, HashMap<String, String> param, final CallBack callBack) {
    }

    /**
     * 回调功能，外部可设置回调设置返回的数据
     */
    public interface CallBack {
        void onCallBack(String body);
    }
}
