/*
 * Rebuilds the enter-code screen's one argument, the email, from a navigation Bundle and exposes
 * it as a String. The constructor is private, so fromBundle is the only way to get an instance.
 */
package com.talmetec.driver.fragment.forgotPassword;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Safe Args arguments of enterCodeFragment in nav_forgot_password; navArgs() finds fromBundle by
 * reflection.
 */
public class EnterCodeFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private EnterCodeFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static EnterCodeFragmentArgs fromBundle(@NonNull Bundle bundle) {
    EnterCodeFragmentArgs __result = new EnterCodeFragmentArgs();
    // Points the bundle at this class's loader before any value is read, so that unparcelling can
    // resolve the app's classes.
    bundle.setClassLoader(EnterCodeFragmentArgs.class.getClassLoader());
    // A missing key and a key mapped to null both throw IllegalArgumentException, so getEmail
    // never returns null once fromBundle has succeeded.
    if (bundle.containsKey("email")) {
      String email;
      email = bundle.getString("email");
      if (email == null) {
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("email", email);
    } else {
      throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getEmail() {
    return (String) arguments.get("email");
  }
}
