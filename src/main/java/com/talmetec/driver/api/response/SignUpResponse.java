/*
 * Adds the created user, in a public field, to the common response fields.
 */
package com.talmetec.driver.api.response;

import com.talmetec.driver.model.User;

public class SignUpResponse extends BaseResponse{

    public User mUser;

    public SignUpResponse(User user) {
        this.mUser = user;
    }
}
