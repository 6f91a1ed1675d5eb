package com.to.base.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 浮在其他应用之上的页面：在清单里使用透明主题ToTranslucentTheme
 */
public abstract class ToTranslucentActivity extends AppCompatActivity {
}
