package unnamed;

import com.draridor.supervcam.selectpictures.entity.LocalMedia;

/**
 * A screen whose add tile opens the picture selector.
 */
public interface AddPicClickListener extends AdapterCallback<LocalMedia> {
    /**
     * Redeclared without a body, so an implementing screen must supply it.
     */
    @Override
    void openPictureSelector(int requestCode, MediaAdapter adapter);
}
