/*
 * Sends protobuf requests over a shared OkHttp client and parses a wrapped protobuf reply.
 * requestWithMetrics wraps the caller's message in an envelope with device and client info, posts
 * it and builds an ApiResponse whose code means success, processing or error. Any failure surfaces
 * as an IOException, carrying the metrics text when metrics are present. Timing has two layers:
 * HttpMetrics records how long each envelope part took to build, and a per-call event listener
 * fills OkHttpMetrics, which post moves into HttpMetrics when the call ends.
 */
package com.zenralix.matrix;

import android.content.Context;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.zenralix.matrix.nano.MatrixProto$HttpProtoRequest;
import com.zenralix.matrix.nano.MatrixProto$HttpProtoResponse;

import java.io.IOException;
import java.net.InetAddress;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.CertificatePinner;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 网络请求实现
 */
public class MatrixHttpClient {
    /**
     * Maps each in-flight call to the metrics its listener fills. Weak keys let an entry go once
     * its call is unreachable, and post also removes it when the call ends. Every access
     * synchronizes on the map because calls run on many threads.
     */
    private static final WeakHashMap<Call, OkHttpMetrics> metricsByCall = new WeakHashMap<>();
    /**
     * OkHttp invokes this when each call is created, so the call's metrics are registered before
     * post looks them up in its finally block.
     */
    private static final EventListener.Factory eventListenerFactory = new EventListener.Factory() {
        @Override
        public EventListener create(Call call) {
            OkHttpMetrics metrics = new OkHttpMetrics();
            synchronized (metricsByCall) {
                metricsByCall.put(call, metrics);
            }
            return new MetricsEventListener(metrics);
        }
    };
    /**
     * A connection to a host matching the wildcard, which covers exactly one label left of the
     * suffix, is rejected unless its certificate chain contains a public key matching one of these
     * two SHA-256 pins.
     */
    private static final CertificatePinner certificatePinner = new CertificatePinner.Builder()
            .add("*.sdk-api.example", "sha256/r/mIkG3eEpVdm+u/ko/cwxzOMo1bk4TyHIlByibiA5E=")
            .add("*.sdk-api.example", "sha256/GI75anSEdkuHj05mreE0Sd9jE6dVqUIzzXRHHlZBVbI=")
            .build();
    /**
     * Public and mutable; a replacement built without this listener factory leaves each call's
     * metrics out of metricsByCall, so HttpMetrics keeps its default empty OkHttpMetrics.
     */
    public static OkHttpClient httpClient = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .eventListenerFactory(eventListenerFactory)
            .certificatePinner(certificatePinner)
            .build();

    /**
     * 网络请求（使用新建的监视器）
     */
    public static <T extends MessageNano> ApiResponse<T> request(Context context, String url,
                                                                 MessageNano request, Class<T> responseClass) throws IOException {
        // Always passes a fresh HttpMetrics, so failures from this entry point carry timing text
        // in their message.
        return requestWithMetrics(context, url, request, responseClass, new HttpMetrics());
    }

