package com.talmetec.driver.api.request;

import android.net.Uri;
import android.util.Base64;

import com.android.volley.Response;
import com.talmetec.driver.api.UrlBuilder;
import com.talmetec.driver.api.response.CompleteAssignmentResponse;
import com.talmetec.driver.app.TalmetecApplication;
import com.talmetec.driver.model.Assignment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * POSTs that a delivery is done, with the proof-of-delivery photo in Base64 when one was taken.
 */
public class CompleteAssignmentRequest extends ApiRequest<CompleteAssignmentResponse> {

    private final Uri photoUri;

    public CompleteAssignmentRequest(Assignment assignment, Uri photoUri, Response.Listener<CompleteAssignmentResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, UrlBuilder.getCompleteAssignmentUrl(assignment), CompleteAssignmentResponse.class, listener, errorListener);
        this.photoUri = photoUri;
    }

    /**
     * Without a photo the body is an empty object. A photo that cannot be read is left out, so the
     * delivery still completes.
     */
    @Override
    public byte[] getBody() {
        JSONObject object = new JSONObject();
        if (photoUri != null) {
            // try-with-resources closes the stream. When openInputStream returns null, the loop is
            // skipped and encoded_photo is an empty string.
            try (InputStream inputStream = TalmetecApplication.getInstance().getContentResolver().openInputStream(photoUri)) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                // The whole photo is held in memory, and Base64 adds about a third: a 3 MB photo
                // becomes a string of about 4 MB.
                byte[] buffer = new byte[8192];
                int count;
                while (inputStream != null && (count = inputStream.read(buffer)) != -1) {
                    bytes.write(buffer, 0, count);
                }
                object.put("filename", "delivery.jpg");
                // NO_WRAP keeps the Base64 free of line breaks inside the JSON string.
                object.put("encoded_photo", Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
            } catch (IOException | JSONException e) {
                e.printStackTrace();
            }
        }
        return object.toString().getBytes();
    }
}
