package com.talmetec.driver.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.github.jasminb.jsonapi.annotations.Type;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in agent, read as a JSON:API resource and, after sign-up, as plain JSON.
 */
@Type("agent")
public class User extends BaseModel {
    private String first_name;
    private String state;
    private String status;
    private String payment_type;
    private String subcontracted_company_name;
    private Integer service_region_ref;
    /**
     * Both annotations map acceptance_rate to this field, one for the JSON:API reader and one for
     * Gson; keep them equal.
     */
    @JsonProperty("acceptance_rate")
    @SerializedName("acceptance_rate")
    private Integer acceptanceRate;

    public String getFirst_name() {
        return first_name;
    }

    /**
     * The clock state, "clocked_in" while the agent is on shift.
     */
    public String getState() {
        return state;
    }

    public boolean isStatusActive() {
        // The constant's equals is used so a null status gives false instead of throwing.
        return "active".equals(status);
    }

    public boolean isBusinessPaymentType() {
        return "business".equals(payment_type);
    }

    public String getSubcontracted_company_name() {
        return subcontracted_company_name;
    }

    public Integer getService_region_ref() {
        return service_region_ref;
    }

    public Integer getAcceptanceRate() {
        return acceptanceRate;
    }
}
