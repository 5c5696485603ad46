package com.google.firebase.c;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.GetTokenResult;

public interface a_2 {

  /**
   * The only input is the forceRefresh flag; what it changes is left to implementations.
   */
  Task<GetTokenResult> a(boolean forceRefresh);
}
