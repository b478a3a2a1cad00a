/*
 * Runs a camera screen that takes photos or records videos through a CameraView, with a pager
 * whose first page shows the photo button and whose other pages show the video button. The video
 * button starts recording and hands control to timerHandler. There, 0x01 is a one-second tick that
 * advances the ring in videoSeek, 0x02 stops recording and resets the count, the paging lock and
 * the button state, and 0x03 hides the first-run hint. recordSeconds is shared between the click
 * handler, which zeroes it on start, and the tick, which increments it.
 */
package com.draridor.supervcam;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.CameraX;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.VideoCapture;
import androidx.camera.view.CameraView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.File;

import unnamed.CameraPagerAdapter;
import unnamed.GifUtils;
import unnamed.Logger;

public class IVActivity extends BaseActivity {
  @BindView(R.id.viewPager) public NoScrollViewPager viewPager;
  @BindView(R.id.videoSeek) public CircleProgressView videoSeek;
  @BindView(R.id.imageFlash) public ImageView imageFlash;
  @BindView(R.id.imageFace) public ImageView imageFace;
  @BindView(R.id.videoTape) public ImageView videoTape;
  @BindView(R.id.videoCameraView) public CameraView videoCameraView;
  @BindView(R.id.photoTape) public ImageView photoTape;
  @BindView(R.id.hint_text) public LinearLayout hintText;
  @BindView(R.id.hint_text_1) public LinearLayout hintText1;
  public CameraX.LensFacing lensFacing = CameraX.LensFacing.BACK;
  public int recordSeconds = 0;

  public MyLifecycleHandler timerHandler = new MyLifecycleHandler(new Handler.Callback() {
    @Override public boolean handleMessage(@NonNull Message msg) {
      switch(msg.what) {
        case 0x01:
          // Drops any queued tick before handling this one, so only a single tick chain runs even
          // if a second 0x01 is sent.
          if (timerHandler != null && timerHandler.hasMessages(0x01)) {
            timerHandler.removeMessages(0x01);
          }
          if (videoSeek.getVisibility() == View.GONE) {
            videoSeek.setVisibility(View.VISIBLE);
          }
          // Counts the seconds of this recording up to the ring's max of 120; the tick after that
          // turns into a stop.
          if (recordSeconds < videoSeek.getMaxProgress()) {
            recordSeconds++;
            videoSeek.setCurrentProgress(recordSeconds);
            timerHandler.sendEmptyMessageDelayed(0x01, 1000);
          } else {
            // Stopping goes through the 0x02 case rather than happening inline, so a time-out and
            // a second tap on the record button share one stop path.
            timerHandler.sendEmptyMessage(0x02);
          }
          break;
        case 0x02:
          // Pending ticks are cancelled first, so no tick fires after a stop request, even when no
          // recording is active.
          if (timerHandler != null && timerHandler.hasMessages(0x01)) {
            timerHandler.removeMessages(0x01);
          }
          Logger.log("============ 状态 0x02 ").append(videoCameraView.isRecording()).toString();
          if (videoCameraView.isRecording()) {
            videoCameraView.stopRecording();
            if (timerHandler != null && timerHandler.hasMessages(0x01)) {
              timerHandler.removeMessages(0x01);
            }
            // The reset happens only when a recording was actually stopped; a 0x02 while idle does
            // nothing more.
            recordSeconds = 0;
            if (videoSeek.getVisibility() == View.VISIBLE) {
              videoSeek.setVisibility(View.GONE);
            }
            viewPager.setScroll(true);
            videoTape.setActivated(false);
          }
          break;
        case 0x03:
          hintText.setVisibility(View.GONE);
          break;
      }
      return false;
    }
  }, this);

