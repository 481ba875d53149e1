/*
 * OkHttp interceptor that collects request parameters and x- headers, sorts and joins them, signs
 * the string with MD5.signParams and adds the result as a sign header. Form bodies contribute
 * their encoded fields, and GET requests their encoded query pairs; any other request contributes
 * only headers. Only headers already on the request when it reaches this interceptor are signed.
 */
package com.pelvalix.qsy.android.task;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.pelvalix.qsy.android.util.MD5;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 对表单参数、GET参数和 x- 开头的请求头排序拼接后计算签名，并添加到 sign 请求头
 */
public class SignInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        //获取原始请求
        Request request = chain.request();

        String method = request.method();
        Log.d("QsyNet", "method:" + method);

        String md5 = null;


        String url = request.url().toString();
        Log.d("QsyNet", "url:" + request.url().toString());

        RequestBody body = request.body();
        List<String> params = new ArrayList<>();
        if (body instanceof FormBody) {

            FormBody formBody = (FormBody) body;
            FormBody.Builder newBuilder = new FormBody.Builder();

            // 拼接旧的参数
            for (int i = 0; i < formBody.size(); i++) {
                // Encoded names and values are used, so the signature covers the text as it is
                // sent, not the decoded values.
                String key = formBody.encodedName(i);
                String value = formBody.encodedValue(i);
                String param = key + "=" + value;
                params.add(param);
            }
        } else if (request.method() == "GET") {
            //获取URL参数


            Uri uri = Uri.parse(url);

            // Pairs are kept as they appear, still encoded, one per & separator; an empty or
            // missing query adds nothing.
            String uri_encode = uri.getEncodedQuery();

            Log.d("QsyNet", "uri_encode:" + uri_encode);

            if (!TextUtils.isEmpty(uri_encode)) {
                String[] array = uri_encode.split("&");
                for (String param : array) {
                    params.add(param);
                }
            }

        }

        // 拼接头部
        for (String key : request.headers().toMultimap().keySet()) {

            Log.d("QsyNet header:", key);
            // contains matches "x-" anywhere in the name, not only as a prefix. get returns the
            // last value of a repeated header, trimmed.
            if (key.contains("x-")) {
                String param = key + "=" + request.headers().get(key).trim();
                params.add(param);
            }
        }
        //参数排序
        Collections.sort(params);

        // 拼接成字符串

        String signString = TextUtils.join("&", params);

        md5 = MD5.signParams(signString);

        Log.d("QsyNet", " post md5:" + md5);

        // The sign header is added to a rebuilt request, while the URL and body go on unchanged.
        return chain.proceed(request.newBuilder().addHeader("sign", md5).build());
    }


}
