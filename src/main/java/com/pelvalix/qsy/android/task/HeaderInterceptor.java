/*
 * OkHttp interceptor that adds client headers to every outgoing request: timestamp, version name
 * and code, channel, software name, session, OS version, model and a fixed User-Agent. It then
 * passes the rebuilt request on down the chain.
 */
package com.pelvalix.qsy.android.task;

import com.pelvalix.qsy.android.base.AppApplication;
import com.pelvalix.qsy.android.util.ActivityNavigator;
import com.pelvalix.qsy.android.util.DeviceInfo;
import com.pelvalix.qsy.android.util.ServiceHelper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        // newBuilder works on a copy, so the request held by chain is left unchanged.
        Request.Builder builder = chain.request().newBuilder();

        //添加头信息
        //构建你要添加的头
        //修改请求
        final String TIMESTAMP = "x-ts";
        final String VER = "x-ver";//当前版本
        final String CHANNEL = "x-channel";//渠道号
        final String VERCODE = "x-ver-code"; //版本号
        final String SOFT = "x-soft";// 软件名称
        final String SESSION = "x-session";//session_key
        final String SVER = "sver";//手机系统版本
        final String SMODEL = "smodel";//机型
        final String AGENT = "User-Agent";

        // Values are read again on every request, so a new session or timestamp takes effect
        // without rebuilding the client. addHeader appends, so a header the caller already set
        // under one of these names keeps its value and gains a second one.
        builder = builder.addHeader(TIMESTAMP, String.valueOf(DeviceInfo.getTimestamp()))
                .addHeader(VER, ActivityNavigator.getVersionName(AppApplication.appContext))
                .addHeader(CHANNEL, ServiceHelper.getUmengChannel(AppApplication.appContext))
                .addHeader(VERCODE, AppApplication.versionCode)
                .addHeader(SOFT, DeviceInfo.getSoftName())
                .addHeader(SESSION, ServiceHelper.readSessionData())
                .addHeader(SVER, DeviceInfo.getSystemVersion())
                .addHeader(SMODEL, DeviceInfo.getModel())
                .addHeader(AGENT, "AndroidClient");
        Request request = builder.build();

        // The x- headers added here are among those SignInterceptor signs when it runs after this
        // interceptor.
        return chain.proceed(request);
    }
}
