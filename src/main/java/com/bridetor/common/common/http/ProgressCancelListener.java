/*
 * Single-method callback interface; implementers react when onCancelProgress is invoked.
 */
package com.bridetor.common.common.http;

public interface ProgressCancelListener {
    void onCancelProgress();
}