    /**
     * 使用监视器的网络请求
     */
    public static <T extends MessageNano> ApiResponse<T> requestWithMetrics(Context context, String url,
                                                                            MessageNano request, Class<T> responseClass, HttpMetrics httpMetrics) throws IOException {
        //1. 初始化检查
        SdkInitializer.ensureInitialized();
        //2. 设备信息
        long startTime = System.currentTimeMillis();
        MatrixProto$HttpProtoRequest httpProtoRequest = new MatrixProto$HttpProtoRequest();
        httpProtoRequest.deviceInfo = BasicInfoUtils.buildDeviceInfo(context);
        if (httpMetrics != null) {
            // Each duration subtracts the earlier durations from total elapsed time, so it covers
            // only its own step.
            httpMetrics.deviceInfoTimeMillis = System.currentTimeMillis() - startTime;
        }
        //3. 客户端信息
        httpProtoRequest.clientInfo = BasicInfoUtils.buildClientInfo(context);
        if (httpMetrics != null) {
            // Example: device info took 40 ms and 55 ms have elapsed now, so clientInfoTimeMillis
            // is 15.
            httpMetrics.clientInfoTimeMillis = System.currentTimeMillis() - httpMetrics.deviceInfoTimeMillis - startTime;
        }
        //4. 请求数据
        httpProtoRequest.data = MessageNano.toByteArray(request);
        if (httpMetrics != null) {
            httpMetrics.dataTimeMillis = System.currentTimeMillis() - httpMetrics.clientInfoTimeMillis - httpMetrics.deviceInfoTimeMillis - startTime;
        }
        //5. 获取封装后的响应数据并解析
        try {
            //服务器返回包含状态码的response对象，若有异常抛出
            byte[] responseBytes = post(url, MessageNano.toByteArray(httpProtoRequest), httpMetrics);
            // post may return null when there is no body, and that null reaches the parser here.
            // Any parsing failure is wrapped by the catch below.
            ApiResponse<T> apiResponse = new ApiResponse<>(responseBytes, responseClass);
            //6. 处理结果，是否出错
            if (apiResponse.isError()) {
                // Codes 0 and 100 pass through; any other code becomes an IOException with the
                // server message, which the catch below wraps once more.
                throw new IOException(apiResponse.getMessage());
            }
            return apiResponse;
        } catch (Throwable throwable) {
            if (httpMetrics != null) {
                throw new IOException(httpMetrics.toString(), throwable);
            } else {
                throw new IOException(throwable);
            }
        }
    }

    /**
     * OkHttp的中post请求，并处理通过okhttp的事件处理器统计指联对象
     */
    public static byte[] post(String url, byte[] data, HttpMetrics httpMetrics) throws IOException {
        //初始化检查
        SdkInitializer.ensureInitialized();
        //1. 生成请求体，并构建request对象
        RequestBody body = RequestBody.create(data, MediaType.get("application/x-protobuf"));
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .addHeader("Content-Type", "application/x-protobuf")
                .addHeader("Accept", "application/x-protobuf")
                .addHeader("Connection", "Keep-Alive")
                .addHeader("Charset", "UTF-8")
                .build();
        //2. 利用OKHttp发起请求
        Call call = httpClient.newCall(request);
        try {
            //5. 返回的数据处理
            try (Response response = call.execute()) {
                ResponseBody responseBody = response.body();
                byte[] bytes = null;
                if (responseBody != null) {
                    try (responseBody) {
                        bytes = responseBody.bytes();
                    }
                }
                return bytes;
            }
        } finally {
            //6. 处理数量监视
            synchronized (metricsByCall) {
                OkHttpMetrics okHttpMetrics = metricsByCall.remove(call);
                if (httpMetrics != null && okHttpMetrics != null) {
                    httpMetrics.okHttpMetrics = okHttpMetrics;
                }
            }
        }
    }

    /**
     * 网络连接状态监视器
     */
    private static class MetricsEventListener extends EventListener {
        private final OkHttpMetrics metrics;
        /**
         * Set when the call is created, so every phase is measured from then, and each phase
         * subtracts the phase recorded before it.
         */
        private final long startTimeMillis;

        public MetricsEventListener(OkHttpMetrics metrics) {
            this.metrics = metrics;
            startTimeMillis = System.currentTimeMillis();
        }

        @Override
        public void connectionAcquired(Call call, Connection connection) {
            // Connection time is elapsed time minus DNS time: DNS done at 30 ms and a connection
            // acquired at 120 ms give 90 ms; on a pooled connection no DNS event fires, so DNS
            // stays 0.
            metrics.connectionTimeMillis = System.currentTimeMillis() - startTimeMillis - metrics.dnsResolutionTimeMillis;
        }

        @Override
        public void connectionReleased(Call call, Connection connection) {
            // Subtracts only the server-processing phase from total elapsed time, so this value
            // also spans DNS, connect and upload.
            metrics.downloadTimeMillis = System.currentTimeMillis() - startTimeMillis - metrics.serverProcessingTimeMillis;
        }

