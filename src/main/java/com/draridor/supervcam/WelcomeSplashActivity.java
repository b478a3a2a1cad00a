/*
 * Shows a loading state for two seconds, then opens HomeActivity and closes itself. initData
 * starts an Observable.timer whose onSubscribe keeps the Disposable in timer and shows the tip
 * text and progress bar. Its onComplete hides those views and navigates, and onDestroy disposes
 * timer. The timer fires on a background scheduler, so view changes are posted with runOnUiThread.
 */
package com.draridor.supervcam;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.BindView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class WelcomeSplashActivity  extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initData() {
        // 2秒后发送事件
        Observable.timer(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored so onDestroy can dispose it.
                        timer = d;
                        runOnUiThread(()->{
                            if(tipText!=null){
                                tipText.setText("Loading...");
                            }
                            if(rogress_bar!=null){
                                rogress_bar.setVisibility(View.VISIBLE);
                            }
                        });
                    }

                    @Override
                    public void onNext(Long aLong) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        runOnUiThread(()->{
                            if(tipText!=null){
                                tipText.setText("");
                            }
                            if(rogress_bar!=null){
                                rogress_bar.setVisibility(View.GONE);
                            }
                            // finish() removes the splash, so going back from HomeActivity does
                            // not return here.
                            openActivity(HomeActivity.class);
                            finish();
                        });
                    }
                });
    }

    /**
     * The timer of this screen; a screen destroyed first, e.g. on rotation, opens no HomeActivity.
     */
    public Disposable timer;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) timer.dispose();
    }

    /**
     * Left empty, so the back key does nothing while the splash waits.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Returns true to the base class's status bar hook.
     */
    @Override
    public boolean isStatusBarTransparent() {
        return true;
    }

    @BindView(R.id.tip_text)
    public TextView tipText;
    @BindView(R.id.rogress_bar)
    public ContentLoadingProgressBar rogress_bar;
}
