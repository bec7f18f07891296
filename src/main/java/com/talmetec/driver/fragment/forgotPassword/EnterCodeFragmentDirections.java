/*
 * Builds the navigation action from the enter-code screen to the enter-password screen, carrying
 * the email and the code. The static factory passes both strings to the action's constructor,
 * which rejects nulls and stores them in a map. getArguments copies them into a Bundle under
 * "email" and "code", the same keys that EnterPasswordFragmentArgs.fromBundle requires.
 */
package com.talmetec.driver.fragment.forgotPassword;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.talmetec.driver.R;

import java.util.HashMap;

/**
 * Safe Args directions from enterCodeFragment in nav_forgot_password.
 */
public class EnterCodeFragmentDirections {
  private EnterCodeFragmentDirections() {
  }

  @NonNull
  public static ActionEnterCodeFragmentToEnterPasswordFragment actionEnterCodeFragmentToEnterPasswordFragment(
      @NonNull String email, @NonNull String code) {
    return new ActionEnterCodeFragmentToEnterPasswordFragment(email, code);
  }

  public static class ActionEnterCodeFragmentToEnterPasswordFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Email is checked before code, so a call with both null reports the email. The action is
     * never returned when either check throws.
     */
    @SuppressWarnings("unchecked")
    private ActionEnterCodeFragmentToEnterPasswordFragment(@NonNull String email,
        @NonNull String code) {
      if (email == null) {
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("email", email);
      if (code == null) {
        throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("code", code);
    }

    /**
     * Builds a new Bundle on each call. Both containsKey guards always pass here, because the
     * constructor has put both keys.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("email")) {
        String email = (String) arguments.get("email");
        __result.putString("email", email);
      }
      if (arguments.containsKey("code")) {
        String code = (String) arguments.get("code");
        __result.putString("code", code);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The navigation graph resolves this id to the action toward the enter-password destination,
      // so it must match the action declared there.
      return R.id.action_enterCodeFragment_to_enterPasswordFragment;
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
}