        @Override
        public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
            metrics.dnsResolutionTimeMillis = System.currentTimeMillis() - startTimeMillis;
        }

        @Override
        public void requestBodyEnd(Call call, long byteCount) {
            // Fires after requestHeadersEnd for a request with a body, so for a POST this later
            // value overwrites the header-only one.
            metrics.uploadTimeMillis = System.currentTimeMillis() - startTimeMillis - metrics.connectionTimeMillis;
        }

        @Override
        public void requestHeadersEnd(Call call, Request request) {
            metrics.uploadTimeMillis = System.currentTimeMillis() - startTimeMillis - metrics.connectionTimeMillis;
        }

        @Override
        public void responseHeadersEnd(Call call, Response response) {
            // Overwritten by each network response, so after a redirect or retry it holds the last
            // response's code.
            metrics.httpResponseCode = response.code();
        }

        @Override
        public void responseHeadersStart(Call call) {
            // Taken when response headers begin to arrive, as elapsed time minus upload time.
            metrics.serverProcessingTimeMillis = System.currentTimeMillis() - startTimeMillis - metrics.uploadTimeMillis;
        }
    }

    /**
     * 网络响应对象
     */
    public static class ApiResponse<T extends MessageNano> {
        private final int code;
        private final String message;
        private T data;

        /**
         * data is parsed into a new responseClass instance only for code 0, so getData is null for
         * processing and error codes; newInstance needs an accessible no-argument constructor.
         */
        ApiResponse(byte[] data, Class<T> responseClass) throws InstantiationException, IllegalAccessException, InvalidProtocolBufferNanoException {
            MatrixProto$HttpProtoResponse response = MatrixProto$HttpProtoResponse.parseFrom(data);
            code = response.code;
            message = response.message;
            if (code == 0) {
                this.data = MessageNano.mergeFrom(responseClass.newInstance(), response.data);
            }
        }

        public String getMessage() {
            return message;
        }

        public T getData() {
            return data;
        }

        boolean isError() {
            // Code 100 counts as in progress, not an error, so requestWithMetrics returns such
            // responses with null data.
            return code != 0 && code != 100;
        }

        public boolean isProcessing() {
            return code == 100;
        }

        public boolean isSuccess() {
            return code == 0;
        }
    }

    /**
     * okHttp网络连接监视器
     */
    public static class OkHttpMetrics {
        public long dnsResolutionTimeMillis;
        public long connectionTimeMillis;
        public long uploadTimeMillis;
        public long serverProcessingTimeMillis;
        public long downloadTimeMillis;
        public int httpResponseCode;

        @Override
        public String toString() {
            return "OkHttpMetrics{" +
                    "dnsResolutionTimeMillis=" + dnsResolutionTimeMillis +
                    ", connectionTimeMillis=" + connectionTimeMillis +
                    ", uploadTimeMillis=" + uploadTimeMillis +
                    ", serverProcessingTimeMillis=" + serverProcessingTimeMillis +
                    ", downloadTimeMillis=" + downloadTimeMillis +
                    ", httpResponseCode=" + httpResponseCode +
                    '}';
        }
    }

    /**
     * HttpMetrics,包含构建设备信息、客户端信息、请求数据的耗时以及OkHttp的网络连接指标
     */
    public static class HttpMetrics {
        public long deviceInfoTimeMillis;
        public long clientInfoTimeMillis;
        public long dataTimeMillis;
        /**
         * Starts empty, so toString prints zeros when post never replaced it.
         */
        public OkHttpMetrics okHttpMetrics = new OkHttpMetrics();

        @Override
        public String toString() {
            return "HttpMetrics{" +
                    "buildDeviceInfoTimeMillis=" + deviceInfoTimeMillis +
                    ", buildClientInfoTimeMillis=" + clientInfoTimeMillis +
                    ", buildDataTimeMillis=" + dataTimeMillis +
                    ", okHttpMetrics=" + okHttpMetrics +
                    '}';
        }
    }
}
