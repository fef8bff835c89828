/*
 * Supplies static helpers: string hashers, a raw-bytes HTTP POST that unwraps a JSON reply, and a
 * call-stack scan. AA.en and BB's override hash a string's UTF-8 bytes and return lowercase hex,
 * so the class chosen picks the algorithm. pb returns either the reply's "data" string or an empty
 * string. cf returns a bit mask of marker frames found above it. None of them keeps state between
 * calls.
 */
package com.aliyun.TigerTally.s;

import android.util.Log;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;

import org.json.JSONObject;

public class A {
    protected static class AA {

        public String en(String value) {
            try {
                byte[] retBuf = MessageDigest.getInstance("md5").digest(value.getBytes("UTF-8"));

                // Signum 1 makes the bytes a positive number, and toString(16) drops leading
                // zeros, so a digest starting with byte 0x0a gives 31 hex characters instead of
                // 32.
                return new BigInteger(1, retBuf).toString(16);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Reached only when hashing throws, so callers get an empty string rather than an
            // exception.
            return "";
        }
    }

    protected static class BB extends AA {

        @Override
        public String en(String value) {
            try {
                // Same steps as the parent but with the "sha" digest, so the hex string has the
                // same unpadded form.
                byte[] retBuf = MessageDigest.getInstance("sha").digest(value.getBytes("UTF-8"));

                return new BigInteger(1, retBuf).toString(16);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return "";
        }
    }

    /**
     * Returns the reply's "data" field. It returns an empty string for a non-200 HTTP status, a
     * JSON "code" other than 200, a value that is too short or starts like a JSON object, or an
     * exception before the data is read.
     */
    protected static String pb(String urlString, byte[] postData) {
        String result = "";
        HttpURLConnection connection = null;
        BufferedReader reader = null;

        try {
            URL url = new URL(urlString);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestProperty("Content-type", "application/octet-stream");
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);

            // The body is written and the stream closed before getResponseCode, which completes
            // the request and waits for the reply.
            DataOutputStream dos = new DataOutputStream(connection.getOutputStream());
            dos.write(postData);
            dos.flush();
            dos.close();

            int responseCode = connection.getResponseCode();
            if (responseCode != HttpURLConnection.HTTP_OK) {
                Log.e("TigerTally-Java", "post data error, response code: " + responseCode + ", " + connection.getResponseMessage());
                return "";
            }

            InputStream inputStream = connection.getInputStream();
            reader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder responseString = new StringBuilder();
            String line;

            // readLine strips line breaks, so a multi-line reply is joined into one string before
            // parsing.
            while ((line = reader.readLine()) != null) {
                responseString.append(line);
            }

            JSONObject jsonObject = new JSONObject(responseString.toString());
            // A missing or non-integer "code" throws, which ends in the catch with result still
            // empty.
            responseCode = jsonObject.getInt("code");
            if (responseCode != 200) {
                Log.e("TigerTally-Java", "post data error, error code: " + responseCode);
                return "";
            }

            result = jsonObject.getString("data");
            // Accepts only values longer than 40 characters that do not start with {"; a
            // 40-character value or {"x":1} is rejected.
            if (result.length() <= 40 || result.startsWith("{\"")) {
                Log.e("TigerTally-Java", "post data error, data length lass then 40");
                return "";
            }

            inputStream.close();
            jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (connection != null) {
                connection.disconnect();
            }
        }

        return result;
    }

    protected static int cf() {
        int r = 0;

        try {
            // Throws and catches at once only to capture the current stack as an array of frames.
            throw new Exception("");
        } catch (Exception e) {
            StackTraceElement[] stackElements = e.getStackTrace();
            int hiddenStackCnt = 0;

            // Sets a bit for each known hooking framework frame found in the current stack
            for (StackTraceElement stackElement : stackElements) {
                if ("de.robv.android.xposed.XposedBridge".equals(stackElement.getClassName()) && "main".equals(stackElement.getMethodName())) {
                    r = r | 0x01;
                }
                if ("de.robv.android.xposed.XposedBridge".equals(stackElement.getClassName()) && "handleHookedMethod".equals(stackElement.getMethodName())) {
                    r = r | 0x02;
                }
                if ("com.android.internal.os.ZygoteInit".equals(stackElement.getClassName())) {
                    hiddenStackCnt++;

                    // Bit 0x04 is set the moment a second init-class frame is seen; further ones
                    // change nothing.
                    if (hiddenStackCnt == 2) {
                        r = r | 0x04;
                    }
                }
                if ("com.saurik.substrate.MS$2".equals(stackElement.getClassName()) && "invoked".equals(stackElement.getMethodName())) {
                    r = r | 0x08;
                }
            }
        }

        // Zero means no marker frame was found. A hooked-method frame plus two init frames gives
        // 0x02|0x04 = 6.
        return r;
    }
}
