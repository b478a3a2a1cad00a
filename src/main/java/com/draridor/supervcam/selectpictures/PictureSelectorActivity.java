/*
 * initData reads the media list once from the media store, before the adapter is built. Tick state
 * lives in the shared PictureSelectionConfig.selectedList rather than in the activity, and each
 * PictureViewHolder reads it back from there. toggle changes that list and redraws the whole grid,
 * and onViewClicked copies the list into the result.
 */
package com.draridor.supervcam.selectpictures;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draridor.supervcam.BaseActivity;
import com.draridor.supervcam.R;
import com.draridor.supervcam.selectpictures.config.PictureSelectionConfig;
import com.draridor.supervcam.selectpictures.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import unnamed.MediaAdapter;
import unnamed.ViewHolderFactory;

/**
 * Lists the device's pictures (selectionMode 1) or videos within the duration bounds (2) from the
 * media store; the user ticks up to maxSelectNum of them. Done returns the ticked ones under
 * "extra_result_mediaes"; back cancels.
 */
public class PictureSelectorActivity extends BaseActivity {
    @BindView(R.id.text_title)
    public TextView textTitle;
    @BindView(R.id.image_back)
    public ImageView imageBack;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * This is the process-wide instance, so every read reflects what the opening screen set.
     * selectedList is shared with the holders and is not cleared here.
     */
    public PictureSelectionConfig config = PictureSelectionConfig.getInstance();
    public List<LocalMedia> medias = new ArrayList<>();
    public MediaAdapter<LocalMedia> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_picture_selector;
    }

    @Override
    public void initData() {
        // Any mode other than 2 shows the pictures title, matching loadMedia's image query.
        textTitle.setText(config.selectionMode == 2 ? R.string.video : R.string.pictures);
        imageBack.setVisibility(View.VISIBLE);
        // Loaded synchronously on the main thread, before the adapter is created around the same
        // list.
        loadMedia();
        adapter = new MediaAdapter<>(medias, new ViewHolderFactory<LocalMedia>(PictureViewHolder.class));
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(adapter);
    }

    public void loadMedia() {
        boolean video = config.selectionMode == 2;
        Uri uri = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = video
                ? new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE, MediaStore.Video.Media.DURATION}
                : new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE};
        // Only videos are filtered, and BETWEEN includes both ends. For example, with bounds of
        // 1000 and 15000, a 20000 ms clip is left out and a 15000 ms clip is kept.
        String selection = video ? MediaStore.Video.Media.DURATION + " BETWEEN ? AND ?" : null;
        String[] args = video ? new String[]{String.valueOf(config.minVideoDurationMs), String.valueOf(config.maxVideoDurationMs)} : null;
        // Newest first, by DATE_ADDED.
        Cursor cursor = getContentResolver().query(uri, projection, selection, args, MediaStore.MediaColumns.DATE_ADDED + " DESC");
        // A null cursor leaves medias empty, and the grid shows nothing.
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            LocalMedia media = new LocalMedia();
            // Column indexes follow the projection order: 0 is the path, 1 the MIME type, and 2
            // the duration, which exists only for videos.
            media.setPath(cursor.getString(0));
            media.setPictureType(cursor.getString(1));
            // The int mimeType takes the selection mode, 1 or 2. The MIME text goes to pictureType
            // instead.
            media.setMimeType(config.selectionMode);
            if (video) {
                media.setDuration(cursor.getLong(2));
            }
            medias.add(media);
        }
        cursor.close();
    }

    /**
     * Ticks or unticks a picture; past maxSelectNum a tick only shows the limit.
     */
    public void toggle(LocalMedia media) {
        List<LocalMedia> selected = config.selectedList;
        // remove returns true when the item was already ticked, which unticks it; otherwise this
        // is a new tick. LocalMedia does not override equals, so only the same object matches.
        if (!selected.remove(media)) {
            // For example, with maxSelectNum 9 and nine items ticked, a tenth tick shows the limit
            // message and changes nothing.
            if (selected.size() >= config.maxSelectNum) {
                showInfo(getString(R.string.picture_max_num, config.maxSelectNum));
                return;
            }
            selected.add(media);
        }
        // The whole grid is redrawn because unticking one item shifts the tick number of every
        // later one.
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.image_back, R.id.picture_done})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.picture_done) {
            // A copy of the list is sent, so later changes to the shared list do not alter the
            // result. Back sets no result, so the caller sees RESULT_CANCELED.
            setResult(RESULT_OK, new Intent().putExtra("extra_result_mediaes", new ArrayList<>(config.selectedList)));
        }
        // Both buttons close the screen.
        finish();
    }
}
