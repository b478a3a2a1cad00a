/*
 * Lets the user pick one video, samples frames from it into cache JPEG files shown in a
 * three-column grid, and on Create loads those images back as bitmaps and hands them to GifUtils
 * to encode a new .gif file. openPictureSelector starts the picker with request code 188.
 * onActivityResult passes the first picked path to extractFrames, which inserts each frame into
 * mediaList on the UI thread. onViewClicked checks that a frame rate is chosen and that at least
 * two frames exist, strips the placeholder, and loads each frame with Glide on a computation
 * thread into frameBitmaps before calling createGif. mediaList and mediaAdapter are shared by both
 * background flows, and every change those flows make to them is posted back with runOnUiThread.
 */
package com.draridor.supervcam;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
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
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import unnamed.GifUtils;
import unnamed.Logger;
import unnamed.FrameRateChangeListener;
import unnamed.AddPicClickListener;
import unnamed.WheelSelectedListener;
import unnamed.MediaAdapter;
import unnamed.MediaResultReader;
import unnamed.ViewHolderFactory;

/**
 * Screen that turns a picked video into frame images and encodes a chosen subset of them into a
 * GIF. mediaList always ends with one empty LocalMedia placeholder, the add-picture slot, which
 * the create path strips before working on the real entries and extraction keeps last.
 */
public class VideoAc extends BaseActivity implements AddPicClickListener {
    /**列表*/
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Offers the labels 0 to 50, of which initData lets only 2 to 48 be selected.
     */
    @BindView(R.id.wheelView)
    public WheelView wheelView;
    /**
     * Frame rate scale limited to 2..48 in initData, reporting changes through a
     * FrameRateChangeListener built on this activity.
     */
    @BindView(R.id.horizontal_scale_view)
    public HorizontalScaleView horizontalScaleView;
    /**
     * Reads "?" until a rate is chosen. onViewClicked refuses to create while it reads "?", and
     * createGif parses it with Integer.valueOf, so it must then hold a whole number.
     */
    @BindView(R.id.frame_rate)
    public TextView frameRate;

    @BindView(R.id.image_back)
    public ImageView imageBack;
    @BindView(R.id.create_btn)
    public Button createBtn;
    /**标题*/
    @BindView(R.id.text_title)
    public TextView textTitle;

    /**时间轴媒体的布局*/
    public MediaAdapter<LocalMedia> mediaAdapter = null;

    /** 加载的媒体视频 与图片的 list*/
    public List<LocalMedia> mediaList = new ArrayList<>();

    /** 提取到的 list bitmap 对象为生成gif 做准备 */
    public List<Bitmap> frameBitmaps = null;


    @Override
    public int getLayoutId() {
        return R.layout.activity_video;
    }

    /**
     * Runs once the views are bound. The placeholder is only added when the list is empty, so the
     * grid starts with the add slot to tap.
     */
    @Override
    public void initData() {
        textTitle.setText(getResources().getString(R.string.video_to_gif));
        frameRate.setText("?");
        if(mediaList.isEmpty()){
            mediaList.add(new LocalMedia());
        }
        // The adapter works on this same mediaList instance, so later edits to the list only show
        // after notifyDataSetChanged.
        mediaAdapter =new MediaAdapter<>(mediaList,new ViewHolderFactory(LocalMediaViewHolder.class),this);
        recyclerView.setLayoutManager(new GridLayoutManager(this,3));
        recyclerView.setAdapter(mediaAdapter);
        imageBack.setVisibility(View.VISIBLE);
        List<String> items = new ArrayList<>();
        // Builds 51 labels, "0" to "50". With min index 2 and max index size() - 3 = 48, the
        // selectable labels are 2 to 48, matching the scale range set below.
        for (int i = 0; i <= 50; i++) {
            items.add(String.valueOf(i));
        }
        wheelView.setItems(items);
        wheelView.setMinSelectableIndex(2);
        wheelView.setMaxSelectableIndex(items.size() - 3);
        wheelView.setOnWheelItemSelectedListener(new WheelSelectedListener(this));
        horizontalScaleView.setRange(2,48);
        horizontalScaleView.setDescri("FRAME RATE");
        horizontalScaleView.setOnValueChangeListener(new FrameRateChangeListener(this));
    }

