/*
 * Builds the action from the email screen to the enter-code screen, carrying the email. The
 * factory passes it to the action's constructor, which rejects null. getArguments writes the email
 * into a fresh Bundle under "email", the key that EnterCodeFragmentArgs.fromBundle requires.
 */
package com.talmetec.driver.fragment.forgotPassword;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.talmetec.driver.R;

import java.util.HashMap;

/**
 * Safe Args directions from enterEmailFragment in nav_forgot_password.
 */
public class EnterEmailFragmentDirections {
  private EnterEmailFragmentDirections() {
  }

  @NonNull
  public static ActionEnterEmailFragmentToEnterCodeFragment actionEnterEmailFragmentToEnterCodeFragment(
      @NonNull String email) {
    return new ActionEnterEmailFragmentToEnterCodeFragment(email);
  }

  public static class ActionEnterEmailFragmentToEnterCodeFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Throws before storing anything when email is null, so any action that exists always holds a
     * non-null email.
     */
    @SuppressWarnings("unchecked")
    private ActionEnterEmailFragmentToEnterCodeFragment(@NonNull String email) {
      if (email == null) {
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("email", email);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Returns a new Bundle each time, so changing the returned Bundle does not alter the action.
      Bundle __result = new Bundle();
      if (arguments.containsKey("email")) {
        String email = (String) arguments.get("email");
        __result.putString("email", email);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Must match the action id in the navigation graph for the navigation to reach the
      // enter-code screen.
      return R.id.action_enterEmailFragment_to_enterCodeFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getEmail() {
      return (String) arguments.get("email");
    }
  }
}
