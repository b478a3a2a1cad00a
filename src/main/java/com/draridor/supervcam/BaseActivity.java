/*
 * Subclasses fill in the hooks that onCreate calls in a fixed order. The only prompt state kept is
 * loadingDialog, which holds at most one dialog at a time.
 */
package com.draridor.supervcam;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import unnamed.GifUtils;

/**
 * Base of every screen: sets the layout from getLayoutId(), binds its views, hands the intent to
 * handleIntent and then calls initData. The loading prompt stays until dismissPrompt; info,
 * error and success prompts are short toasts.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public DisplayMetrics displayMetrics;
    public ProgressDialog loadingDialog;

    public abstract int getLayoutId();

    public abstract void initData();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked before the layout is set. The default hook returns false, so a subclass opts in
        // by overriding isStatusBarTransparent.
        if (isStatusBarTransparent()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(getLayoutId());
        // Binding has to follow setContentView, because the bound views exist only once the layout
        // is inflated. handleIntent and initData can then use the bound fields.
        ButterKnife.bind(this);
        handleIntent(getIntent());
        initData();
    }

    /**
     * By default the intent is ignored. It runs after the views are bound and before initData.
     */
    public void handleIntent(Intent intent) {
    }

    public boolean isStatusBarTransparent() {
        return false;
    }

    public void openActivity(Class<?> activityClass) {
        startActivity(new Intent(this, activityClass));
    }

    public void showLoading(String message) {
        // Dismissing first keeps a single dialog. Without it, a second call would leave the
        // earlier dialog on screen with no reference left to close it.
        dismissPrompt();
        // Indeterminate (true) and not cancelable (false), so back does not close it; only
        // dismissPrompt does.
        loadingDialog = ProgressDialog.show(this, null, message, true, false);
    }

    public void showInfo(String message) {
        GifUtils.showToast(this, message);
    }

    public void showError(String message) {
        GifUtils.showToast(this, message);
    }

    public void showSuccess(String message) {
        GifUtils.showToast(this, message);
    }

    public void dismissPrompt() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Nulled so that a repeated dismissPrompt does nothing.
            loadingDialog = null;
        }
    }
}
