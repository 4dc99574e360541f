/*
 * Receives the user's answer to the privacy prompt: agree or cancel.
 */
package com.ixrilor.hcrzzyc4.vivo;

public interface TermsofServiceListener {
    void onAgree();
    void onCancel();
}
