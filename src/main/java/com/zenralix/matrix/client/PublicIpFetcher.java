package com.zenralix.matrix.client;

import android.content.Context;

import com.zenralix.matrix.DeviceInfoUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asks an IP echo service for the address the device reaches the internet from.
 */
public class PublicIpFetcher {
    private final Context context;
    private final OkHttpClient client;

    public PublicIpFetcher(Context context, long timeout, TimeUnit unit) {
        this.context = context;
        this.client = new OkHttpClient.Builder().callTimeout(timeout, unit).build();
    }

    /**
     * Blocks up to the timeout. Null without an active network; throws on a failed request.
     */
    public Result fetch() throws IOException {
        if (DeviceInfoUtil.getNetworkType(context) == DeviceInfoUtil.NetworkType.NONE) {
            return null;
        }
        Request request = new Request.Builder().url("https://api.ipify.org").build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("public ip request failed: " + response.code());
            }
            return new Result(response.body().string().trim());
        }
    }

    public static final class Result {
        private final String ip;

        Result(String ip) {
            this.ip = ip;
        }

        public String getIp() {
            return ip;
        }
    }
}
