/*
 * Builds a toolbar view from XML attributes by inflating layout_toolbar into itself: a left icon
 * button, a title, and an optional right text. Every constructor ends in initView, which reads the
 * styled attributes once and applies them to the child views. The setters afterwards change only
 * text. When leftAsGoBack is true, tapping the left icon or the title finishes the hosting
 * AppCompatActivity.
 */
package com.welratec.app.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.welratec.app.R;
import com.qmuiteam.qmui.kotlin.ViewKtKt;

public class TitleBar extends FitsSystemFrameLayout {
    private int backgroundColor = Color.TRANSPARENT;
    private String title = "";
    private int titleColor = Color.parseColor("#1b1b1b");
    private int leftButtonIcon = R.mipmap.icon_back;
    private int rightButtonIcon = -1;
    private int rightSecondaryButtonIcon = -1;
    private String rightText;
    private ImageView btnLeft;
    private TextView tvTitle, tvRight;
    private boolean leftAsGoBack = true;
    // 2 = left-aligned title, anything else = centered
    private int titleGravity = 2;

    public TitleBar(@NonNull Context context) {
        super(context);
        initView(context, null, -1, -1);
    }

    public TitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, -1, -1);
    }

    public TitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr, -1);
    }

    public TitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * If the attribute array comes back null, this returns before inflating, so btnLeft, tvTitle
     * and tvRight stay null and every setter and getter depends on that not happening.
     */
    private void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        if (typedArray == null) return;
        backgroundColor = typedArray.getColor(R.styleable.TitleBar_tb_backgroundColor, Color.TRANSPARENT);
        // getString returns null when tb_title is absent, replacing the empty default; the isEmpty
        // check below turns that into an empty title.
        title = typedArray.getString(R.styleable.TitleBar_tb_title);
        titleColor = typedArray.getColor(R.styleable.TitleBar_tb_titleColor, ContextCompat.getColor(context, R.color.normalText));
        leftButtonIcon = typedArray.getResourceId(R.styleable.TitleBar_tb_leftButtonIcon, R.mipmap.icon_back);
        int iconTint = typedArray.getColor(R.styleable.TitleBar_tb_leftIconTint, ContextCompat.getColor(context, R.color.back_icon));
        int titleSize = typedArray.getDimensionPixelSize(R.styleable.TitleBar_tb_titleSize, SizeUtils.dp2px(16));
        rightButtonIcon = typedArray.getResourceId(R.styleable.TitleBar_tb_rightButtonIcon, -1);
        rightSecondaryButtonIcon = typedArray.getResourceId(R.styleable.TitleBar_tb_rightSecondaryButtonIcon, -1);
        rightText = typedArray.getString(R.styleable.TitleBar_tb_rightText);
        leftAsGoBack = typedArray.getBoolean(R.styleable.TitleBar_tb_leftAsGoBack, true);
        // Falls back to 1, not the field's initial 2, so a bar without tb_titleGravity gets a
        // centered title; only an explicit 2 left-aligns it.
        titleGravity = typedArray.getInt(R.styleable.TitleBar_tb_titleGravity, 1);

        // 状态栏
        setFitsSystemWindows(typedArray.getBoolean(R.styleable.TitleBar_android_fitsSystemWindows, true));
        // Recycle only after the last attribute read, since the array must not be read once
        // recycled.
        typedArray.recycle();

        // Passing this as parent with attachToRoot false builds the layout root's LayoutParams for
        // this container, and addView then attaches it; the findViewById lookups only work after
        // that.
        View v = LayoutInflater.from(context).inflate(R.layout.layout_toolbar, this, false);
        addView(v);
        btnLeft = findViewById(R.id.btnLeft);
        tvTitle = findViewById(R.id.tvTitle);
        tvRight = findViewById(R.id.tvRight);
        // titleSize is already in pixels (16dp converted by default), so it is set in PX; the
        // default sp unit would rescale it.
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        setBackgroundColor(backgroundColor);
        tvTitle.setText(TextUtils.isEmpty(title) ? "" : title);
        tvTitle.setTextColor(titleColor);
        tvTitle.setGravity(titleGravity == 2 ? Gravity.CENTER_VERTICAL | Gravity.LEFT : Gravity.CENTER);
        btnLeft.setImageResource(leftButtonIcon);
        btnLeft.setImageTintList(ColorStateList.valueOf(iconTint));

        // Visibility is decided only here; setRightText later changes just the text, so a bar
        // built without tb_rightText keeps this view GONE.
        tvRight.setVisibility(StringUtils.isEmpty(rightText) ? GONE : VISIBLE);
        tvRight.setText(rightText);
        if (leftAsGoBack) {
            // The icon and the title get the same handler, which finishes the host only when the
            // context is an AppCompatActivity and otherwise does nothing.
            ViewKtKt.onClick(btnLeft, 200, (it) -> {
                if (getContext() instanceof AppCompatActivity) {
                    ((AppCompatActivity) getContext()).finish();
                }
                // The Kotlin callback returns Unit, so the Java lambda must return null.
                return null;
            });
            ViewKtKt.onClick(tvTitle, 200, (it) -> {
                if (getContext() instanceof AppCompatActivity) {
                    ((AppCompatActivity) getContext()).finish();
                }
                return null;
            });
        }
    }

    /**
     * 设置标题
     */
    public void setTitle(String title) {
        tvTitle.setText(TextUtils.isEmpty(title) ? "" : title);
    }

    public void setRightText(String rightText) {
        tvRight.setText(TextUtils.isEmpty(rightText) ? "" : rightText);
    }

    /**
     * 获得左按钮
     */
    public ImageView getLeftButton() {
        return btnLeft;
    }

    /**
     * 获得右按钮
     */
    public TextView getRightButton() {
        return tvRight;
    }

}
