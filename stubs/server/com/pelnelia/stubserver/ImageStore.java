/*
 * Stand-in for the app's image store, which can't be had: the Amazon S3 bucket the review photos are
 * uploaded to (share/util/S3ImageUploadUtils, through the AWS SDK's TransferUtility) and the Cognito
 * identity pool that gives the app its upload keys. A second in-process HTTP server on a loopback port:
 * POST / answers Cognito's GetId and GetCredentialsForIdentity (AWS JSON 1.1) with a new identity and
 * keys it remembers; PUT /{bucket}/{key} stores the object when its Authorization names such a key
 * (aws-chunked bodies are decoded) and answers the MD5 ETag the SDK checks; GET /{bucket}/{key} returns
 * it. start() points the AWS SDK at it: a regions file naming this server for us-east-1's
 * cognito-identity and s3, and the app's setting pelnelia.aws.protocol=http.
 */
package com.pelnelia.stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class ImageStore {
    private static ImageStore instance;

    /** Stored objects by "bucket/key". */
    public final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final Set<String> identities = ConcurrentHashMap.newKeySet();
    private final Set<String> accessKeys = ConcurrentHashMap.newKeySet();
    private final HttpServer http;
    private final Path regions;

    /**
     * Starts the store once per class loader and points the AWS SDK at it (again on every call: plain JUnit tests
     * and Robolectric's sandbox each hold one store, and the SDK's setting is one per JVM).
     */
    public static synchronized ImageStore start() {
        if (instance == null) {
            try {
                instance = new ImageStore();
            } catch (IOException e) {
                throw new IllegalStateException("image store failed to start", e);
            }
        }
        System.setProperty("com.amazonaws.regions.RegionUtils.fileOverride", instance.regions.toString());
        return instance;
    }

    public static ImageStore get() {
        return start();
    }

    private ImageStore() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        http.start();
        String host = "127.0.0.1:" + http.getAddress().getPort();
        regions = Files.createTempFile("stub-regions", ".xml");
        regions.toFile().deleteOnExit();
        Files.writeString(regions, "<XML><Regions><Region><Name>us-east-1</Name><Domain>amazonaws.com</Domain>"
                + endpoint("cognito-identity", host) + endpoint("s3", host) + "</Region></Regions></XML>");
        System.setProperty("pelnelia.aws.protocol", "http");
    }

    private static String endpoint(String service, String host) {
        return "<Endpoint><ServiceName>" + service + "</ServiceName><Http>true</Http><Https>true</Https><Hostname>"
                + host + "</Hostname></Endpoint>";
    }

    private void serve(HttpExchange ex) throws IOException {
        byte[] body;
        try (var in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        String path = ex.getRequestURI().getPath().substring(1);
        String method = ex.getRequestMethod();
        if (method.equals("POST") && path.isEmpty()) {
            cognito(ex, JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject());
        } else if (method.equals("PUT") && path.contains("/")) {
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (auth == null || accessKeys.stream().noneMatch(auth::contains)) {
                reply(ex, 403, "application/xml", "<Error><Code>AccessDenied</Code></Error>");
                return;
            }
            String sha = ex.getRequestHeaders().getFirst("x-amz-content-sha256");
            byte[] data = sha != null && sha.startsWith("STREAMING-") ? unchunk(body) : body;
            objects.put(path, data);
            ex.getResponseHeaders().set("ETag", "\"" + HexFormat.of().formatHex(md5(data)) + "\"");
            reply(ex, 200, "application/xml", "");
        } else if (method.equals("GET") && objects.containsKey(path)) {
            byte[] data = objects.get(path);
            ex.getResponseHeaders().set("Content-Type", "image/jpeg");
            ex.sendResponseHeaders(200, data.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(data);
            }
        } else {
            reply(ex, 404, "application/xml", "<Error><Code>NoSuchKey</Code></Error>");
        }
    }

    /** GetId makes an identity of the pool; GetCredentialsForIdentity gives a known identity an hour's keys. */
    private void cognito(HttpExchange ex, JsonObject in) throws IOException {
        String target = String.valueOf(ex.getRequestHeaders().getFirst("X-Amz-Target"));
        JsonObject out = new JsonObject();
        if (target.endsWith(".GetId") && in.has("IdentityPoolId")) {
            String id = "us-east-1:" + UUID.randomUUID();
            identities.add(id);
            out.addProperty("IdentityId", id);
        } else if (target.endsWith(".GetCredentialsForIdentity") && in.has("IdentityId")
                && identities.contains(in.get("IdentityId").getAsString())) {
            String key = "ASIA" + UUID.randomUUID().toString().replace("-", "").substring(0, 16).toUpperCase();
            accessKeys.add(key);
            JsonObject credentials = new JsonObject();
            credentials.addProperty("AccessKeyId", key);
            credentials.addProperty("SecretKey", UUID.randomUUID().toString());
            credentials.addProperty("SessionToken", UUID.randomUUID().toString());
            credentials.addProperty("Expiration", System.currentTimeMillis() / 1000 + 3600);
            out.addProperty("IdentityId", in.get("IdentityId").getAsString());
            out.add("Credentials", credentials);
        } else {
            out.addProperty("__type", "ResourceNotFoundException");
            out.addProperty("message", "Identity not found");
            reply(ex, 400, "application/x-amz-json-1.1", out.toString());
            return;
        }
        reply(ex, 200, "application/x-amz-json-1.1", out.toString());
    }

    /** The data of an aws-chunked body: "size-in-hex;chunk-signature=...\r\n" then the data and "\r\n", up to size 0. */
    private static byte[] unchunk(byte[] body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int pos = 0;
        while (pos < body.length) {
            int lineEnd = pos;
            while (body[lineEnd] != '\r') lineEnd++;
            String header = new String(body, pos, lineEnd - pos, StandardCharsets.US_ASCII);
            int size = Integer.parseInt(header.split(";")[0], 16);
            if (size == 0) break;
            out.write(body, lineEnd + 2, size);
            pos = lineEnd + 2 + size + 2;
        }
        return out.toByteArray();
    }

    private static byte[] md5(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void reply(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] out = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }
}
