// Stand-in for the Huawei HiAI Vision SDK connection callback (obfuscated package/name as imported
// by HuaweiCardVision.kt).
package gg;

public interface a_2 {
    void onServiceConnect();

    void onServiceDisconnect();
}
