/* Stand-in for the vivo account SDK (not served by any registry): the account events. */
package com.vivo.unionsdk.open;

public interface VivoAccountCallback {
    void onVivoAccountLogin(String openId, String authToken, String userName);
    void onVivoAccountLogout(int code);
    void onVivoAccountLoginCancel();
}