    @OnClick({R.id.image_back,R.id.create_btn})
    public void onViewClicked(View view) {
       switch (view.getId()){
           case R.id.image_back:
               finish();
               break;
           case  R.id.create_btn:
               // The "?" set in initData means no rate has been chosen yet, so nothing is started.
               if (frameRate.getText().toString().equals("?")) {
                   Toast.makeText(this, "Please select frame rate!", Toast.LENGTH_SHORT).show();
               }else{
                   showLoading(getResources().getString(R.string.generate_tips));
                   // The size counts the placeholder, so fewer than 3 entries means fewer than two
                   // real frames. For example, [frame, placeholder] has size 2 and is refused with
                   // the placeholder still in place, and the loading prompt shown above is
                   // dismissed.
                   if (mediaList.isEmpty()||mediaList.size() < 3) {
                       showError(getResources().getString(R.string.least_two_photo));
                       dismissPrompt();
                       return;
                   }
                   if(mediaList!=null){
                       // Drops the trailing placeholder so only real frames are loaded. Both error
                       // paths add it back, and createGif's success path rebuilds the list with
                       // one.
                       mediaList.remove(mediaList.size()-1);
                   }

                   // Reuses the list from an earlier run after emptying it, so bitmaps from that
                   // run are not encoded again.
                   if (frameBitmaps!=null){
                       frameBitmaps.clear();
                   }else{
                       frameBitmaps =new ArrayList<>();
                   }
                   // Entries are handled in list order on a computation thread, where Glide's
                   // blocking get() may be called, so frameBitmaps keeps the grid order.
                   Observable.fromIterable(mediaList)
                           .subscribeOn(Schedulers.computation())
                           .subscribe(new Observer<LocalMedia>() {
                               @Override
                               public void onSubscribe(Disposable d) {

                               }

                               @Override
                               public void onNext(LocalMedia localMedia) {
                                   Logger.log("接收到了事件").append(localMedia.toString()).toString();

                                   Bitmap bitmap = null;
                                   // Cached display metrics, filled on first use.
                                   if (displayMetrics==null){
                                       displayMetrics =getResources().getDisplayMetrics();
                                   }
                                   try {
                                       // Requests a target size of half the screen in each
                                       // dimension; for example, a 1080x1920 screen gives 540x960.
                                       bitmap = Glide.with(VideoAc.this)
                                               .asBitmap()
                                               .load(localMedia.getPath())
                                               .submit(displayMetrics.widthPixels/2, displayMetrics.heightPixels/2)
                                               .get();
                                   } catch (ExecutionException e) {
                                       e.printStackTrace();
                                   } catch (InterruptedException e) {
                                       e.printStackTrace();
                                   }

                                   // A frame that failed to load leaves bitmap null and is
                                   // skipped, so the GIF can hold fewer frames than the grid
                                   // showed.
                                   if (bitmap!=null){
                                       frameBitmaps.add(bitmap);
                                   }
                               }

                               @Override
                               public void onError(Throwable e) {
                                                   // Restores the placeholder removed before loading
                                                   // and refreshes the grid on the UI thread, since
                                                   // this callback runs on a computation thread.
                                                   runOnUiThread(()->{
                                                       mediaList.add(new LocalMedia());
                                                       mediaAdapter.notifyDataSetChanged();
                                                       dismissPrompt();
                                                       showError(getResources().getString(R.string.generate_fail));
                                                   });

                                }

                               @Override
                               public void onComplete() {
                                   // Reached on the computation thread after every entry has been
                                   // handled, so frameBitmaps is complete here.
                                   createGif(frameBitmaps);
                               }
                           });

               }
               break;

       }
    }

    /**
     * Encodes list on a computation thread into a file obtained from GifUtils.createOutputFile.
     * Each String the encoder emits is recorded in the database, and completion resets the grid to
     * the placeholder alone.
     */
    public void createGif(List<Bitmap> list) {
        File outputFile = GifUtils.createOutputFile(this, ".gif");
        Observable.create(
                (ObservableOnSubscribe<String>) emitter -> {
                    // Parsed inside the emitter, so a non-number ends in onError. The third
                    // argument is 1000 / ((fps + 1) * 2), truncated: fps 9 gives 1000 / 20 = 50,
                    // and fps 2 gives 1000 / 6 = 166.
                    int fps = Integer.valueOf(frameRate.getText().toString());
                    GifUtils.encodeGif(emitter,outputFile,(int)(1000f / ((fps+1) * 2)),list);
                    emitter.onComplete();
                }
        ).subscribeOn(Schedulers.computation())
        .subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }
            @Override
            public void onNext(String path) {
                // Each emitted path is stored as a processed file while still on the computation
                // thread.
                SuperVcam.getDatabase().addProcessedFile(path);
            }

