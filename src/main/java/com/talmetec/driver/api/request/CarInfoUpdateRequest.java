/*
 * Builds a POST to the agents info URL that carries car details and a profile image as one JSON
 * object. The values are held from construction and serialized only when Volley asks for the body.
 */
package com.talmetec.driver.api.request;

import com.android.volley.Response;
import com.talmetec.driver.api.UrlBuilder;
import com.talmetec.driver.api.response.BaseResponse;

import org.json.JSONObject;

public class CarInfoUpdateRequest extends ApiRequest<BaseResponse> {

    private final String plateNumber;
    private final String carModel;
    private final String carColor;
    private final String regionId;
    /**
     * Placed into the JSON as it is, under encoded_avatar.
     */
    private final String profileImageBase64String;

    public CarInfoUpdateRequest(String plateNumber, String carModel, String carColor, String regionId, String profileImageBase64String, Response.Listener<BaseResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, UrlBuilder.getAgentsInfoUrl(), BaseResponse.class, listener, errorListener);
        this.plateNumber = plateNumber;
        this.carModel = carModel;
        this.carColor = carColor;
        this.regionId = regionId;
        this.profileImageBase64String = profileImageBase64String;
    }

    @Override
    public byte[] getBody() {
        try {
            JSONObject request = new JSONObject();
            // org.json drops a key whose value is null, so missing fields are left out rather than
            // sent as null.
            request.put("plate_number", plateNumber);
            request.put("car_model", carModel);
            request.put("car_color", carColor);
            request.put("service_region_ref", regionId);
            // The filename is fixed, whatever the image content.
            request.put("filename", "profile.jpg");
            request.put("encoded_avatar", profileImageBase64String);

            // Encoded with the platform default charset.
            return request.toString().getBytes();
        } catch (Exception ex) {
            // Any failure while building the JSON gives a null body after the stack trace is
            // printed.
            ex.printStackTrace();
            return null;
        }
    }
}
