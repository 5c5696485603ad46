/*
 * Declares one asynchronous operation that returns an access token, optionally forcing a refresh.
 */
package com.google.firebase.internal;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.GetTokenResult;

public interface InternalTokenProvider {

  Task<GetTokenResult> getAccessToken(boolean forceRefresh);
}
