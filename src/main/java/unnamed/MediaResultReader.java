/*
 * Pulls the LocalMedia list out of a result Intent's "extra_result_mediaes" extra, and returns a
 * new empty list when the Intent or the extra is null.
 */
package unnamed;

import android.content.Intent;

import com.draridor.supervcam.selectpictures.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class MediaResultReader {

	public static List<LocalMedia> getMediaResults(Intent data) {
		List<LocalMedia> list = new ArrayList<>();
		if (data != null) {
			list = (List<LocalMedia>) data.getSerializableExtra("extra_result_mediaes");
			if (list == null) {
				list = new ArrayList<>();
			}
		}
		return list;
	}
}
