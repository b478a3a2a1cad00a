/*
 * Facebook dialog feature for the share-story action. Its single constant gives its protocol
 * version as the minimum version, together with the fixed SHARE_STORY action string.
 */
package unnamed;

import com.facebook.internal.DialogFeature;

public enum ShareStoryVersion implements DialogFeature {

	SHARE_STORY_ASSET(20170417);

	public int protocolVersion;
	private ShareStoryVersion(int protocolVersion) {
		this.protocolVersion = protocolVersion;
	}

	@Override
	public int getMinVersion() {
		return protocolVersion;
	}

	@Override
	public String getAction() {
		return "com.facebook.platform.action.request.SHARE_STORY";
	}
}