            @Override
            public void onError(Throwable e) {
                Logger.log("最终文件路径 onError  ").append(e.getMessage()).toString();
                runOnUiThread(()->{
                    // The frames stay; the placeholder that create took off goes back last.
                    mediaList.add(new LocalMedia());
                    mediaAdapter.notifyDataSetChanged();
                    dismissPrompt();
                    showError(getResources().getString(R.string.generate_fail));
                });
            }

            @Override
            public void onComplete() {
                // The count is read only for the log line below.
                List<ProcessedFile> allProduced =
                        SuperVcam.getDatabase().getProcessedFiles();
                Logger.log("最终文件路径 onComplete  onComplete  ").append(allProduced.size()).toString();
                runOnUiThread(()->{
                    // Clears the frames and leaves a single placeholder, so the next video starts
                    // from an empty grid.
                    if (mediaList!=null){
                        mediaList.clear();
                        mediaList.add(new LocalMedia());

                    }
                    if (mediaAdapter!=null){
                        mediaAdapter.notifyDataSetChanged();
                    }
                    dismissPrompt();
                    showSuccess(getResources().getString(R.string.create_success));
                });
            }
        });
    }

    /**
     * 选择图片与视频
     */
    @Override
    public void openPictureSelector(int code, MediaAdapter adapter) {
        // The fragment reference is built from null, so the activity branch below starts the
        // picker.
        WeakReference<Activity> mActivity = new WeakReference<>(this);
        WeakReference<Fragment> mFragment = new WeakReference<Fragment>(null);
        // Settings go onto the instance returned by getInstance. The later assignments overwrite
        // earlier ones, so for each field the last value set is the one that holds.
        PictureSelectionConfig config = PictureSelectionConfig.getInstance();
        config.selectionMode = 1;
        config.isCamera = false;
        config.themeStyle = com.draridor.supervcam.selectpictures.R.style.picture_default_style;
        config.columnCount =2;
        config.maxSelectNum =9;
        config.minSelectNum = 0;
        config.selectionType = 1;
        config.compressQuality = 90;
        config.maxVideoDurationMs = 0;
        config.minVideoDurationMs = 0;
        config.recordMaxSecond = 60;
        config.videoMaxSecond = 100;
        config.gridSpanCount = 4;
        config.cropType= 0;
        config.rotateMode= 0;
        config.withVideo= false;
        config.aspectX = 0;
        config.aspectY = 0;
        config.cropWidth = 0;
        config.cropHeight = 0;
        config.freeStyleCrop= true;
        config.showCropGrid= false;
        config.enablePreview= true;
        config.enablePreviewVideo= true;
        config.enableCrop= true;
        config.cropCircle= false;
        config.compress= false;
        config.previewGif= false;
        config.isGif= false;
        config.previewAudio= false;
        config.showHeader= true;
        config.openClickSound= true;
        config.checkNumMode= true;
        config.isDragFrame= true;
        config.isMultiSelect= true;
        config.isWeChat= false;
        config.isOriginal= true;
        config.enableMaxRecord= true;
        config.isAndroidQTransform= true;
        config.outputPath= "";
        config.cameraPath= "";
        config.suffixType= ".JPEG";
        config.scale = 0.5f;
        config.selectedList =new ArrayList<>();
         //覆盖上面配置
        config.selectionMode = 2;
        config.themeStyle = R.style.picture_default_style;
        config.maxSelectNum =1;
        config.selectionType = 1;
        // Duration limits are in milliseconds: 5 * 1000 = 5000 ms up to 2 * 60 * 1000 = 120000 ms,
        // with recording capped at 2 * 60 = 120 s.
        config.maxVideoDurationMs = 2*60*1000;
        config.minVideoDurationMs = 5*1000;
        config.recordMaxSecond = 2*60;

        // Nothing is started while GifUtils reports the picker busy.
        if (!GifUtils.isPickerBusy()) {
            Activity activity = mActivity.get();
            if (activity == null) {
                return;
            }
            // Request code 188 is the one onActivityResult checks.
            Intent intent = new Intent(activity, PictureSelectorActivity.class);
            Fragment fragment = mFragment.get();
            if (fragment != null) {
                fragment.startActivityForResult(intent, 188);
            } else {
                activity.startActivityForResult(intent, 188);
            }
            activity.overridePendingTransition(com.draridor.supervcam.selectpictures.R.anim.a5, 0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 188 is handled, and only its first item is
        // used, matching the maxSelectNum of 1 set in openPictureSelector.
        if(resultCode==RESULT_OK){
            if(requestCode==188){
                List<LocalMedia> mediaResults = MediaResultReader.getMediaResults(data);
                Logger.log("=======onActivityResult =   ").append(mediaResults.toString()).toString();
                if (!mediaResults.isEmpty()){
                    LocalMedia media = mediaResults.get(0);
                    if (media!=null){
                        String videoPath  =media.getPath();
                        showInfo(getResources().getString(R.string.frame_loading));
                        // Called on the UI thread, so opening the video and reading its duration
                        // happen there; frame grabbing then moves to a computation thread.
                        extractFrames(videoPath);
                    }
                }
            }
        }
    }



    /**
     * Writes roughly one frame every five seconds of playback to cache JPEGs and inserts them in
     * mediaList before the placeholder. Runs setDataSource on the calling thread; a missing duration or bad path throws
     * here, before any frames are scheduled.
     */
    public void extractFrames(String videoPath) {
        // One retriever serves every onNext call and is released in whichever of onComplete or
        // onError ends the stream.
        MediaMetadataRetriever  retriever = new MediaMetadataRetriever();
        retriever.setDataSource(videoPath);
        String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        // Integer division drops the fraction, so 12500 ms gives 12 s. A clip under 1 s gives 0
        // and no frame times, so the stream completes at once.
        int duration = Integer.valueOf(time)/1000;//视频时长 单位秒
        List<Integer> frameTimeList = new ArrayList<>();
        // One frame every 5 s within the clip; for example a 12 s clip asks for 0, 5 and 10 s.
        for (int i = 0; i * 5 < duration; i++) {
            frameTimeList.add(i*5);
        }
        // safeSubscribe sends any exception thrown inside onNext to onError, which releases the
        // retriever and reports the failure. One example is a null frame reaching saveBitmap.
        Observable.fromIterable(frameTimeList)
            .subscribeOn(Schedulers.computation())
            .safeSubscribe(new Observer<Integer>() {


                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(Integer second) {
                    // Seconds become microseconds, so 10 s becomes 10,000,000. OPTION_CLOSEST_SYNC
                    // takes the sync frame nearest that time, so a frame may not sit exactly on
                    // its 5 s mark.
                    Bitmap bitmap = retriever.getFrameAtTime(second * 1000 * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC); // 微秒
                    File file = null;
                    if (VideoAc.this!=null){
                        try {
                            // Each frame gets its own cache file, named by
                            // GifUtils.generateFileName with a .jpg suffix.
                            file = new File(VideoAc.this.getCacheDir(), GifUtils.generateFileName()+".jpg");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    LocalMedia localMedia =new LocalMedia();
                    saveBitmap(bitmap,file.getPath());
                    localMedia.setPath(file.getPath());
                    localMedia.setChecked(false);
                    localMedia.setDuration(0L);
                    localMedia.setCompressed(false);
                    // Position and num both hold the frame's second.
                    localMedia.setPosition(second);
                    localMedia.setPictureType("image/jpeg");
                    localMedia.setNum(second);
                    localMedia.setMimeType(1);

                    // mediaList is changed on the UI thread, which reads it. Frames go before the
                    // trailing placeholder.
                    runOnUiThread(()->{
                        mediaList.add(mediaList.size()-1, localMedia);
                        /**刷新recycler 列表*/
                        mediaAdapter.notifyDataSetChanged();
                    });

                }

                @Override
                public void onError(Throwable e) {
                    try {
                        retriever.release();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                    // Frames inserted before the failure stay in the list.
                    runOnUiThread(()->{
                        dismissPrompt();
                        showError(getResources().getString(R.string.frame_fail));
                    });
                }

                @Override
                public void onComplete() {
                    try {
                        retriever.release();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Posted after every insertion runnable from onNext, so when it runs the grid
                    // already holds all frames.
                    runOnUiThread(()->{
                        /**刷新recycler 列表*/
                        mediaAdapter.notifyDataSetChanged();
                        dismissPrompt();
                        showSuccess(getResources().getString(R.string.frame_success));
                    });
                }
            });
    }

    /**
     * Writes bitmap as a JPEG at quality 100 to path, replacing any existing file. The folder is
     * the text before the last '/', so /data/cache/a.jpg gives /data/cache, and a path without '/'
     * makes substring throw. A FileNotFoundException only prints its stack trace, and the stream
     * is flushed and closed in finally.
     */
    public void saveBitmap(Bitmap bitmap, String path) {
        String filePath = path.substring(0, path.lastIndexOf("/"));//得到路径
        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdirs();//创建文件夹
        }
        File shot = new File(path);
        if (shot.exists()) {
            shot.delete();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(shot);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
