package com.to.withdraw.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The common superclass of the withdraw module's pages; each page sets its own content.
 */
public abstract class BaseWithdrawActivity extends AppCompatActivity {
}
