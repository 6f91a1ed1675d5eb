package com.pribeza.board.v_b.a_b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.StubBackend;
import core.app.base.info.AppInfo;
import sdk.core.app.statement.AppStatementHelper;
import tp.ican.board.R;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    private AboutActivity activity;

    @Before
    public void setUp() throws Exception {
        StubBackend.start();
        activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent clickItem(int position) {
        activity.mRecyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The agreement and privacy entries open their statement pages; feedback opens its form. */
    @Test
    public void opensTheStatementPagesAndFeedback() {
        assertEquals("版本号：1.0", activity.mTvVersionName.getText().toString());

        Intent agreement = clickItem(0);
        assertEquals(AppStatementHelper.getUserAgreementText(), agreement.getStringExtra("key_url"));
        Intent privacy = clickItem(1);
        assertEquals(AppStatementHelper.getPrivacyText(), privacy.getStringExtra("key_url"));
        assertEquals(FeedbackActivity.class.getName(), clickItem(2).getComponent().getClassName());

        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, privacy).setup().get();
        assertEquals(activity.getString(R.string.privacy_policy), page.mHeaderView.getTitle().toString());
        assertEquals(privacy.getStringExtra("key_url"), shadowOf(page.mWebView).getLastLoadedUrl());
    }

    /** Without statement addresses the pages say the config is wrong; feedback still opens. */
    @Test
    public void withoutStatementAddressesOnlyFeedbackOpens() {
        String agreement = AppStatementHelper.userAgreementText;
        AppStatementHelper.userAgreementText = null;
        AppStatementHelper.remoteConfig = null;
        try {
            assertNull(clickItem(0));
            assertEquals("配置错误", ShadowToast.getTextOfLatestToast());
            assertEquals(FeedbackActivity.class.getName(), clickItem(2).getComponent().getClassName());
        } finally {
            AppStatementHelper.userAgreementText = agreement;
        }
    }

    /** Three taps in a row on the icon show the install summary. */
    @Test
    public void threeTapsOnTheIconShowTheSummary() {
        for (int i = 0; i < 3; i++) {
            activity.findViewById(R.id.iv_app_icon).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(AppInfo.getSummary(activity), ShadowToast.getTextOfLatestToast());
    }
}
