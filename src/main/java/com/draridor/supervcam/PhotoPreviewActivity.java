/*
 * Full-screen horizontal pager over the ProcessedFile list that HomeActivity hands over.
 * handleIntent decodes the JSON list and the start position from the intent extras into items and
 * startPosition, which initData reads to build the adapter, attach the PagerSnapper and scroll.
 * The activity registers itself as an item touch listener. Any touch shows the title bar, and
 * lifting the finger schedules hideHandler to hide it again after 2500 ms.
 */
package com.draridor.supervcam;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draridor.supervcam.modular.ProcessedFile;
import com.draridor.supervcam.viewholder.PreviewViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import unnamed.MediaAdapter;
import unnamed.PagerSnapper;
import unnamed.ViewHolderFactory;

public class PhotoPreviewActivity extends BaseActivity implements RecyclerView.OnItemTouchListener {
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.text_title)
    public TextView textTitle;
    @BindView(R.id.image_back)
    public ImageView imageBack;
    @BindView(R.id.base_Bar)
    public RelativeLayout baseBar;
    public List<ProcessedFile> items = null;
    public int startPosition = 0;
    public PagerSnapper snapHelper = new PagerSnapper();

    @Override
    public void initData() {
        textTitle.setText(getResources().getString(R.string.preview_title));
        imageBack.setVisibility(View.VISIBLE);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(manager);
        MediaAdapter<ProcessedFile> adapter = new MediaAdapter<>(items, new ViewHolderFactory<ProcessedFile>(PreviewViewHolder.class)
                , new PreviewCallback(this));
        mRecyclerView.setAdapter(adapter);
        snapHelper.attachToRecyclerView(mRecyclerView);
        if (startPosition > items.size()){
            startPosition--;
        }
        // Position 0 needs no scroll because the list already starts there.
        if (startPosition > 0) {
            // The startPosition is the clicked image's position in list.
            manager.scrollToPositionWithOffset(startPosition, 0);
            manager.setStackFromEnd(true);
        }
        mRecyclerView.addOnItemTouchListener(this);
        // Schedules the first auto-hide of the bar; 0x01 is handled as case 1 below.
        hideHandler.sendEmptyMessageDelayed(0x01,2500);
    }


    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        if (intent == null) {
            return;
        }
        String models = intent.getStringExtra("10086_CAMERA_IMAGE_DATA_3854621");
        // Falls back to 1 when the extra is absent; HomeActivity always sends it.
        startPosition = intent.getIntExtra("10086_CAMERA_IMAGE_POINT_3854621", 1);
        // The TypeToken keeps the generic element type, so Gson builds ProcessedFile objects
        // rather than generic maps.
        items = new Gson().fromJson(models, new TypeToken<List<ProcessedFile>>() {
        }.getType());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_preview;
    }


    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.image_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
        }
    }
    /**
     * Message 1 hides the bar if it is visible. Message 2 removes any queued hide and any queued
     * message 2, which keeps the bar shown while a touch is in progress.
     */
    public MyLifecycleHandler hideHandler = new MyLifecycleHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            switch (message.what){
                case 1:
                    if (baseBar.getVisibility() == View.VISIBLE){
                        baseBar.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    if (hideHandler.hasMessages(1)){
                        hideHandler.removeMessages(1);
                    }
                    if (hideHandler.hasMessages(2)){
                        hideHandler.removeMessages(2);
                    }
                    break;
            }
            return false;
        }
    }, this);

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        // A tap shows how the messages interact: down queues message 2 for 100 ms later and shows
        // the bar, and an up at 80 ms drops that message and queues a hide for 2500 ms later.
        if (e.getAction() == MotionEvent.ACTION_UP){
            if (hideHandler.hasMessages(2))
                hideHandler.removeMessages(2);
            hideHandler.sendEmptyMessageDelayed(0x01,2500);
        }else {
            hideHandler.sendEmptyMessageDelayed(0x02,100);
            if (baseBar.getVisibility() == View.GONE){
                baseBar.setVisibility(View.VISIBLE);
            }
        }
        // Returning false leaves swipes to the RecyclerView, so this listener only observes
        // touches.
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
}
