/*
 * Shows an image turned by a random angle and lets the user drag a slider thumb to turn it back
 * upright, closing the screen one second after the angle comes within tolerance of zero. onCreate
 * wires the views and listeners and seeds the angle. It then waits for layout before parking the
 * thumb at the track start. Drag moves turn the thumb's horizontal travel into rotation relative
 * to the angle at touch-down. Each change goes through updateImageRotation and checkVerification,
 * which share currentRotation and isVerified with the refresh button.
 */
package com.welratec.app.pages.user;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welratec.app.R;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.Random;

/**
 * 旋转验证页面
 * 检测图片旋转角度，让图片始终朝上
 */
public class RotationVerificationActivity extends AppCompatActivity {
    
    private ShapeableImageView ivVerificationImage;
    private ImageView sliderThumb;
    private View sliderTrack;
    private Button btnRefresh;
    private TextView tvClose;
    
    /**
     * Not wrapped to any range, so repeated drags can push it past ±360; checkVerification folds
     * it back onto the circle.
     */
    private float currentRotation = 35f;  // 当前旋转角度
    private final float targetAngle = 0f; // 目标角度（0度表示朝上）
    /**
     * checkVerification accepts angles within this many degrees of targetAngle, measured the short
     * way round the circle.
     */
    private final float tolerance = 5f;   // 容差范围（度）
    private boolean isVerified = false;   // 是否已验证成功
    
    // 拖动相关
    private float startX = 0f;
    /**
     * Thumb X captured on ACTION_DOWN; each move is measured from this and startX, not from the
     * previous move event.
     */
    private float thumbStartX = 0f;
    private boolean isDragging = false;
    /**
     * Set only by initSliderToStart after layout, so it stays 0 until the posted runnable has run.
     */
    private float trackStartX = 0f;
    private float trackEndX = 0f;
    private float initialRotationWhenDragStart = 0f; // 拖动开始时的初始角度
    
