/*
 * Shows the statement dialog as a fragment: a title built from the app label, agreement and
 * privacy links inside one text, and agree and disagree buttons. The helper installs a callback in
 * the static pendingCallback before calling showDialog. onViewCreated reports onShown through that
 * callback, and onClick reports agree or disagree. Link targets and the detail text are read from
 * the helper's static state, so a remote config loaded before the view is created takes effect.
 */
package sdk.core.app.statement;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.to.base.activity.ToWebViewActivity;
import com.to.tosdk.R;

import sdk.core.base.dialog.BaseDialogFragment;
import sdk.core.base.util.ClickUtil;
import tracker.aop.view.click.ClickTracker;

/**
 * 应用声明 Dialog。
 */
public class AppStatementDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Shared across instances and set by setCallback; it is cleared after an agree but kept after
     * a disagree.
     */
    public static AppStatementHelper.StatementCallback pendingCallback;

    public static void launchWebPage(AppStatementDialog dialog, String url, String title) {
        dialog.openWebPage(url, title);
    }

    public static void setCallback(AppStatementHelper.StatementCallback callback) {
        pendingCallback = callback;
    }

    public static void showDialog(FragmentManager fragmentManager) {
        AppStatementDialog dialog = new AppStatementDialog();
        dialog.show(fragmentManager);
    }

    @Override
    public int getLayoutRes() {
        // A positive override from the helper wins; 0 or a negative value falls back to the
        // bundled layout.
        int layoutOverride = AppStatementHelper.layoutOverride;
        return layoutOverride > 0 ? layoutOverride : R.layout.to_dialog_app_statement;
    }

    @Override
    public int getThemeRes() {
        return R.style.CustomCenterDialogAnim;
    }

    @Override
    public int getDialogWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    public float getDimAmount() {
        return 0.7f;
    }

    @Override
    public boolean isCancelableOnTouchOutside() {
        return false;
    }

    @Override
    public boolean isCancelableOnBackPressed() {
        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        AppStatementHelper.StatementCallback cb;
        // onShown fires each time a view is created while a callback is set.
        if (pendingCallback != null) {
            cb = pendingCallback;
            cb.onShown();
        }

        view.findViewById(R.id.btn_agree).setOnClickListener(this);
        view.findViewById(R.id.btn_disagree).setOnClickListener(this);

        TextView tvTitle = view.findViewById(R.id.tv_title);
        // Uses the application's label resource when there is one; an app whose label is not a
        // resource gets an empty name in both the title and the default detail text.
        String appName = context.getApplicationInfo().labelRes != 0
                ? getString(context.getApplicationInfo().labelRes)
                : "";
        tvTitle.setText(getString(R.string.to_app_statement_title, appName));

        TextView tvJump = view.findViewById(R.id.tv_statement_jump);
        String fullText = getString(R.string.to_wd_statement_jump);
        SpannableString spannable = new SpannableString(fullText);
        final String userAgreementLabel = getString(R.string.to_user_agreement);
        final String privacyLabel = getString(R.string.to_privacy_policy);
        // The jump string must contain both labels, because indexOf returns -1 for a missing one
        // and setSpan rejects that range.
        int uaStart = fullText.indexOf(userAgreementLabel);
        int ppStart = fullText.indexOf(privacyLabel);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Opens the helper's user agreement value, taken from the remote config first and
                // from the init value otherwise, with the localized label as the title.
                AppStatementDialog.launchWebPage(AppStatementDialog.this, AppStatementHelper.getUserAgreementText(),
                        AppStatementDialog.this.getString(R.string.to_user_agreement));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(0xFF188BFF);
            }
        }, uaStart, uaStart + userAgreementLabel.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AppStatementDialog.launchWebPage(AppStatementDialog.this, AppStatementHelper.getPrivacyText(),
                        AppStatementDialog.this.getString(R.string.to_privacy_policy));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(0xFF188BFF);
            }
        }, ppStart, ppStart + privacyLabel.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvJump.setText(spannable);
        // LinkMovementMethod routes taps to the ClickableSpans, and the transparent highlight
        // hides the selection color on a tapped link.
        tvJump.setHighlightColor(Color.TRANSPARENT);
        tvJump.setMovementMethod(LinkMovementMethod.getInstance());

        TextView tvDetail = view.findViewById(R.id.tv_detail);
        String detailText = null;
        if (AppStatementHelper.remoteConfig != null) {
            detailText = AppStatementHelper.remoteConfig.getDetailText();
        }
        // Remote detail text wins when it is non-empty; otherwise the default string is formatted
        // with the same app name used in the title.
        tvDetail.setText(TextUtils.isEmpty(detailText) ? getString(R.string.to_wd_statement_full, appName) : detailText);
    }

    @Override
    public void onClick(View v) {
        ClickTracker.track(v);
        // The click is tracked even when the fast-click check then drops it.
        if (ClickUtil.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.btn_agree) {
            if (pendingCallback != null) {
                // Clearing the callback after onAgreed keeps a later agree from notifying again;
                // the helper's callback then persists the agreement.
                pendingCallback.onAgreed(true);
                pendingCallback = null;
            }
            dismiss();
        } else if (v.getId() == R.id.btn_disagree) {
            if (pendingCallback != null) {
                pendingCallback.onDisagreed();
            }
            // The disagree path keeps pendingCallback and opens a second dialog before dismissing
            // this one.
            StatementDisagreeDialog.showDialog(getFragmentManager());
            dismiss();
        }
    }

    /**
     * Starts the web activity with the given value and title, passing true as its last argument.
     */
    public final void openWebPage(String userAgreementText, String userAgreement) {
        ToWebViewActivity.start(context,
                userAgreementText,
                userAgreement,
                true);
    }
}
