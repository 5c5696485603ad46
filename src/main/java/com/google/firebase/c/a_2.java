package com.google.firebase.c;

import com.google.android.gms.d.g;
import com.google.firebase.auth.s;

public interface a_2 {

  /**
   * The only input is the forceRefresh flag; what it changes is left to implementations.
   */
  g<s> a(boolean forceRefresh);
}
