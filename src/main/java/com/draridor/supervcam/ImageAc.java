/*
 * Lets the user pick pictures into a three-column grid, choose a frame rate, and turn the pictures
 * into a GIF. The medias list backs the adapter and keeps an empty LocalMedia at its end as the
 * add tile, so each path below that edits the list takes that tile off or puts it back. Create
 * drops the tile, loads each picture as a Bitmap on a computation thread into the shared bitmaps
 * list, then hands that list to createGif, which encodes the file, stores its path in the database
 * and resets the grid to the lone tile.
 */
package com.draridor.supervcam;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.draridor.supervcam.modular.ProcessedFile;
import com.draridor.supervcam.selectpictures.PictureSelectorActivity;
import com.draridor.supervcam.selectpictures.config.PictureSelectionConfig;
import com.draridor.supervcam.selectpictures.entity.LocalMedia;
import com.draridor.supervcam.viewholder.LocalMediaViewHolder;
import com.lantouzi.wheelview.WheelView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import unnamed.AddPicClickListener;
import unnamed.FrameRateChangeListener;
import unnamed.GifUtils;
import unnamed.Logger;
import unnamed.MediaAdapter;
import unnamed.MediaResultReader;
import unnamed.ViewHolderFactory;
import unnamed.WheelSelectedListener;

public class ImageAc extends BaseActivity implements AddPicClickListener {

