// Stand-in for the install attribution server; what it does is told in the class comment below.
package com.zenralix.attribute.server;

import com.google.protobuf.nano.MessageNano;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import com.zenralix.attribute.nano.AttributeProto$AttributeRequest;
import com.zenralix.attribute.nano.AttributeProto$AttributeResponse;
import com.zenralix.matrix.MatrixHttpClient;
import com.zenralix.matrix.nano.MatrixProto$HttpProtoRequest;
import com.zenralix.matrix.nano.MatrixProto$HttpProtoResponse;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.SocketFactory;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Dns;

/**
 * Stand-in for the install attribution server behind https://attribute.example/cm/attribute and
 * https://attribute-test.example/cm/attribute, which AttributionManager reaches through
 * MatrixHttpClient. It runs on loopback over HTTPS (a self-signed certificate for those two names),
 * keeps the ad clicks it is told of (addClick, or -Dattribution.clicks=
 * "deviceId,mediaSource,siteId,planId,campaignId,creativeId;..." read by start) and attributes each
 * install to the last click whose device id is one of the request's ids, else to "organic".
 * Answers code 0 with an AttributeResponse, 100 while the request carries no id to match yet, 500
 * for a request it cannot read. start() also points MatrixHttpClient.httpClient at it.
 */
public final class AttributionServer {
    private static final String KEY = "MEECAQAwEwYHKoZIzj0CAQYIKoZIzj0DAQcEJzAlAgEBBCDvwRmJ2yufZsado3854pBOhX/TQfFKogfSa01fTbr1NQ==";
    private static final String CERT = "MIIBmTCCAT6gAwIBAgIIOQvs+U1xfScwCgYIKoZIzj0EAwIwHzEdMBsGA1UEAxMUYXR0cmlidXRpb24gc3RhbmQtaW4wIBcNMDAwMTAxMDAwMDAwWhgPMjE0NzExMDYwMDAwMDBaMB8xHTAbBgNVBAMTFGF0dHJpYnV0aW9uIHN0YW5kLWluMFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAE7X1gl1FAqBxHn36DPu6W9aHxkHgeIoQ5PszDOs88dkI4RxphOOZ3Vge+Sfz3F6iRYsOXnPVaImbIg9V/mBYQ/aNiMGAwHQYDVR0OBBYEFHv5YKRtw852GQS0lwqV3cRsRvUOMD8GA1UdEQQ4MDaCEWF0dHJpYnV0ZS5leGFtcGxlghZhdHRyaWJ1dGUtdGVzdC5leGFtcGxlgglsb2NhbGhvc3QwCgYIKoZIzj0EAwIDSQAwRgIhALnBBOAh34ka60pGsmoH+w2kUM50ifVoPOQV9Pw8ss6DAiEAgZIdcHKuALqJHijPQwVmWaRIhhSx7AngypGqkxqr1VU=";
    private static final char[] PASSWORD = "changeit".toCharArray();
    private static final List<String> HOSTS = Arrays.asList("attribute.example", "attribute-test.example");

    /** Clicks as {deviceId, mediaSource, siteId, planId, campaignId, creativeId, clickTime}. */
    private static final List<String[]> clicks = new CopyOnWriteArrayList<>();
    /** Every attribution request received, in order. */
    public static final List<AttributeProto$AttributeRequest> requests = new CopyOnWriteArrayList<>();
    private static HttpsServer server;

    public static void addClick(String deviceId, String mediaSource, String siteId, String planId,
            String campaignId, String creativeId) {
        clicks.add(new String[]{deviceId, mediaSource, siteId, planId, campaignId, creativeId,
                String.valueOf(System.currentTimeMillis())});
    }

