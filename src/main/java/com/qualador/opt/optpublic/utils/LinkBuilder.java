package com.qualador.opt.optpublic.utils;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class LinkBuilder {
    protected String scheme;
    protected String host;
    protected int port;
    protected Map<String, String> args = new HashMap<>();
    protected String path;
    protected String hash;

    public LinkBuilder() {
        this(null, null, 0, new HashMap<String, String>(), null, null);
    }

    public LinkBuilder arg(String key) {
        return arg(key, null);
    }

    public String build() {

        StringBuilder stringBuilder = new StringBuilder();

        if (this.scheme != null) {
            stringBuilder.append(this.scheme);
        }

        // The separator is written even when scheme or host is null, so an empty builder yields
        // "://".
        stringBuilder.append("://");

        if (this.host != null) {
            stringBuilder.append(this.host);
        }

        // Port is written only when positive; URI.getPort() gives -1
        // when absent, so that is skipped too.
        if (this.port > 0) {
            stringBuilder.append(':').append(this.port);
        }

        if (this.path != null) {
            // A path such as "x" is written as "/x", so it never runs into the host or port.
            if (!this.path.startsWith("/")) {
                stringBuilder.append('/');
            }
            stringBuilder.append(this.path);
        } else if (this.args.size() > 0 || this.hash != null) {
            stringBuilder.append('/');
        }

        if (this.args.size() > 0) {
            stringBuilder.append('?');

            // Despite its name, the flag is true only before the first pair, so '&' goes before
            // every pair except the first: {a=1, b=null} gives "a=1&b" or "b&a=1".
            boolean hasBeenAdded = true;
            for (Map.Entry<String, String> arg : this.args.entrySet()) {
                if (!hasBeenAdded)
                    stringBuilder.append('&');
                else
                    hasBeenAdded = false;

                try {
                    stringBuilder.append(URLEncoder.encode(arg.getKey(), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                String value = arg.getValue();
                // A null or empty value writes the key alone, with no "=".
                if (value != null && value.length() > 0) {
                    try {
                        // URLEncoder turns a space into "+", and the URI constructor's decode
                        // turns "+" back into a space, so a parsed query can be re-encoded
                        // differently from its input.
                        String encodedValue = URLEncoder.encode(value, "UTF-8");
                        stringBuilder.append("=").append(encodedValue);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        if (this.hash != null) {
            stringBuilder.append('#');
            stringBuilder.append(this.hash);
        }

        return stringBuilder.toString();
    }

    public LinkBuilder host(String host) {
        // A null host throws NullPointerException here, before any check on '/'.
        if (host.indexOf('/') != -1)
            throw new IllegalArgumentException("Wrong host name: " + host);
        else
            return new LinkBuilder(this.scheme, host, this.port, this.args, this.path, this.hash);
    }


    /**
     * Copies every field and gives the new instance its own argument map, so later changes to
     * either map do not reach the other.
     */
    protected LinkBuilder(LinkBuilder copy) {
        this.scheme = copy.scheme;
        this.host = copy.host;
        this.port = copy.port;
        this.args = new HashMap<>();
        if (copy.args != null)
            this.args.putAll(copy.args);
        this.path = copy.path;
        this.hash = copy.hash;
    }

    public LinkBuilder arg(String key, Object value) {
        // The map is copied before the put, so the receiver keeps its old arguments; an existing
        // key is overwritten.
        Map<String, String> newArgs = new HashMap<>(this.args);
        newArgs.put(key, value == null ? null : value.toString());
        return new LinkBuilder(this.scheme, this.host, this.port, newArgs, this.path, this.hash);
    }

    protected LinkBuilder(String scheme, String host, int port, Map<String, String> args, String path, String hash) {
        this.scheme = scheme;
        this.host = host;
        this.port = port;
        // Copying the map here is what keeps instances apart, because the setters pass the
        // receiver's own map in.
        this.args = new HashMap<>();
        if (args != null)
            this.args.putAll(args);
        this.path = path;
        this.hash = hash;
    }

    public LinkBuilder(URI uri) {
        String rawQuery = uri.getRawQuery();
        if (rawQuery != null) {
            // Query pairs are kept as decoded text; a repeated key keeps its last value, and a part
            // without "=" maps to null.
            String[] parts = rawQuery.split("&");
            for (String part : parts) {
                if (part.length() > 0) {
                    int pos = part.indexOf('=');
                    if (pos != -1)
                        this.args.put(decode(part.substring(0, pos)), decode(part.substring(pos + 1)));
                    else
                        this.args.put(decode(part), null);
                }
            }
        }
        this.scheme = uri.getScheme();
        this.host = uri.getHost();
        this.port = uri.getPort();
        // The raw path and fragment keep their percent-escapes, which build() appends as they are,
        // so they are not encoded twice.
        this.path = uri.getRawPath();
        this.hash = uri.getRawFragment();
    }

    /**
     * Returns the input undecoded if decoding throws UnsupportedEncodingException.
     */
    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return s;
        }
    }

    public LinkBuilder hash(String fragment) {
        return new LinkBuilder(this.scheme, this.host, this.port, this.args, this.path, fragment);
    }

    public LinkBuilder path(String path) {
        return new LinkBuilder(this.scheme, this.host, this.port, this.args, path, this.hash);
    }

    public LinkBuilder port(int port) {
        return new LinkBuilder(this.scheme, this.host, port, this.args, this.path, this.hash);
    }

    public LinkBuilder scheme(String scheme) {
        return new LinkBuilder(scheme, this.host, this.port, this.args, this.path, this.hash);
    }

    @Override
    public String toString() {
        return build();
    }

    /**
     * Ignores every part already set on this builder and returns a new one parsed only from uri.
     */
    public LinkBuilder url(URI uri) {
        return new LinkBuilder(uri);
    }
}
