/*
 * Shows a full-screen update prompt whose texts come from arguments packed by newInstance and read
 * back in onCreate. initViews scales the card from a 458 by 748 design, places the close icon and
 * title by proportional margins, and passes the ok tap to the caller's UpdateListener. The
 * listener receives the dialog so it can call updateProgress during a download. forceUpdate hides
 * the close icon and stops onStart from making the dialog cancelable.
 * SeedUtils.updateDialogShowing is set on each resume and cleared on destroy, and applyTouchScale
 * gives the ok button a press-shrink effect.
 */
package com.garlalix.base.network.ad.dialog;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlalix.base.R;

import unnamed.ScreenUtils;
import unnamed.SeedUtils;

public class AppUpdateDialog extends BaseAdDialog {

    private View rootView;
    private ProgressBar pbDownload;
    /**
     * May stay null. The close and ok handlers both check it before calling.
     */
    private UpdateListener listener;
    private RelativeLayout rlDialogRoot;
    private ImageView ivClose;
    private TextView tvTitle, tvDesc, tvSubTitle;
    private Button btnOk;
    /**
     * When true, the close icon is GONE and onStart skips enabling cancel.
     */
    private boolean forceUpdate; //是否强制更新
    private String description;
    private String title;
    private String version;
    private String subTitle;



    public interface UpdateListener {
        void update(AppUpdateDialog dialog);

        void onCancel();
    }

    /**
     * Without a listener, close only dismisses and the ok button does nothing.
     */
    public void setOnUpdateClickListener(UpdateListener listener) {
        this.listener = listener;
    }

    /**
     * Values go into the arguments Bundle, which the framework restores if the fragment is
     * recreated; onCreate copies them back into fields.
     */
    public static AppUpdateDialog newInstance(String version, String title, String subTitle, String description, String url, boolean forceUpdate) {
        AppUpdateDialog dialog = new AppUpdateDialog();
        Bundle args = new Bundle();
        args.putString("version", version);
        args.putString("title", title);
        args.putString("subTitle", subTitle);
        args.putString("description", description);
        args.putString("url", url);
        args.putBoolean("forceUpdate", forceUpdate);

        dialog.setArguments(args);

        return dialog;
    }