    public static synchronized void start() throws Exception {
        if (server != null) {
            return;
        }
        for (String click : System.getProperty("attribution.clicks", "").split(";")) {
            String[] f = Arrays.copyOf(click.split(",", -1), 6);
            if (!click.isEmpty()) {
                addClick(f[0], f[1], f[2], f[3], f[4], f[5]);
            }
        }
        CertificateFactory factory = CertificateFactory.getInstance("X.509");
        X509Certificate cert = (X509Certificate) factory.generateCertificate(
                new ByteArrayInputStream(Base64.getDecoder().decode(CERT)));
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        keyStore.load(null, null);
        keyStore.setKeyEntry("server", KeyFactory.getInstance("EC").generatePrivate(
                new PKCS8EncodedKeySpec(Base64.getDecoder().decode(KEY))), PASSWORD,
                new Certificate[]{cert});
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, PASSWORD);
        SSLContext serverContext = SSLContext.getInstance("TLS");
        serverContext.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(serverContext));
        server.createContext("/cm/attribute", exchange -> {
            byte[] body = MessageNano.toByteArray(answer(exchange.getRequestBody().readAllBytes()));
            exchange.getResponseHeaders().add("Content-Type", "application/x-protobuf");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();

        // The app's client keeps its listener and pins; only our two hosts lead to this server.
        KeyStore trusted = KeyStore.getInstance(KeyStore.getDefaultType());
        trusted.load(null, null);
        trusted.setCertificateEntry("server", cert);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trusted);
        SSLContext clientContext = SSLContext.getInstance("TLS");
        clientContext.init(null, tmf.getTrustManagers(), null);
        int port = server.getAddress().getPort();
        MatrixHttpClient.httpClient = MatrixHttpClient.httpClient.newBuilder()
                .dns(host -> HOSTS.contains(host) ? Collections.singletonList(InetAddress.getLoopbackAddress())
                        : Dns.SYSTEM.lookup(host))
                .socketFactory(new LoopbackSocketFactory(port))
                .sslSocketFactory(clientContext.getSocketFactory(), (X509TrustManager) tmf.getTrustManagers()[0])
                .build();
    }

    /** Ends the server; the app's requests then fail as with the server unreachable. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    static MatrixProto$HttpProtoResponse answer(byte[] body) {
        MatrixProto$HttpProtoResponse response = new MatrixProto$HttpProtoResponse();
        try {
            MatrixProto$HttpProtoRequest httpRequest = MessageNano.mergeFrom(new MatrixProto$HttpProtoRequest(), body);
            AttributeProto$AttributeRequest request = MessageNano.mergeFrom(new AttributeProto$AttributeRequest(), httpRequest.data);
            requests.add(request);
            // Ids as AttributionManager fills them: Android id, GAID, OAID, IMEI.
            List<String> ids = Arrays.asList(request.androidId, request.gaid, request.oaid, request.imei);
            String[] click = null;
            for (String[] c : clicks) {
                if (!c[0].isEmpty() && ids.contains(c[0])) {
                    click = c;
                }
            }
            if (click == null && String.join("", ids).isEmpty()) {
                response.code = 100;
                response.message = "processing";
                return response;
            }
            AttributeProto$AttributeResponse data = new AttributeProto$AttributeResponse();
            data.mediaSource = click == null ? "organic" : click[1];
            data.installTime = request.installTime;
            if (click != null) {
                data.adSiteId = click[2];
                data.adPlanId = click[3];
                data.adCampaignId = click[4];
                data.adCreativeId = click[5];
                data.clickTime = click[6];
            }
            response.data = MessageNano.toByteArray(data);
            System.out.println("attribution server: " + ids + " -> " + data.mediaSource);
        } catch (Exception e) {
            response.code = 500;
            response.message = String.valueOf(e);
        }
        return response;
    }

    /** Connections to loopback port 443 (where the Dns above leads) go to the server's own port. */
    private static final class LoopbackSocketFactory extends SocketFactory {
        private final int port;

        LoopbackSocketFactory(int port) {
            this.port = port;
        }

        @Override
        public Socket createSocket() {
            return new Socket() {
                @Override
                public void connect(SocketAddress endpoint, int timeout) throws IOException {
                    InetSocketAddress address = (InetSocketAddress) endpoint;
                    super.connect(address.getAddress().isLoopbackAddress() && address.getPort() == 443
                            ? new InetSocketAddress(address.getAddress(), port) : endpoint, timeout);
                }
            };
        }

        @Override
        public Socket createSocket(InetAddress host, int port) throws IOException {
            Socket socket = createSocket();
            socket.connect(new InetSocketAddress(host, port));
            return socket;
        }

        @Override
        public Socket createSocket(String host, int port) throws IOException {
            return createSocket(InetAddress.getByName(host), port);
        }

        @Override
        public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
            return createSocket(host, port);
        }

        @Override
        public Socket createSocket(InetAddress host, int port, InetAddress localHost, int localPort) throws IOException {
            return createSocket(host, port);
        }
    }
}