    /**
     * Delays finish after success; onDestroy clears its queue so the delayed finish cannot fire on
     * a destroyed activity.
     */
    private final Handler handler = new Handler();
    private final Random random = new Random();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rotation_verification);
        
        initViews();
        setupClickListeners();
        setupSliderDrag();
        
        // 生成随机初始角度
        generateRandomRotation();
        // Nothing is being dragged yet, so the image animates from its current rotation to the
        // random angle over 150 ms.
        updateImageRotation();
        
        // 延迟初始化滑块位置，等待布局完成
        sliderTrack.post(() -> {
            initSliderToStart();
        });
    }
    
    private void initViews() {
        ivVerificationImage = findViewById(R.id.iv_verification_image);
        sliderThumb = findViewById(R.id.slider_thumb);
        sliderTrack = findViewById(R.id.slider_track);
        btnRefresh = findViewById(R.id.btn_refresh);
        tvClose = findViewById(R.id.tv_close);
    }
    
    private void setupClickListeners() {
        tvClose.setOnClickListener(v -> finish());
        
        // Draws a new angle and clears isVerified before the check; the new angle is at least 10
        // degrees off zero and tolerance is 5, so this check cannot pass.
        btnRefresh.setOnClickListener(v -> {
            generateRandomRotation();
            updateImageRotation();
            // 重置滑块到起点
            sliderThumb.setX(trackStartX);
            checkVerification();
        });
    }
    
    private void setupSliderDrag() {
        sliderThumb.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isDragging = true;
                    startX = event.getRawX();
                    thumbStartX = sliderThumb.getX();
                    // 记录拖动开始时的初始角度
                    initialRotationWhenDragStart = currentRotation;
                    return true;
                    
                case MotionEvent.ACTION_MOVE:
                    if (isDragging) {
                        // Raw screen coordinates are used so the delta is unaffected by the thumb
                        // moving under the finger.
                        float deltaX = event.getRawX() - startX;
                        float newX = thumbStartX + deltaX;
                        
                        // 限制在滑轨范围内
                        float trackWidth = sliderTrack.getWidth();
                        float thumbWidth = sliderThumb.getWidth();
                        float minX = sliderTrack.getX();
                        float maxX = sliderTrack.getX() + trackWidth - thumbWidth;
                        
                        // Clamps to the track, so the largest usable travel is the track width
                        // minus the thumb width.
                        newX = Math.max(minX, Math.min(maxX, newX));
                        sliderThumb.setX(newX);
                        
                        // 计算滑块位移对应的角度变化
                        float trackRange = maxX - minX;
                        // 计算滑动距离（相对于滑动起点）
                        float thumbMoveDistance = newX - thumbStartX;
                        // 角度改变量（从滑动起点开始计算）
                        float angleDelta = (thumbMoveDistance / trackRange) * 360; // 滑动全程对应360度旋转
                        // 基于拖动开始时的初始角度加上变化量
                        currentRotation = initialRotationWhenDragStart + angleDelta;
                        
                        // isDragging is true here, so the rotation is applied directly; checking
                        // on every move lets success fire mid-drag.
                        updateImageRotation();
                        checkVerification();
                    }
                    return true;
                    
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Release leaves the angle and thumb where they are; there is no snapping.
                    isDragging = false;
                    return true;
            }
            return false;
        });
    }
    
    private void initSliderToStart() {
        // 记录滑轨的起始和结束位置
        trackStartX = sliderTrack.getX();
        trackEndX = sliderTrack.getX() + sliderTrack.getWidth() - sliderThumb.getWidth();
        // 设置滑块到起点
        sliderThumb.setX(trackStartX);
    }
    
    private void updateImageRotation() {
        if (ivVerificationImage != null) {
            // 直接设置旋转角度
            if (isDragging) {
                // 拖动时立即更新
                ivVerificationImage.setRotation(currentRotation);
            } else {
                // 非拖动时使用动画
                ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(
                    ivVerificationImage, "rotation", 
                    ivVerificationImage.getRotation(), currentRotation
                );
                rotationAnimator.setDuration(150);
                rotationAnimator.start();
            }
        }
    }
    
    private void updateSliderPosition() {
        // 根据当前角度更新滑块位置
        sliderTrack.post(() -> {
            float trackWidth = sliderTrack.getWidth();
            float thumbWidth = sliderThumb.getWidth();
            float minX = sliderTrack.getX();
            float maxX = sliderTrack.getX() + trackWidth - thumbWidth;
            
            // 将角度映射到滑块位置
            float progress = (currentRotation + 90f) / 180f; // -90到90度映射到0到1
            // A -90 degree angle puts the thumb at the track start, 0 at the middle and 90 at the
            // end.
            float newX = minX + progress * (maxX - minX);
            sliderThumb.setX(newX);
        });
    }
    
    private void generateRandomRotation() {
        // 生成-90到90度之间的随机角度
        currentRotation = (random.nextFloat() * 180f) - 90f;
        // 避免生成接近目标角度的数值
        while (Math.abs(currentRotation) < 10f) {
            // Redraws until the angle is at least 10 degrees from zero, so a new puzzle never
            // starts inside the 5 degree tolerance.
            currentRotation = (random.nextFloat() * 180f) - 90f;
        }
        isVerified = false;
    }
    
    private void checkVerification() {
        // Kept so finish is scheduled once, on the transition into success, not on every move
        // event inside the tolerance.
        boolean wasVerified = isVerified;
        // 计算当前角度与目标角度的差值
        float angleDiff = Math.abs(currentRotation - targetAngle);
        // 归一化到0-360度范围
        angleDiff = angleDiff % 360f;
        if (angleDiff > 180f) {
            angleDiff = 360f - angleDiff;
        }
        
        isVerified = angleDiff <= tolerance;
        
        if (isVerified && !wasVerified) {
            // 验证成功，延迟关闭页面
            handler.postDelayed(() -> {
                finish();
            }, 1000);
        }
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }
}
