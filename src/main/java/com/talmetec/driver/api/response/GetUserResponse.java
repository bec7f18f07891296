/*
 * Wraps the user given to its constructor in a public field.
 */
package com.talmetec.driver.api.response;

import com.talmetec.driver.model.User;

public class GetUserResponse {
    public User mUser;

    public GetUserResponse(User user) {
        this.mUser = user;
    }
}
