/*
 * Home screen that lists processed files from the app database in a horizontal gallery and has
 * three buttons that open capture screens once the required permissions are granted. A button
 * click stores the clicked view id in selectedId and checks permissions. It then either navigates
 * at once or waits for onRequestPermissionsResult to navigate with the stored id. navigateTo sets
 * pendingOpen, so when the activity comes back to the front, onRestart reloads the gallery and
 * starts a CaptureHelper, which stopCapture ends. Tapping a gallery item serializes the current
 * list to JSON and passes it, with the tapped position, to PhotoPreviewActivity.
 */
package com.draridor.supervcam;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draridor.supervcam.modular.ProcessedFile;
import com.draridor.supervcam.viewholder.GalleryViewHolder;
import com.google.gson.Gson;
import com.ryan.rv_gallery.GalleryRecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.CaptureHelper;
import unnamed.MediaAdapter;
import unnamed.ViewHolderFactory;

public class HomeActivity extends BaseActivity implements GalleryRecyclerView.OnItemClickListener {
    @BindView(R.id.image_back)
    public ImageView imageBack;
    @BindView(R.id.mRecyclerView)
    public GalleryRecyclerView mRecyclerView;

    public List<ProcessedFile> items = null;

    @OnClick({R.id.image_button, R.id.ivcd,R.id.video_button})
    public void onViewClicked(View view) {
        // The id is kept in a field before the permission check because a missing permission
        // triggers an asynchronous request, and onRequestPermissionsResult later navigates with
        // this same id.
        selectedId = view.getId();
        if (!checkPermissions()) {
            return;
        }
        // 0 is the field's initial value, meaning no button has been pressed.
        if (selectedId != 0) {
            navigateTo(selectedId);
        }
    }

    public CaptureHelper captureHelper;

    /**
     * Set by navigateTo and cleared by onRestart, so capture starts only on the first restart
     * after opening a screen, not on every restart.
     */
    public boolean pendingOpen;
    /**
     * Only results carrying this code can be counted as denied in onRequestPermissionsResult.
     */
    public int permissionRequestCode = 10;
    public String[] requiredPermissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
    };
    /**
     * Rebuilt on every checkPermissions call; only its size is used, and the request always asks
     * for the whole requiredPermissions array.
     */
    public List<String> deniedPermissions = new ArrayList<>();
    public int selectedId = 0; // stores the selected activity ID

    /**
     * Stopping first means a new helper replaces any running one instead of leaving two;
     * exceptions are printed and not rethrown.
     */
    public final void startCapture() {
        try {
            stopCapture();
            captureHelper = new CaptureHelper(this,true, false);
            captureHelper.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onItemClick(View v, int position) {
        // The list is read from the database again instead of reusing the gallery's list, and
        // position indexes into this fresh list.
        items = SuperVcam.getDatabase().getProcessedFiles();
        Gson gson = new Gson();
        String json = gson.toJson(items);
        // Both extra keys must match those read in PhotoPreviewActivity.handleIntent, which
        // decodes the JSON back into a List of ProcessedFile.
        startActivity(new Intent(HomeActivity.this, PhotoPreviewActivity.class)
                .putExtra("10086_CAMERA_IMAGE_DATA_3854621", json).putExtra("10086_CAMERA_IMAGE_POINT_3854621", position));
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }


    /**
     * Returns true only when every listed permission is granted; otherwise it starts a system
     * request and returns false. For example, with camera granted and audio denied,
     * deniedPermissions holds one entry and the request still lists all four.
     */
    public final boolean checkPermissions() {
        deniedPermissions.clear();
        for (String permission : requiredPermissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
            }
        }
        if (deniedPermissions.size() > 0) {
            ActivityCompat.requestPermissions(this, requiredPermissions, permissionRequestCode);
            return false;
        }
        return true;
    }

    @Override
    public void initData() {
        imageBack.setVisibility(View.GONE);
        // Only the layout manager is set here; the adapter is attached by loadData.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(HomeActivity.this, RecyclerView.HORIZONTAL, false));
        // The result is ignored; navigation is attempted only from the click and permission-result
        // paths.
        checkPermissions();
    }

    /**
     * An id other than the three buttons leaves intent null so nothing starts, but pendingOpen is
     * still set.
     */
    public void navigateTo(int viewId) {
        pendingOpen = true;
        Intent intent = null;
        switch (viewId) {
            case R.id.video_button:
                intent = new Intent(HomeActivity.this, VideoAc.class);
                break;
            case R.id.image_button:
                intent = new Intent(HomeActivity.this, ImageAc.class);
                break;
            case R.id.ivcd:
                intent = new Intent(HomeActivity.this, IVActivity.class);
                break;
        }
        if (intent != null)
            startActivity(intent);
    }

    /**
     * A new adapter replaces the previous one on each call. Gallery paging is set up only for a
     * non-empty list.
     */
    public final void loadData() {
        items = SuperVcam.getDatabase().getProcessedFiles();
        MediaAdapter<ProcessedFile> adapter = new MediaAdapter<>(items, new ViewHolderFactory<ProcessedFile>(GalleryViewHolder.class));
        mRecyclerView.setAdapter(adapter);
        if (items != null && items.size() > 0) {
            mRecyclerView.setMaxFlingVelocity(9000)
                    .setPageParams(0, 50)
                    .setScaleFactor(0.1f)
                    .setAnimType(0)
                    .setOnItemClickListener(this).setAutoPlay(false)
                    .setInterval(2000)
                    .setItemCount(items.size())
                    .setUp();
        }
    }

    /**
     * Errors from stop are swallowed; if stop throws, the null assignment is skipped and the old
     * reference stays.
     */
    public final void stopCapture() {
        try {
            if (captureHelper == null) {
                return;
            }
            captureHelper.stop();
            captureHelper = null;
        } catch (Exception ignore) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopCapture();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The event is consumed and the user is sent to the launcher, so this activity is not
        // finished.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //返回HOME
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            return true;
        }
        return super.onKeyDown(keyCode, event);


    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Stays false for other request codes and for an empty grantResults array, so those cases
        // go on to navigation when selectedId is set.
        boolean deniedPermissionBoolean = false;
        if (permissionRequestCode == requestCode) {
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    deniedPermissionBoolean = true;
                    break;
                }
            }
        }
        if (deniedPermissionBoolean) {
            showError(getResources().getString(R.string.permission_denied));
        } else {
            // After the request made from initData no button was pressed, selectedId is still 0,
            // and no screen opens.
            if (selectedId != 0) {
                navigateTo(selectedId);
            }
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        loadData();
        // The gallery refresh always runs; the flag is cleared before startCapture, so one
        // navigateTo leads to one capture start.
        if (!pendingOpen) {
            return;
        }
        pendingOpen = false;
        startCapture();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onStart() {
        super.onStart();
        loadData();

    }
}
