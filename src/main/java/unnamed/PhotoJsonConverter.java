/*
 * Single-method contract that turns a Facebook SharePhoto into a JSONObject.
 */
package unnamed;

import com.facebook.share.model.SharePhoto;

import org.json.JSONObject;

public interface PhotoJsonConverter {
	JSONObject toJson(SharePhoto photo);
}
