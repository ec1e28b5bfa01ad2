/*
 * Stand-in for the sign-in service of the web SSO login (an OpenID Connect server), which can't be had here. Serves,
 * on 127.0.0.1, the endpoints the app calls: /oidc/auth (the sign-in page, which signs in at once and redirects to
 * the redirect_uri with a code it issued for the PKCE challenge), /oidc/token (authorization_code, checked against
 * that challenge with the code_verifier, and refresh_token; 401 for an unknown token), /oidc/me (the profile of an
 * access token), /api/logout (ends the session of the _nine_login cookie) and /callback (the page redirected to).
 */
package oidcserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Codes and tokens live only in in-memory maps, and nothing expires with time. A code is removed
 * by its first token request even when the checks fail. A refresh issues a new pair but takes back
 * only the old refresh token, so the earlier access token keeps working until logout drops every
 * token of that user.
 */
public final class OidcServer {
    /** What a code was issued for. */
    private static final class Grant {
        final String clientId, challenge, redirectUri;

        Grant(String clientId, String challenge, String redirectUri) {
            this.clientId = clientId;
            this.challenge = challenge;
            this.redirectUri = redirectUri;
        }
    }

    private final HttpServer server;
    private final Map<String, Grant> codes = new ConcurrentHashMap<>();
    /** Access token and refresh token to the user id they were issued for. */
    private final Map<String, String> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();

    public OidcServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/oidc/auth", this::auth);
        server.createContext("/oidc/token", this::token);
        server.createContext("/oidc/me", this::me);
        server.createContext("/api/logout", this::logout);
        server.createContext("/callback", e -> send(e, 200, "text/html", "<html><body>Signed in</body></html>"));
    }

    public OidcServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The number of sessions (refresh tokens) still valid. */
    public int sessions() {
        return refreshTokens.size();
    }

    private void auth(HttpExchange e) throws IOException {
        Map<String, String> q = query(e.getRequestURI().getRawQuery());
        String redirect = q.get("redirect_uri");
        if (redirect == null || q.get("code_challenge") == null || !"S256".equals(q.get("code_challenge_method"))
                || !"code".equals(q.get("response_type"))) {
            send(e, 400, "text/plain", "invalid_request");
            return;
        }
        String code = UUID.randomUUID().toString();
        codes.put(code, new Grant(q.get("client_id"), q.get("code_challenge"), redirect));
        // Any state parameter is dropped, though an OAuth 2.0 server must return it on the
        // redirect; the code is appended after & when redirect_uri already has a query.
        e.getResponseHeaders().set("Location", redirect + (redirect.contains("?") ? "&" : "?") + "code=" + code);
        e.sendResponseHeaders(302, -1);
        e.close();
    }

    private void token(HttpExchange e) throws IOException {
        JsonObject body;
        try (InputStreamReader in = new InputStreamReader(e.getRequestBody(), StandardCharsets.UTF_8)) {
            body = new Gson().fromJson(in, JsonObject.class);
        }
        String type = body == null ? null : string(body, "grant_type");
        String user = null;
        if ("authorization_code".equals(type)) {
            Grant grant = codes.remove(String.valueOf(string(body, "code")));
            String verifier = string(body, "code_verifier");
            if (grant != null && verifier != null && grant.challenge.equals(s256(verifier))
                    && grant.redirectUri.equals(string(body, "redirect_uri"))
                    && String.valueOf(grant.clientId).equals(string(body, "client_id"))) {
                // Each successful exchange makes a new user id, so two sign-ins never share a
                // profile, unlike an OpenID Connect server, which keeps one subject per account.
                user = "user-" + UUID.randomUUID();
            }
        } else if ("refresh_token".equals(type)) {
            user = refreshTokens.remove(String.valueOf(string(body, "refresh_token")));
        }
        if (user == null) {
            send(e, 401, "application/json", "{\"error\":\"invalid_grant\"}");
            return;
        }
        String access = UUID.randomUUID().toString(), refresh = UUID.randomUUID().toString();
        accessTokens.put(access, user);
        refreshTokens.put(refresh, user);
        JsonObject answer = new JsonObject();
        answer.addProperty("access_token", access);
        answer.addProperty("refresh_token", refresh);
        answer.addProperty("token_type", "Bearer");
        send(e, 200, "application/json", answer.toString());
    }

    private void me(HttpExchange e) throws IOException {
        String user = accessTokens.get(String.valueOf(query(e.getRequestURI().getRawQuery()).get("token")));
        if (user == null) {
            send(e, 401, "application/json", "{\"error\":\"invalid_token\"}");
            return;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("nuid", user);
        send(e, 200, "application/json", answer.toString());
    }

    private void logout(HttpExchange e) throws IOException {
        String cookie = String.valueOf(e.getRequestHeaders().getFirst("Cookie"));
        for (String part : cookie.split(";")) {
            String[] kv = part.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals("_nine_login")) {
                String user = accessTokens.get(kv[1]);
                if (user != null) {
                    accessTokens.values().removeIf(user::equals);
                    refreshTokens.values().removeIf(user::equals);
                }
            }
        }
        send(e, 200, "application/json", "{}");
    }

    private static String string(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static String s256(String verifier) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
        } catch (NoSuchAlgorithmException ex) {
            throw new IllegalStateException(ex);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            map.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return map;
    }

    private static void send(HttpExchange e, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        e.getResponseHeaders().set("Content-Type", type);
        e.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = e.getResponseBody()) {
            out.write(bytes);
        }
        e.close();
    }
}