    @BindView(R.id.frame_rate)
    public TextView frameRate;
    @BindView(R.id.image_back)
    public ImageView imageBack;
    @BindView(R.id.create_btn)
    public Button createBtn;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.text_title)
    public TextView textTitle;
    @BindView(R.id.horizontal_scale_view)
    public HorizontalScaleView horizontalScaleView;
    @BindView(R.id.wheel_view)
    public WheelView wheelView;
    public MediaAdapter<LocalMedia> adapter = null;
    /**
     * Grid data; the real pictures are every entry but the last, which is the empty add tile.
     */
    public List<LocalMedia> medias = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.ac_image;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        textTitle.setText(getResources().getString(R.string.title_picture));
        // "?" means no frame rate chosen yet; create stops while the text still reads "?".
        frameRate.setText("?");

        // Seeds the add tile only when the list is empty, so a list that already has entries keeps
        // its existing tile.
        if (medias.isEmpty()) {
            medias.add(new LocalMedia());
        }

        adapter = new MediaAdapter<>(medias, new ViewHolderFactory(LocalMediaViewHolder.class), this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
        imageBack.setVisibility(View.VISIBLE);


        // Builds 51 labels, "0" to "50"; min index 2 and max index 51 - 3 = 48 leave 2..48
        // selectable, the same range given to horizontalScaleView.
        List<String> items = new ArrayList<>();
        for (int i = 0; i <= 50; i++) {
            items.add(String.valueOf(i));
        }
        wheelView.setItems(items);
        wheelView.setMinSelectableIndex(2);
        wheelView.setMaxSelectableIndex(items.size() - 3);
        wheelView.setOnWheelItemSelectedListener(new WheelSelectedListener(this));
        horizontalScaleView.setRange(2, 48);
        horizontalScaleView.setDescri("FRAME RATE");
        horizontalScaleView.setOnValueChangeListener(new FrameRateChangeListener(this));

    }

    /**
     * Fills the PictureSelectionConfig from getInstance() and starts PictureSelectorActivity with
     * request code 188, the code onActivityResult matches.
     */
    @Override
    public void openPictureSelector(final int requestCode, MediaAdapter adapter) {
        final WeakReference<Activity> activityWeakReference = new WeakReference<>(this);
        // This reference holds null, so the activity branch below is the one that starts the
        // picker.
        final WeakReference<Fragment> fragmentWeakReference = new WeakReference<>(null);

        PictureSelectionConfig config = PictureSelectionConfig.getInstance();


        config.selectionMode = 1;

        config.isCamera = false;
        //主题风格
        config.themeStyle = com.draridor.supervcam.selectpictures.R.style.picture_default_style;

        //列表每行显示个数
        config.columnCount = 2;
        //最大图片选择数量
        config.maxSelectNum = 9;

        //最小选择数量
        config.minSelectNum = 0;

        config.selectionType = 1;

        config.compressQuality = 90;

        //视频最大选择时长
        config.maxVideoDurationMs = 0;

        //视频最小选择时长
        config.minVideoDurationMs = 0;
        //视频录制最大时长
        config.recordMaxSecond = 60;

        config.videoMaxSecond = 100;


        config.gridSpanCount = 4;

        config.cropType = 0;

        config.rotateMode = 0;


        config.withVideo = false;

        //裁剪比例
        config.aspectX = 0;
        config.aspectY = 0;
        config.cropWidth = 0;
        config.cropHeight = 0;
        config.freeStyleCrop = true;
        config.showCropGrid = false;

        //预览图片
        config.enablePreview = true;
        //预览视频
        config.enablePreviewVideo = true;
        //是否裁剪
        config.enableCrop = true;
        //是否圆形裁剪
        config.cropCircle = false;
        //是否压缩
        config.compress = false;
        config.previewGif = false;
        config.isGif = false;
        config.previewAudio = false;
        //是否显示头部
        config.showHeader = true;
        config.openClickSound = true;
        //选择框模式
        config.checkNumMode = true;


        config.isDragFrame = true;

        //开关多选模式，启动页面的控制
        config.isMultiSelect = true;


        config.isWeChat = false;
        //原图功能
        config.isOriginal = true;

        //最大录音时长
        config.enableMaxRecord = true;

        config.isAndroidQTransform = true;
        //输出路径
        config.outputPath = "";

        config.cameraPath = "";

        config.suffixType = ".JPEG";

        config.scale = 0.5f;


        // selectionMode, maxSelectNum and themeStyle are set again here, so 1, 30 and this
        // module's picture_default_style replace the earlier values; selectedList starts empty on
        // each call.
        config.selectedList = new ArrayList<>();
        config.selectionMode = 1;
        config.maxSelectNum = 30;
        config.themeStyle = R.style.picture_default_style;

        // When GifUtils reports the picker busy, the call returns without opening anything.
        if (!GifUtils.isPickerBusy()) {
            Activity activity = activityWeakReference.get();
            if (null != activity) {
                Intent intent = new Intent(activity, PictureSelectorActivity.class);
                Fragment fragment = fragmentWeakReference.get();
                if (fragment != null) {
                    fragment.startActivityForResult(intent, 188);
                } else {
                    activity.startActivityForResult(intent, 188);
                }
                activity.overridePendingTransition(com.draridor.supervcam.selectpictures.R.anim.a5, 0);
            }

        }


    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result for request 188 changes the grid; a cancelled pick leaves it as it
        // was.
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> mList = MediaResultReader.getMediaResults(data);

            Logger.log("=======onActivityResult =   ").append(mList.toString()).toString();


            // Takes off the trailing add tile, appends the picks, then puts a fresh tile back
            // last: [a, tile] with picks [b, c] becomes [a, b, c, tile].
            if (!medias.isEmpty()) {
                medias.remove(medias.size() - 1);
            }
            medias.addAll(mList);
            medias.add(new LocalMedia());

            if (adapter != null)
                adapter.notifyDataSetChanged();
        }

    }

    /**
     * Frames for the GIF; created on the first create, cleared on each later one, and filled from
     * the computation thread in onViewClicked.
     */
    public List<Bitmap> bitmaps = null;

    /**
     * Encodes the bitmaps into a new .gif on a computation thread. The int passed to encodeGif is
     * 1000 / ((rate + 1) * 2), truncated: rate "9" gives 1000 / 20 = 50, rate "2" gives 1000 / 6 =
     * 166. Completion and errors update the grid and prompts through runOnUiThread.
     */
    public void createGif(List<Bitmap> bitmaps) {
        File outFile = GifUtils.createOutputFile(this, ".gif");
        //创建一个 ObservableOnSubscribe 的可观察对象
        Observable.create(emitter -> {
            // Parses the frame rate text; onViewClicked has already refused "?" before this runs.
            GifUtils.encodeGif(emitter, outFile, (int) (1000.0f / ((Integer.valueOf(frameRate.getText().toString()) + 1) * 2)), bitmaps);
            emitter.onComplete();
        }).subscribeOn(Schedulers.computation()).subscribe(new Observer() {

            @Override
            public void onSubscribe(Disposable d) {
                //这个方法的调用顺序比较靠前，慎用 因为这时候还没有调用create()里面的方法呢，如果你在这里进行UI界面操作，有可能会请求不到数据显示不了界面
            }

            @Override
            public void onNext(Object value) {
                // Each emitted value is cast to String, so encodeGif has to emit the output path;
                // any other type throws ClassCastException here.
                String pathGif = (String) value;
                SuperVcam.getDatabase().addProcessedFile(pathGif);
            }

            @Override
            public void onError(Throwable e) {
                Logger.log("最终文件路径 onError  ").append(e.getMessage()).toString();
                runOnUiThread(() -> {
                    // The pictures stay; the add tile that create took off goes back last.
                    medias.add(new LocalMedia());
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                    dismissPrompt();
                    showError(getResources().getString(R.string.Netcon_cation));
                });
            }

            @Override
            public void onComplete() {
                List<ProcessedFile> processedFiles = SuperVcam.getDatabase().getProcessedFiles();
                Logger.log("最终文件路径 onComplete  onComplete  ").append(processedFiles.size()).toString();
                runOnUiThread(() -> {
                    // On success the list is reset to just the add tile, dropping the pictures
                    // that made the GIF.
                    if (medias != null) {
                        medias.clear();
                        medias.add(new LocalMedia());
                    }
                    if (adapter != null)
                        adapter.notifyDataSetChanged();

                    dismissPrompt();
                    showSuccess(getResources().getString(R.string.toast_seccess));
                });

            }

        });
    }


    @OnClick({R.id.image_back, R.id.create_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.create_btn:

                // Stops before the loading prompt appears, so nothing needs dismissing.
                if (frameRate.getText().toString().equals("?")) {
                    Toast.makeText(this, "Please select frame rate!", Toast.LENGTH_SHORT).show();
                    return;
                }

                showLoading(getResources().getString(R.string.title_loading));

                // The size counts the add tile, so two pictures is the minimum: [a, b, tile]
                // passes, while [a, tile] shows an error and closes the prompt again.
                if (medias.isEmpty() || medias.size() < 3) {
                    showError(getResources().getString(R.string.toast_error));
                    dismissPrompt();
                    return;
                }
                //删除未知路径的数据源
                medias.remove(medias.size() - 1);
                // One list is reused across runs, so frames from an earlier create are dropped
                // before loading.
                if (bitmaps != null) {
                    bitmaps.clear();
                } else {
                    bitmaps = new ArrayList<>();
                }

                // Loads the pictures in list order on the computation scheduler; onComplete then
                // calls createGif with whatever frames were collected.
                Observable.fromIterable(medias)
                        .subscribeOn(Schedulers.computation())
                        .subscribe(new Observer<LocalMedia>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(LocalMedia localMedia) {

                                Logger.log("接收到了事件").append(localMedia.toString()).toString();

                                if (displayMetrics == null) {
                                    displayMetrics = getResources().getDisplayMetrics();
                                }
                                Bitmap bitmap = null;
                                try {
                                    // Requests half the screen width and height, with the metrics
                                    // looked up once and cached; Glide's blocking get() is allowed
                                    // here because this runs off the main thread.
                                    bitmap = Glide.with(ImageAc.this).asBitmap().load(localMedia.getPath()).submit(displayMetrics.widthPixels / 2, displayMetrics.heightPixels / 2).get();
                                } catch (ExecutionException | InterruptedException e) {
                                    e.printStackTrace();
                                }
                                // A picture that fails to load is logged and skipped, so the GIF
                                // can have fewer frames than pictures chosen.
                                if (bitmap != null) {
                                    bitmaps.add(bitmap);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                runOnUiThread(() -> {
                                    medias.add(new LocalMedia());
                                    if (adapter != null)
                                        adapter.notifyDataSetChanged();
                                    dismissPrompt();
                                    showError(getResources().getString(R.string.Netcon_cation));
                                });
                            }

                            @Override
                            public void onComplete() {

                                createGif(bitmaps);
                            }
                        });


                break;
        }
    }


}
