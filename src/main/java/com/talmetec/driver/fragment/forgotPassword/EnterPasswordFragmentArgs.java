/*
 * Reads the enter-password screen's two arguments, email and code, from a navigation Bundle under
 * the keys that EnterCodeFragmentDirections writes. fromBundle checks email first, then code. A
 * key that is missing or mapped to null throws IllegalArgumentException, so an instance exists
 * only when both values are present, and neither getter returns null.
 */
package com.talmetec.driver.fragment.forgotPassword;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Safe Args arguments of enterPasswordFragment in nav_forgot_password; navArgs() finds fromBundle
 * by reflection.
 */
public class EnterPasswordFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private EnterPasswordFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static EnterPasswordFragmentArgs fromBundle(@NonNull Bundle bundle) {
    EnterPasswordFragmentArgs __result = new EnterPasswordFragmentArgs();
    // Sets the class loader before reading, so that unparcelling can resolve the app's classes.
    bundle.setClassLoader(EnterPasswordFragmentArgs.class.getClassLoader());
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
    // Reached only after email has passed. A bundle missing both keys therefore reports the email.
    if (bundle.containsKey("code")) {
      String code;
      code = bundle.getString("code");
      if (code == null) {
        throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("code", code);
    } else {
      throw new IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getEmail() {
    return (String) arguments.get("email");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getCode() {
    return (String) arguments.get("code");
  }
}
