/*
 * JSON:API model of the "intercom_credential" resource, carrying one HMAC digest string besides
 * the inherited id.
 */
package com.talmetec.driver.model;

import com.github.jasminb.jsonapi.annotations.Type;

@Type("intercom_credential")
public class IntercomCredential extends BaseModel {

    private String hmac_digest;

    public String getHmac_digest() {
        return hmac_digest;
    }

    public void setHmac_digest(String hmac_digest) {
        this.hmac_digest = hmac_digest;
    }
}