  @Override public void initData() {
    // 首次使用开启APP的引导
    if (!SuperVcam.sharedPrefs.sharedPreferences.getBoolean("10086_CAMERA_FIRST_COME_3854621", false)) {
      hintText.setVisibility(View.VISIBLE);
      final AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1f);
      alphaAnimation.setDuration(1600);
      // Two reversed repeats give three runs of 1600 ms (0.1 to 1, back to 0.1, then to 1 again),
      // 4800 ms in all; hintText1 is visible only for that span.
      alphaAnimation.setRepeatCount(2);
      alphaAnimation.setRepeatMode(Animation.REVERSE);
      alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
        @Override public void onAnimationStart(Animation animation) {
          hintText1.setVisibility(View.VISIBLE);
        }

        @Override public void onAnimationEnd(Animation animation) {
          hintText1.setVisibility(View.GONE);
        }

        @Override public void onAnimationRepeat(Animation animation) {
        }
      });
      hintText.setAnimation(alphaAnimation);
      alphaAnimation.start();
      if (timerHandler != null) {
        // Hides hintText 2000 ms from here, while the animation set on it is still in its second
        // run.
        timerHandler.sendEmptyMessageDelayed(0x03, 2000);
      }
    }

    // The camera starts in image mode; the video button switches it to video mode when pressed,
    // and the photo button switches it back.
    videoCameraView.setCaptureMode(CameraView.CaptureMode.IMAGE);
    videoCameraView.setCameraLensFacing(lensFacing);
    videoCameraView.bindToLifecycle(this);
    CameraPagerAdapter myPagerAdapter = new CameraPagerAdapter(this);
    viewPager.setAdapter(myPagerAdapter);
    viewPager.setScroll(true);
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override public void onPageSelected(int position) {
        if (position == 0) {
          photoTape.setVisibility(View.VISIBLE);
          videoTape.setVisibility(View.GONE);
        } else {
          videoTape.setVisibility(View.VISIBLE);
          photoTape.setVisibility(View.GONE);
          SuperVcam.sharedPrefs.sharedPreferences
              .edit()
              .putBoolean("10086_CAMERA_FIRST_COME_3854621", true)
              .apply();
        }
      }

      @Override public void onPageScrollStateChanged(int state) {
      }
    });
  }

  @Override public int getLayoutId() {
    return R.layout.activity_iv;
  }

  @OnClick({ R.id.imageFlash, R.id.imageFace, R.id.videoTape, R.id.photoTape })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.imageFlash:
        // The button's activated state is the torch state: each tap flips it and passes the new
        // value to the camera.
        view.setActivated(!view.isActivated());
        videoCameraView.enableTorch(view.isActivated());
        break;
      case R.id.imageFace:
        // Reads the facing from the camera rather than from the lensFacing field; the flash button
        // stays hidden while the front camera is in use.
        if (videoCameraView.getCameraLensFacing() == CameraX.LensFacing.BACK) {
          lensFacing = CameraX.LensFacing.FRONT;
          imageFlash.setVisibility(View.GONE);
        } else {
          lensFacing = CameraX.LensFacing.BACK;
          imageFlash.setVisibility(View.VISIBLE);
        }
        videoCameraView.setCameraLensFacing(lensFacing);
        break;
      case R.id.videoTape:
        if (videoCameraView.getCaptureMode() != CameraView.CaptureMode.VIDEO) {
          videoCameraView.setCaptureMode(CameraView.CaptureMode.VIDEO);
        }
        if (!videoCameraView.isRecording()) {
          videoCameraView.startRecording(GifUtils.createOutputFile(this, ".mp4"), new VideoCapture.OnVideoSavedListener() {
            @Override
            public void onVideoSaved(@NonNull File file) {
              Log.e("TAG onImageSaved ", file.getPath());
            }

            @Override
            public void onError(VideoCapture.UseCaseError useCaseError, String message, @Nullable Throwable throwable) {
              Log.e("TAG onError ", message);
            }
          });
          // isRecording is checked again after startRecording, so the ring, button state and
          // paging lock are set up only when recording actually began.
          if (videoCameraView.isRecording()) {
            if (videoSeek != null) {
              // With a maximum of 120, each second adds 360/120 = 3 degrees to the ring, so 30
              // seconds sweep 90 degrees.
              videoSeek.setMaxProgress(120);
            }
            videoTape.setActivated(true);
            recordSeconds = 0;
            if (viewPager != null) {
              viewPager.setScroll(false);
            }
            timerHandler.sendEmptyMessage(0x01);
          }
        } else {
          timerHandler.sendEmptyMessage(0x02);
        }
        break;
      case R.id.photoTape:
        if (videoCameraView.getCaptureMode() != CameraView.CaptureMode.IMAGE) {
          videoCameraView.setCaptureMode(CameraView.CaptureMode.IMAGE);
        }
        // The mode is set back to image first, since an earlier video may have left it in video
        // mode; each capture goes to a new .jpg file from GifUtils.createOutputFile.
        videoCameraView.takePicture(GifUtils.createOutputFile(this, ".jpg"), new ImageCapture.OnImageSavedListener() {
          @Override public void onImageSaved(@NonNull File file) {
          }

          @Override
          public void onError(@NonNull ImageCapture.UseCaseError useCaseError, @NonNull String message, @Nullable Throwable throwable) {
          }
        });
        break;
      default:
        break;
    }
  }

  @Override public boolean isStatusBarTransparent() {
    return true;
  }
}