    private void initViews() {
        float density = ScreenUtils.getDensity(getActivity());
        int screenWidth = ScreenUtils.getScreenWidth(getActivity(), density);
        rlDialogRoot = rootView.findViewById(R.id.rl_dialog_root);
        ViewGroup.LayoutParams layoutParams = rlDialogRoot.getLayoutParams();
        // The card width is the screen width minus the qb_px_260 resource.
        int realW = screenWidth - getResources().getDimensionPixelSize(R.dimen.qb_px_260);
        layoutParams.width = screenWidth - getResources().getDimensionPixelSize(R.dimen.qb_px_260);
        // The height keeps the 458:748 design ratio with integer division. For example, realW 916
        // gives 916 * 748 / 458 = 1496.
        int realH = realW * 748 / 458;
        layoutParams.height = realH;
        rlDialogRoot.setLayoutParams(layoutParams);

        ivClose = rootView.findViewById(R.id.iv_close);
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) ivClose.getLayoutParams();
        // The close icon sits at 254/748 of the card height, so a height of 1496 gives 508.
        int closeTopMargin = realH * 254 / 748;
        layoutParams1.topMargin = closeTopMargin;
        ivClose.setLayoutParams(layoutParams1);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onCancel();
                }
                dismiss();
            }
        });
        // A forced update hides the close icon, so the ok button is the only button left.
        if (forceUpdate) {
            ivClose.setVisibility(View.GONE);
        } else {
            ivClose.setVisibility(View.VISIBLE);
        }

        tvTitle = rootView.findViewById(R.id.tv_title);
        RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) tvTitle.getLayoutParams();
        // The title sits at 355/748 of the height, so 1496 gives 710.
        int tvTopMargin = realH * 355 / 748;
        layoutParams3.topMargin = tvTopMargin;
        tvTitle.setLayoutParams(layoutParams3);


        // Version and title are joined with no separator. A missing argument shows as "null"
        // through string concatenation.
        tvTitle.setText(version + title);

        this.tvSubTitle = rootView.findViewById(R.id.tv_subTitle);
        tvSubTitle.setText(subTitle);

        tvDesc = rootView.findViewById(R.id.tv_desc);
        // ScrollingMovementMethod lets a long description scroll inside the TextView itself.
        tvDesc.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvDesc.setText(description);

        pbDownload = rootView.findViewById(R.id.pb_download);

        btnOk = rootView.findViewById(R.id.btn_ok);
        applyTouchScale(btnOk);


        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (null != listener) {
                    // The dialog is passed to the listener and stays open, so the caller can drive
                    // updateProgress and check isDownloading.
                    listener.update(AppUpdateDialog.this);
                }
            }
        });
    }

    /**
     * Returns true only while progress is strictly between 0 and max, such as 50 of 100. 0 or 100
     * of 100 count as not downloading, and so does any call made before the view exists.
     */
    public  boolean isDownloading() {
        return pbDownload != null && pbDownload.getProgress() > 0 && pbDownload.getProgress() != pbDownload.getMax();
    }

    /**
     * pbDownload is assigned in initViews, so this needs the view to exist. A max of 0 returns
     * early and leaves the bar unchanged.
     */
    public void updateProgress(int progress, int max) {
        if (0 == max)
            return;
        // Max is set before progress because ProgressBar clamps progress to the current max. In
        // the other order, 150 of 200 after an old max of 100 would stay at 100.
        pbDownload.setMax(max);
        pbDownload.setProgress(progress);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            version = getArguments().getString("version");
            description = getArguments().getString("description");
            title = getArguments().getString("title");
            subTitle = getArguments().getString("subTitle");
            getArguments().getString("url");
            forceUpdate = getArguments().getBoolean("forceUpdate");
        }
    }

    /**
     * Uses the same full-screen transparent window set-up as AgreementDialog, and inflates
     * rootView before initViews reads every view through it.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 设置对话框的标题
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置窗口样式为全屏
        Window window = getDialog().getWindow();
        // 设置背景为透明
        window.setBackgroundDrawableResource(R.color.transparent);
        // 去除父布局的padding
        window.getDecorView().setPadding(0, 0, 0, 0);
        //设置窗口大小
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        rootView = inflater.inflate(R.layout.dialog_app_update, container, false);
        initViews();
        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // This flag is cleared only here, so it stays true while the dialog is paused or stopped
        // until it is destroyed.
        SeedUtils.updateDialogShowing = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        //设置当前弹窗展示标志
        SeedUtils.updateDialogShowing = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        //如果是强制更新，点击外部不关闭
        if (!forceUpdate) {
            // A non-forced dialog closes on back press and outside tap. A forced one skips both
            // calls, so its cancel behaviour is left unchanged here.
            getDialog().setCanceledOnTouchOutside(true);
            setCancelable(true);
        }
    }

    /**
     * From API 11 on, the view is scaled with setScaleX/Y around its pivot. Older versions resize
     * the layout params instead and keep the last scale in the tag keyed Integer.MIN_VALUE, so
     * each call first divides out the previous scale.
     */
    @SuppressLint("NewApi")
    public static void setScaleCompat(View view, float scale) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            view.setScaleX(scale);
            view.setScaleY(scale);
        } else {
            float base = 1;
            Object tag = view.getTag(Integer.MIN_VALUE);
            if (tag != null) {
                // With no tag there is no earlier scale, so base stays 1.
                base = (Float) tag;
            }
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // Example: width 200 scaled to 0.8 becomes 160 with tag 0.8; scaling back to 1 gives
            // 160 / 0.8 * 1 = 200.
            params.width = (int) (params.width / base * scale);
            params.height = (int) (params.height / base * scale);
            view.setTag(Integer.MIN_VALUE, scale);
        }
    }

    /**
     * Shrinks the view to 0.8 on press and restores it to 1 on release, on cancel or when a move
     * leaves its bounds. A null view is ignored.
     */
    public static void applyTouchScale(final View view) {
        if (view == null) {
            return;
        }
        view.setOnTouchListener(new View.OnTouchListener() {
            private final Rect drawingRect = new Rect();
            // Set when a move leaves the bounds. The scale is already restored then, so the
            // following up or cancel only clears this flag.
            private boolean outside;

            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        setScaleCompat(view, 0.8f);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        if (!outside) {
                            setScaleCompat(view, 1);
                        } else {
                            outside = false;
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Bounds are read on the first move and reused. getDrawingRect uses the
                        // view's own coordinates, the same frame as event.getX and getY.
                        if (drawingRect.isEmpty()) {
                            view.getDrawingRect(drawingRect);
                        }
                        if (!drawingRect.contains((int) event.getX(), (int) event.getY())) {
                            setScaleCompat(view, 1);
                            outside = true;
                        }

                        break;
                }
                // Returning false leaves the event to the view's own handling, so the ok button's
                // click listener still fires.
                return false;
            }
        });

    }

}
