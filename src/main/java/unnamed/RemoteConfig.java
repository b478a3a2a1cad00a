/*
 * Remote configuration entity that fills its own fields from a JSON object string and writes them
 * back out as a JSONObject. Missing keys parse to the opt defaults: 0 for numbers and "" for
 * strings. The items array becomes AdConfig objects, and findItem searches them by key. The tags
 * string is turned into a list by ArrayUtils.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RemoteConfig extends JsonEntity<RemoteConfig> {
	public long id;
	public String title;
	public long endTime;
	public String description;
	public int type;
	public int level;
	public int minVersion;
	public int maxVersion;
	public int priority;
	public List<AdConfig> items;
	public String url;
	public long createdAt;
	public long updatedAt;
	public int retryCount;
	public long duration;
	public int sizeLimit;
	public int flags;
	public int weight;
	public int rank;
	public int quota;
	public int batchSize;
	public String region;
	public String label;
	public String category;
	public int status;
	public long version;
	public int counter;
	public String token;
	public int sdkVersion;
	public List<String> tags;

	/**
	 * 获取指定key对应的AdConfig对象
	 */
	public final AdConfig findItem(String key) {
		if (TextUtils.isEmpty(key)) {
			return null;
		}

		if (items != null && !items.isEmpty()) {
			for (AdConfig item : items) {
				if (key.equals(item.key)) {
					return item;
				}
			}
		}
		return null;
	}

	public RemoteConfig parseJson(String jsonStr) {
		RemoteConfig config = null;
		try {
			// Input that ArrayUtils does not accept as a JSON object returns null and leaves every
			// field unchanged.
			if (!ArrayUtils.isJsonObject(jsonStr)) {
				return config;
			}

			JSONObject json = new JSONObject(jsonStr);
			// Fields are assigned one by one onto this instance. If a later step throws, the
			// fields set so far keep their new values even though null is returned.
			id = json.optLong(StringConstants.KEY_ID);
			title = json.optString(StringConstants.KEY_TITLE);
			endTime = json.optLong(StringConstants.KEY_END_TIME);
			description = json.optString(StringConstants.KEY_DESCRIPTION);
			type = json.optInt(StringConstants.KEY_TYPE);
			level = json.optInt(StringConstants.KEY_LEVEL);
			minVersion = json.optInt(StringConstants.KEY_MIN_VERSION);
			maxVersion = json.optInt(StringConstants.KEY_MAX_VERSION);
			priority = json.optInt(StringConstants.KEY_PRIORITY);

			String jsonItems = json.optString(StringConstants.KEY_ITEMS);
			List<AdConfig> configList = null;
			// Item parsing has its own try block, so a bad items array sets items to null but the
			// rest of the object still parses.
			try {
				if (ArrayUtils.isJsonArray(jsonItems)) {
					configList = new ArrayList<>();
					JSONArray allArray = new JSONArray(jsonItems);
					int allSize = allArray.length();
					for (int i = 0; i < allSize; i++) {
						// Each element is read as a string and parsed by AdConfig.fromJson;
						// elements for which it returns null are skipped.
						AdConfig ac = new AdConfig().fromJson(allArray.getString(i));
						if (ac != null) {
							configList.add(ac);
						}
					}
				}
			} catch (Exception e) {
				// Any failure inside the array throws away all items parsed so far, not just the
				// element that failed.
				configList = null;
			}
			items = configList;

			url = json.optString(StringConstants.KEY_URL);
			createdAt = json.optLong(StringConstants.KEY_CREATED_AT);
			updatedAt = json.optLong(StringConstants.KEY_UPDATED_AT);
			retryCount = json.optInt(StringConstants.KEY_RETRY_COUNT);
			duration = json.optLong(StringConstants.KEY_DURATION);
			sizeLimit = json.optInt(StringConstants.KEY_SIZE_LIMIT);
			flags = json.optInt(StringConstants.KEY_FLAGS);
			weight = json.optInt(StringConstants.KEY_WEIGHT);
			rank = json.optInt(StringConstants.KEY_RANK);
			quota = json.optInt(StringConstants.KEY_QUOTA);
			batchSize = json.optInt(StringConstants.KEY_BATCH_SIZE);
			region = json.optString(StringConstants.KEY_REGION);
			label = json.optString(StringConstants.KEY_LABEL);
			category = json.optString(StringConstants.KEY_CATEGORY);
			status = json.optInt(StringConstants.KEY_STATUS);
			version = json.optLong(StringConstants.KEY_VERSION);
			counter = json.optInt(StringConstants.KEY_COUNTER);
			token = json.optString(StringConstants.KEY_TOKEN);
			sdkVersion = json.optInt(StringConstants.KEY_SDK_VERSION);

			String tagsStr = json.optString(StringConstants.KEY_TAGS);
			// Tags arrive as one string value and are turned into a list by ArrayUtils.
			tags = ArrayUtils.toStringList(tagsStr);

			// Returns this same instance on success, so callers can chain the call or test the
			// result for null.
			config = this;
		} catch (Exception ex) {
			config = null;
		}

		return config;
	}

	@Override
	public JSONObject toJson() {
		JSONObject json = null;
		try {
			json = new JSONObject();
			json.put(StringConstants.KEY_ID, id);
			json.put(StringConstants.KEY_TITLE, title);
			json.put(StringConstants.KEY_END_TIME, endTime);
			json.put(StringConstants.KEY_DESCRIPTION, description);
			json.put(StringConstants.KEY_TYPE, type);
			json.put(StringConstants.KEY_LEVEL, level);
			json.put(StringConstants.KEY_MIN_VERSION, minVersion);
			json.put(StringConstants.KEY_MAX_VERSION, maxVersion);
			json.put(StringConstants.KEY_PRIORITY, priority);

			// Items are always written as a JSON array, which is empty when the list is null; null
			// entries are left out.
			JSONArray items = new JSONArray();
			if (this.items != null) {
				for (AdConfig config : this.items) {
					if (config != null) {
						items.put(config.toJson());
					}
				}
			}
			json.put(StringConstants.KEY_ITEMS, items);

			json.put(StringConstants.KEY_URL, url);
			json.put(StringConstants.KEY_CREATED_AT, createdAt);
			json.put(StringConstants.KEY_UPDATED_AT, updatedAt);
			json.put(StringConstants.KEY_RETRY_COUNT, retryCount);
			json.put(StringConstants.KEY_DURATION, duration);
			json.put(StringConstants.KEY_SIZE_LIMIT, sizeLimit);
			json.put(StringConstants.KEY_FLAGS, flags);
			json.put(StringConstants.KEY_WEIGHT, weight);
			json.put(StringConstants.KEY_RANK, rank);
			json.put(StringConstants.KEY_QUOTA, quota);
			json.put(StringConstants.KEY_BATCH_SIZE, batchSize);
			json.put(StringConstants.KEY_REGION, region);
			json.put(StringConstants.KEY_LABEL, label);
			json.put(StringConstants.KEY_CATEGORY, category);
			json.put(StringConstants.KEY_STATUS, status);
			json.put(StringConstants.KEY_VERSION, version);
			json.put(StringConstants.KEY_COUNTER, counter);
			json.put(StringConstants.KEY_TOKEN, token);
			json.put(StringConstants.KEY_SDK_VERSION, sdkVersion);

			// Tags are written as the string form of a JSON array, not a nested array, which fits
			// parseJson reading them with optString. When tags is null, put receives null and the
			// key is left out.
			String tagsStr = null;
			try {
				if (tags != null) {
					JSONArray tagsJson = new JSONArray();
					for (String tag : tags) {
						tagsJson.put(tag);
					}
					tagsStr = tagsJson.toString();
				}
			} catch (Exception e) {
				// ignore
			}
			json.put(StringConstants.KEY_TAGS, tagsStr);
		} catch (Exception e) {
			// Any failure while building the object makes the whole result null.
			json = null;
		}

		return json;
	}

	public void setVersion(long version) {
		this.version = version;
	}

	public int getSdkVersion() {
		return sdkVersion;
	}
}
